/*
 * Counts the send-code wait down on the verification page's view model, setting one value per
 * tick, and makes the tapped view clickable again when the time runs out.
 */
package app.ui.note;

import android.os.CountDownTimer;
import android.view.View;

import com.pelvafen.benminote.ui.fragment.AccountVerificationFragment;

/** The send-code button's 60 s countdown on the AccountVerificationFragment page; the button is clickable again at the end. */
public class VerifyCodeCountDownTimer extends CountDownTimer {
    public final AccountVerificationFragment fragment;
    public final View view;

    public VerifyCodeCountDownTimer(AccountVerificationFragment fragment, long millisInFuture, long countDownInterval, View view) {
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
        // The long is cast to int before the division, which truncates to whole seconds: 59400 ms
        // shows 59.
        this.fragment.mViewModel.setCountdown((int) millisUntilFinished / 1000);
    }
}
