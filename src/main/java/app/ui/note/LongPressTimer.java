package app.ui.note;

import android.os.CountDownTimer;

/** Attaches the group page's grid adapter once the delay is over. */
public class LongPressTimer extends CountDownTimer {
    public final GroupNoteFragment fragment;

    public LongPressTimer(GroupNoteFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        fragment.binding.recyclerView.setAdapter(fragment.adapter);
    }
}
