/*
 * Drives the send-code countdown: each tick writes the whole seconds left into the view model, and
 * the finish writes 0 and makes the button clickable again.
 */
package app.ui.note;

import android.os.CountDownTimer;
import android.view.View;

import com.pelvafen.benminote.ui.fragment.ForgetPasswordFragment;

/** The send-code button's 60 s countdown on the ForgetPasswordFragment page; the button is clickable again at the end. */
public class ForgetCodeCountDownTimer extends CountDownTimer {
    public final ForgetPasswordFragment fragment;
    public final View view;

    public ForgetCodeCountDownTimer(ForgetPasswordFragment fragment, long millisInFuture, long countDownInterval, View view) {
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
        // The cast applies before the division, so the millis become an int and are then divided;
        // for example, 59500 ms gives 59.
        this.fragment.mViewModel.setCountdown((int) millisUntilFinished / 1000);
    }
}
