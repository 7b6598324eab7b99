/*
 * Click listener that makes its MainActivity open the "mine" page, calling openMine with false.
 */
package app.pen.note.ui;

import android.view.View;

import com.pelvafen.benminote.ui.MainActivity;

/** The second main tab: the "mine" page. */
public class SecondaryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SecondaryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openMine(false);
    }
}
