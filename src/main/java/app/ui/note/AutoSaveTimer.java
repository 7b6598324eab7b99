package app.ui.note;

import android.os.CountDownTimer;

/**
 * Saves the recognised-text page every 15 seconds.
 */
public class AutoSaveTimer extends CountDownTimer {
    public final NoteEditorFragment fragment;

    public AutoSaveTimer(NoteEditorFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    // In list mode the edited text is stored as the note title, then the timer runs again.
    @Override
    public void onFinish() {
        if (fragment.noteListOpen && fragment.getView() != null) {
            String title = NoteEditorFragment.getBinding(fragment).noteInput.getText().toString();
            NoteEditorFragment.getViewModel(fragment).updateNoteTitle(title, NoteEditorFragment.getLanguageCode(fragment));
        }
        start();
    }
}
