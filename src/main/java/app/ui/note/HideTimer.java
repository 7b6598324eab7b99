/*
 * A countdown whose ticks do nothing; when it runs out it dismisses the editor's grid popup and
 * size popup, each only if it has been created.
 */
package app.ui.note;

import android.os.CountDownTimer;

/**
 * Closes the two debug info popups when it runs out.
 */
public class HideTimer extends CountDownTimer {
    public final NoteEditFragment fragment;

    public HideTimer(NoteEditFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    /**
     * Only the finish matters; the interval just paces ticks that are ignored.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (fragment.gridPopup != null) {
            fragment.gridPopup.dismiss();
        }
        if (fragment.sizePopup != null) {
            fragment.sizePopup.dismiss();
        }
    }
}
