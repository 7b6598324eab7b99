/*
 * Back-key handler for the group page: while the adapter is in select mode, back leaves select
 * mode and refreshes the title instead of leaving the page; outside select mode, and for every
 * other key, it returns false so the key goes on as usual.
 */
package app.ui.note;

import android.view.KeyEvent;
import android.view.View;

/** On the group page the back key first leaves select mode. */
public class GroupKeyListener implements View.OnKeyListener {
    public final GroupNoteFragment fragment;

    public GroupKeyListener(GroupNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || !fragment.adapter.isSelectMode) {
            return false;
        }
        // Both the down and the up event are consumed, but the mode changes only on up, so one
        // press acts once.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            fragment.adapter.setSelectMode(false);
            GroupNoteFragment.updateSelectionTitle(fragment);
        }
        return true;
    }
}
