package app.viewmodel;

import android.os.CountDownTimer;

/** Ends a held touch: when it runs out (or the editor closes), the pending touch is dropped. */
public class LongPressTimer extends CountDownTimer {
    public final NoteViewModel viewModel;

    public LongPressTimer(NoteViewModel viewModel, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.viewModel = viewModel;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        NoteViewModel.touchEventOf(viewModel).setValue(null);
    }
}
