package app.ui.note;

import android.view.View;

public class ToolbarClickListener implements View.OnClickListener {
    public final SortDialog owner;

    public ToolbarClickListener(SortDialog fragment) {
        this.owner = fragment;
    }
  @Override
        public void onClick(View v) {
            // Only forwards; all toolbar click handling lives in SortDialog.onToolbarClicked.
            SortDialog.onToolbarClicked(owner);
        }
}
