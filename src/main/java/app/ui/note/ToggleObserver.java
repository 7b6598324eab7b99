package app.ui.note;

import b.o.s;

/**
 * Copies the expanded state onto the list binding. Collapsing also closes the menu, so it cannot
 * stay open while hidden.
 */
public class ToggleObserver implements s<Boolean> {
    public final NoteEditorFragment fragment;

    public ToggleObserver(NoteEditorFragment _fragment) {
        this.fragment = _fragment;
    }
    @Override
    public void a(Boolean extended) {
        NoteEditorFragment.getListBinding(this.fragment).setExpanded(extended.booleanValue());
        NoteEditorFragment.getListBinding(this.fragment).expandButton.setActivated(extended);
        if (!extended) {
            NoteEditorFragment.getListBinding(this.fragment).setMenuOpen(false);
        }
    }
}
