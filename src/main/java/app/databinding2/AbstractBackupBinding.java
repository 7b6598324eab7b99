/*
 * Abstract data-binding base for the note editor's top bar. The constructor only stores the views
 * it is given, and the four flags and the fragment are the bound variables. Concrete subclasses
 * fill those variables through the abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.note.NoteEditFragment;

/**
 * Base of the note editor's top bar (note_top_menu): menu, record, replay, done, undo and redo
 * buttons and a divider.
 */
public abstract class AbstractBackupBinding extends BottomBinding {
    public final ImageView menuButton;
    public final ImageView redoButton;
    public final ImageView doneButton;
    public final View divider;
    public final ImageView undoButton;
    public final ImageView recordButton;
    public final ImageView replayButton;
    /**
     * checked, visible, selectionMode and showDivider start false and fragment starts null, as
     * Java defaults them. Only the subclass setters or direct writes to these public fields change
     * them.
     */
    public boolean checked;
    public boolean visible;
    public boolean selectionMode;
    public boolean showDivider;
    public NoteEditFragment fragment;

    /**
     * Views are taken in the order menu, redo, done, divider, undo, record, replay. This differs
     * from the order in the class comment, so a subclass must pass them in exactly this order.
     */
    public AbstractBackupBinding(Object component, View root, int localFieldCount, ImageView menuButton,
            ImageView redoButton, ImageView doneButton, View divider, ImageView undoButton, ImageView recordButton,
            ImageView replayButton) {
        super(component, root, localFieldCount);
        this.menuButton = menuButton;
        this.redoButton = redoButton;
        this.doneButton = doneButton;
        this.divider = divider;
        this.undoButton = undoButton;
        this.recordButton = recordButton;
        this.replayButton = replayButton;
    }

    public abstract void setChecked(boolean checked);

    public abstract void setVisibleFlag(boolean visible);

    public abstract void setSelectionMode(boolean selectionMode);

    public abstract void setShowDivider(boolean showDivider);

    public abstract void setFragment(NoteEditFragment fragment);
}
