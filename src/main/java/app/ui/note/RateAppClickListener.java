/*
 * Handles the rate action on the note list. It shows the fragment's rate popup centred on the page
 * root, and if that throws ActivityNotFoundException it opens the store details page through a
 * market: intent built from the app's package name.
 */
package app.ui.note;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

// 评价应用：弹出评价窗口，失败时打开应用市场
public class RateAppClickListener implements View.OnClickListener {
    public final NoteListFragment fragment;

    public RateAppClickListener(NoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Read before the try so the fallback intent can use it.
        String appPackageName = fragment.getContext().getPackageName();
        try {
            NoteListFragment.getRatePopup(fragment).showAtLocation(NoteListFragment.getRootBinding(fragment).getRoot(), Gravity.CENTER, 0, 0);
        } catch (ActivityNotFoundException anfe) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)), null);
        }
    }
}
