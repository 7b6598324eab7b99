package app.ui.note;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the page closes the colour popup; it returns false, so the page still draws the touch.
 */
public class NoteTouchListener implements View.OnTouchListener {
    public final NoteEditFragment fragment;

    public NoteTouchListener(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && fragment.colorPopup != null && fragment.colorPopup.isShowing()) {
            fragment.colorPopup.dismiss();
        }
        return false;
    }
}
