package app.pen.note.ui;

import android.view.View;

import bratafen.note.render.AppUtil;
import com.pelvafen.benminote.ui.MainActivity;

/**
 * The first main tab: the note list. Opened from a link of the privacy dialog
 * (AppUtil.startAboutId 1 or 2), the first page is that text instead.
 */
public class PrimaryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PrimaryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AppUtil.startAboutId != 0) {
            activity.openPrivacyPolicy(AppUtil.startAboutId);
            return;
        }
        activity.openNoteList();
    }
}
