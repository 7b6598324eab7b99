/*
 * Mirrors the expanded flag into the list binding and the expand button's activated state;
 * collapsing also closes the menu, while expanding leaves the menu as it was.
 */
package app.ui.note;

import androidx.lifecycle.Observer;

public class ToggleObserver implements Observer<Boolean> {
    public final NoteEditorFragment fragment;

    public ToggleObserver(NoteEditorFragment _fragment) {
        this.fragment = _fragment;
    }
    @Override
    public void onChanged(Boolean extended) {
        NoteEditorFragment.getListBinding(this.fragment).setExpanded(extended.booleanValue());
        NoteEditorFragment.getListBinding(this.fragment).expandButton.setActivated(extended);
        if (!extended) {
            NoteEditorFragment.getListBinding(this.fragment).setMenuOpen(false);
        }
    }
}
