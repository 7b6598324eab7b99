/*
 * Runs a countdown for RegisterFragment. It writes the remaining whole seconds into the fragment's
 * view model on each tick. At the end it sets the count to 0 and makes the given view clickable
 * again.
 */
package app.ui.note;

import android.os.CountDownTimer;
import android.view.View;

import com.pelvafen.benminote.ui.fragment.RegisterFragment;

public class CodeCountdownTimer extends CountDownTimer {
    public final RegisterFragment fragment;
    public final View view;

    public CodeCountdownTimer(RegisterFragment fragment, long millisInFuture, long countDownInterval, View view) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onFinish() {
        this.fragment.mViewModel.setCountdown(0);
        this.view.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The cast binds before the division, so the millis are narrowed to int and then divided
        // by 1000 with truncation. For example, 59800 ms shows 59.
        this.fragment.mViewModel.setCountdown((int) millisUntilFinished / 1000);
    }
}
