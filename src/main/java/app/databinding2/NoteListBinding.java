/*
 * Holds the bar's three buttons as plain Views, so callers can attach clicks but must cast for
 * anything view-specific. This class never assigns the fragment or the three flags. Every setter
 * is abstract, so the concrete subclass decides how each value reaches the bar.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.note.NoteEditorFragment;

/**
 * The recognised-text page's top bar (note_list, which is recognition_top_menu): back, the
 * expand button and the save button that opens the translation.
 */
public abstract class NoteListBinding extends ViewDataBinding {
    public final View backButton;
    public final View expandButton;
    public final View saveButton;
    public NoteEditorFragment fragment;
    public boolean noteListOpen;
    public boolean expanded;
    public boolean menuOpen;

    public NoteListBinding(Object component, View root, int localFieldCount, View backButton, View expandButton,
            View saveButton) {
        super(component, root, localFieldCount);
        this.backButton = backButton;
        this.expandButton = expandButton;
        this.saveButton = saveButton;
    }

    public abstract void setFragment(NoteEditorFragment fragment);

    public abstract void setNoteListOpen(boolean noteListOpen);

    public abstract void setExpanded(boolean expanded);

    public abstract void setMenuOpen(boolean menuOpen);
}
