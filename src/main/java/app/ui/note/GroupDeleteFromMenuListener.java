package app.ui.note;

import android.view.View;

/** The more-menu's delete: deletes the whole group, as the bottom bar's delete does outside select mode. */
public class GroupDeleteFromMenuListener implements View.OnClickListener {
    public final GroupNoteFragment fragment;

    public GroupDeleteFromMenuListener(GroupNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        GroupDeleteListener.deleteGroup(fragment);
    }
}
