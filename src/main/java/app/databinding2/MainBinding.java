package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.note.NoteDetailFragment;

/**
 * Base of the background view page (fragment_backgroundmanagementview, inflated as fragment_note
 * by NoteDetailFragment): the grid of the background's pictures.
 */
public abstract class MainBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public NoteDetailFragment fragment;
    public boolean backVisible;

    public MainBinding(Object component, View root, int localFieldCount, RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setFragment(NoteDetailFragment fragment);

    public abstract void setBackVisible(boolean backVisible);
}
