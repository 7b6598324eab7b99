package app.ui.note;

import app.ui.NoteEditorViewModel;

/** The group page's bottom bar; its fourth button deletes the group or the selected notes. */
public class GroupEditorListener implements NoteEditorViewModel {
    public final GroupNoteFragment fragment;

    public GroupEditorListener(GroupNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFirstButtonClick() {
    }

    @Override
    public void onSecondButtonClick() {
    }

    @Override
    public void onThirdButtonClick() {
    }

    @Override
    public void onFourthButtonClick() {
        GroupNoteFragment.confirmDelete(fragment);
    }
}
