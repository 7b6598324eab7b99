/*
 * When run, clears the static NoteListFragment.isRefreshing flag; the HomeFragment passed to the
 * constructor is not kept.
 */
package app.ui.note;

public class ResetFlagRunnable implements Runnable {
   public ResetFlagRunnable(HomeFragment fragment) {
   }

   @Override
   public void run() {
      NoteListFragment.isRefreshing = false;
   }
}
