/*
 * Holds the views of the group page's header, each handed in once through the constructor and kept
 * final. Beside them it keeps two values the layout reads: the fragment that takes the clicks and
 * whether the page is in select mode.
 */
package app.notes.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.note.GroupNoteFragment;

/** Binding of the group page's header (group_notes_top_menu): the title, share and more buttons. */
public abstract class GroupBinding extends ViewDataBinding {
    public final TextView titleView;
    public final View addButton;
    public final View moreButton;
    /**
     * Null until setListener is called.
     */
    public GroupNoteFragment listener;
    public boolean isSelectMode;

    public GroupBinding(Object component, View root, int localFieldCount, TextView titleView, View addButton,
            View moreButton) {
        super(component, root, localFieldCount);
        this.titleView = titleView;
        this.addButton = addButton;
        this.moreButton = moreButton;
    }

    public void setListener(GroupNoteFragment listener) {
        this.listener = listener;
    }

    public void setIsSelectMode(boolean isSelectMode) {
        this.isSelectMode = isSelectMode;
    }
}
