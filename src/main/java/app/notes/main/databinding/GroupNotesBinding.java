/*
 * Holds the grid's RecyclerView, handed in once through the constructor, beside two values the
 * layout reads: the fragment that takes the clicks and the isAdd flag.
 */
package app.notes.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.note.GroupNoteFragment;

/** Binding of the group page's body (fragment_group_notes): the grid of notes. */
public abstract class GroupNotesBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public GroupNoteFragment listener;
    /**
     * False until setIsAdd is called; the setter only stores the value.
     */
    public boolean isAdd;

    public GroupNotesBinding(Object component, View root, int localFieldCount, RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public void setListener(GroupNoteFragment listener) {
        this.listener = listener;
    }

    public void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }
}
