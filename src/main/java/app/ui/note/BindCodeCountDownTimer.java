package app.ui.note;

import android.os.CountDownTimer;
import android.view.View;

import com.pelvafen.benminote.ui.fragment.BindAccountFragment;

/** The send-code button's 60 s countdown on the BindAccountFragment page; the button is clickable again at the end. */
public class BindCodeCountDownTimer extends CountDownTimer {
    public final BindAccountFragment fragment;
    public final View view;

    public BindCodeCountDownTimer(BindAccountFragment fragment, long millisInFuture, long countDownInterval, View view) {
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
        this.fragment.mViewModel.setCountdown((int) millisUntilFinished / 1000);
    }
}
