/*
 * Holds the option tab views and the bound viewModel, showIcon and selectedIndex, which a concrete
 * subclass applies through its setters. Four plain methods act as aliases: setFragment, setMode,
 * setIsGlobal and setItem do nothing but forward to setNoteDetailFragment, setSelectedIndex,
 * setShowIcon and setViewModel. Either name therefore reaches the same subclass code.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.ui.ItemViewModel;
import app.ui.note.AddNoteFolderPicFragment;
import app.ui.note.BackgroundManageFragment;
import app.ui.note.NoteDetailFragment;

/**
 * Base of the item option tabs (main_background_settings_tabs): select, add and more groups, one
 * of them shown by the selected index.
 */
public abstract class NoteDetailBinding extends ViewDataBinding {
    public final Guideline glHor;
    public final ImageView moreIcon;
    public final TextView itemPageSelectIndicator;
    public final ImageView addIcon;
    public final ImageView secondAddIcon;
    public final TextView addText;
    public final TextView secondAddText;
    public final ImageView selectIcon;
    public final TextView itemAddFolderText;
    public final ConstraintLayout rootLayout;
    public ItemViewModel viewModel;
    public boolean showIcon;
    public int selectedIndex;

    public NoteDetailBinding(Object component, View root, int localFieldCount, Guideline glHor, ImageView moreIcon,
            TextView itemPageSelectIndicator, ImageView addIcon, ImageView secondAddIcon, TextView addText,
            TextView secondAddText, ImageView selectIcon, TextView itemAddFolderText, ConstraintLayout rootLayout) {
        super(component, root, localFieldCount);
        this.glHor = glHor;
        this.moreIcon = moreIcon;
        this.itemPageSelectIndicator = itemPageSelectIndicator;
        this.addIcon = addIcon;
        this.secondAddIcon = secondAddIcon;
        this.addText = addText;
        this.secondAddText = secondAddText;
        this.selectIcon = selectIcon;
        this.itemAddFolderText = itemAddFolderText;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(ItemViewModel viewModel);

    public abstract void setFolderPicFragment(AddNoteFolderPicFragment fragment);

    public abstract void setBackgroundManageFragment(BackgroundManageFragment fragment);

    public abstract void setShowIcon(boolean showIcon);

    public abstract void setNoteDetailFragment(NoteDetailFragment fragment);

    public abstract void setSelectedIndex(int selectedIndex);

    /**
     * Delegates instead of writing a field, so any dirty marking the subclass does in
     * setNoteDetailFragment also happens here.
     */
    public void setFragment(NoteDetailFragment fragment) {
        setNoteDetailFragment(fragment);
    }

    /**
     * The mode is used as the selected index unchanged: setMode(2) is setSelectedIndex(2).
     */
    public void setMode(int mode) {
        setSelectedIndex(mode);
    }

    /**
     * A global item is the case that shows the icon: setIsGlobal(true) calls setShowIcon(true),
     * and false passes false.
     */
    public void setIsGlobal(boolean global) {
        setShowIcon(global);
    }

    /**
     * Same value under another name; a null item reaches setViewModel as null.
     */
    public void setItem(ItemViewModel item) {
        setViewModel(item);
    }
}
