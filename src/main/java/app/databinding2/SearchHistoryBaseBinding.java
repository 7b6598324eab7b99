/*
 * Stores the pager, the history tag view and the tab strip, which a concrete subclass hands in
 * together with the root. The four setters are abstract, so the subclass decides how the keyword,
 * the empty and loading flags and the view model reach the views. This class only offers fields
 * for the first three of these; it keeps no view model field.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.viewmodel.NoteSearchViewModel;

import com.google.android.material.tabs.TabLayout;
import com.pelvafen.benminote.ui.TagsView;

/**
 * Base of the search page (fragment_search): the history tags, the result tabs and their pager.
 */
public abstract class SearchHistoryBaseBinding extends ViewDataBinding {
    public final ViewPager viewPager;
    public final TagsView searchHistory;
    public final TabLayout tabs;
    public boolean isEmpty;
    public boolean isLoading;
    public int historyKeyword;

    public SearchHistoryBaseBinding(Object component, View root, int localFieldCount, ViewPager viewPager,
            TagsView searchHistory, TabLayout tabs) {
        super(component, root, localFieldCount);
        this.viewPager = viewPager;
        this.searchHistory = searchHistory;
        this.tabs = tabs;
    }

    public abstract void setHistoryKeyword(int historyKeyword);

    public abstract void setIsEmpty(boolean isEmpty);

    public abstract void setIsLoading(boolean isLoading);

    public abstract void setViewModel(NoteSearchViewModel viewModel);
}
