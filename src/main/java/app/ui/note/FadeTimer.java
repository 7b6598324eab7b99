/*
 * A countdown whose only work comes at its end: it dismisses the colour popup if one exists.
 * ColorPopupDismissListener cancels it when the popup closes earlier.
 */
package app.ui.note;

import android.os.CountDownTimer;

/**
 * Closes the colour popup when it runs out.
 */
public class FadeTimer extends CountDownTimer {
    public final NoteEditFragment fragment;

    public FadeTimer(NoteEditFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (fragment.colorPopup != null) {
            fragment.colorPopup.dismiss();
        }
    }
}
