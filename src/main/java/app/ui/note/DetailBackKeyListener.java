package app.ui.note;

import android.view.KeyEvent;
import android.view.View;

/** The back key on the view page: its release goes to handleBack. */
public class DetailBackKeyListener implements View.OnKeyListener {
    public final NoteDetailFragment fragment;

    public DetailBackKeyListener(NoteDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            fragment.handleBack();
        }
        return true;
    }
}
