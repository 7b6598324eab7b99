package app.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

/**
 * Hands one pen point to the editor as a touch: the pen's X 0..11699 and Y 0..18999 are scaled to
 * the 1080 x 1750 page and its pressure 0..2047 to 0..1. State 0x11 is the pen on the paper (down,
 * then moves), anything else lifts it. While drawing is off, points are not drawn.
 */
public class SendStrokeTask implements Runnable {
    public final NoteViewModel viewModel;
    public final int x;
    public final int y;
    public final int pressure;
    public final byte state;
    public final long time;

    public SendStrokeTask(NoteViewModel viewModel, int x, int y, int pressure, byte state, long time) {
        this.viewModel = viewModel;
        this.x = x;
        this.y = y;
        this.pressure = pressure;
        this.state = state;
        this.time = time;
    }

    @Override
    public void run() {
        if (!viewModel.drawingEnabled) {
            return;
        }
        boolean down = state == 0x11 && pressure > 0;
        int action;
        if (down) {
            action = viewModel.penDown ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_DOWN;
        } else if (viewModel.penDown) {
            action = MotionEvent.ACTION_UP;
        } else {
            return;
        }
        viewModel.penDown = down;
        MotionEvent event = MotionEvent.obtain(time, time, action, x * 1080f / 11700f, y * 1750f / 19000f,
                pressure / 2047f, 1f, 0, 1f, 1f, 0, 0);
        // Each point is handed on by itself on the main thread (a posted value keeps only the last).
        new Handler(Looper.getMainLooper()).post(() -> NoteViewModel.touchEventOf(viewModel).setValue(event));
    }
}
