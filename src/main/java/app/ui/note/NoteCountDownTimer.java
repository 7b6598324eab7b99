/*
 * Countdown bound to the note list page: as it nears its end it subscribes to the app config, and
 * when it finishes it uploads the pending note if one is waiting and the device is connected.
 */
package app.ui.note;

import android.os.CountDownTimer;

public class NoteCountDownTimer extends CountDownTimer {
    public final NoteListFragment fragment;
    public NoteCountDownTimer(NoteListFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        if (NoteListFragment.hasPendingUpload(this.fragment) && NoteListFragment.isConnected(this.fragment)) {
            this.fragment.uploadPending(NoteListFragment.getPendingNote(this.fragment), NoteListFragment.getPendingFile(this.fragment));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // True while between 1000 and 1999 ms remain; each tick in that window registers one more
        // UpdateInfoObserver.
        if (millisUntilFinished / 1000 == 1) {
            NoteListFragment.getViewModel(this.fragment).getAppConfig().observe(this.fragment, new UpdateInfoObserver(this));
        }
    }


}
