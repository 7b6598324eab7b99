package app.ui.note;

import android.view.View;

/** A long press on the "mine" page's menu button is not taken: the press goes on as a click. */
public class MenuLongClickListener implements View.OnLongClickListener {
    public final RecognitionFragment fragment;

    public MenuLongClickListener(RecognitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
