package app.pen.note.ui;

import android.os.CountDownTimer;

import com.pelvafen.benminote.ui.MainActivity;

/** Restarted while a pen reports (MainActivity.restartTimer); when it runs out, the saved pen is connected again. */
public class ReconnectTimer extends CountDownTimer {
    public final MainActivity activity;

    public ReconnectTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        MainActivity.tryAutoConnect(activity);
    }
}
