/*
 * Keeps the register page's countdown value current: each tick writes the remaining whole seconds
 * to the fragment's view model, and the finish resets it to zero and makes the given view
 * clickable again.
 */
package app.ui.note;

import android.os.CountDownTimer;
import android.view.View;

/** The register page's send-code countdown; the button is clickable again at the end. */
public class SendCodeCountdown extends CountDownTimer {
    public final RegisterFragment2 fragment;
    public final View view;

    public SendCodeCountdown(RegisterFragment2 fragment, long millisInFuture, long countDownInterval, View view) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onFinish() {
        this.fragment.viewModel.setCountdown(0);
        this.view.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The cast applies to the milliseconds before the division, and integer division then
        // truncates: 59 400 ms left shows 59.
        this.fragment.viewModel.setCountdown((int) millisUntilFinished / 1000);
    }
}
