/*
 * Forwards each touch on a view of NoteListFragment to its note list first and then to its gesture
 * detector. Only the detector's result decides whether the event counts as consumed.
 */
package app.ui.note;

import android.view.MotionEvent;
import android.view.View;

// 触摸事件同时交给列表和手势识别器
public class ScreenTouchListener implements View.OnTouchListener {
    public final NoteListFragment owner;

    public ScreenTouchListener(NoteListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        NoteListFragment.getBinding(owner).noteList.dispatchTouchEvent(event);
        return NoteListFragment.getGestureDetector(owner).onTouchEvent(event);
    }
}
