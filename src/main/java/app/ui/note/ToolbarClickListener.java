package app.ui.note;

import android.view.View;

public class ToolbarClickListener implements View.OnClickListener {
    public final NoteListFragment owner;

    public ToolbarClickListener(NoteListFragment fragment) {
        this.owner = fragment;
    }
  @Override
        public void onClick(View v) {
            // Only forwards; all toolbar click handling lives in NoteListFragment.onToolbarClicked.
            NoteListFragment.onToolbarClicked(owner);
        }
}
