/*
 * Handles the second popup sort choice for TeacherReplayFragment. It stores sort column 2 and
 * flags 4 before building the query, so getSortQuery sees the new values, then reloads replays
 * with that query. The popup is dismissed last.
 */
package app.ui.note;

import android.view.View;
import android.widget.PopupWindow;

public class PopupItemTwoClickListener implements View.OnClickListener {
   public final TeacherReplayFragment owner;
   public final PopupWindow popup;

   public PopupItemTwoClickListener(TeacherReplayFragment owner, PopupWindow popup) {
      this.owner = owner;
      this.popup = popup;
   }

   @Override
   public void onClick(View view) {
      TeacherReplayFragment.setSortColumn(this.owner, 2);
      TeacherReplayFragment.setSortFlags(this.owner, 4);
      TeacherReplayFragment.getReplayViewModel(this.owner).loadReplays(TeacherReplayFragment.getSortQuery(this.owner));
      this.popup.dismiss();
   }
}
