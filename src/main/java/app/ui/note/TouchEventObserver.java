package app.ui.note;

import androidx.lifecycle.Observer;
import android.view.MotionEvent;

/**
 * Pen points that arrive as touch events are written on the page like finger touches.
 */
public class TouchEventObserver implements Observer {
    public final NoteEditFragment fragment;

    public TouchEventObserver(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        MotionEvent value = (MotionEvent) obj;
        if (value != null) {
            fragment.mainBinding.noteView.onTouchEvent(value);
        }
    }
}
