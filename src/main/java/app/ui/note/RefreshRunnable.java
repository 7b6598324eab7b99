/*
 * When run, calls refresh on the refresher of HomeFragment's note list fragment; noteListFragment
 * must already be set at that time.
 */
package app.ui.note;

public class RefreshRunnable implements Runnable
{
    public final HomeFragment fragment;
    
    public RefreshRunnable(final HomeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        NoteListFragment.getRefresher(this.fragment.noteListFragment).refresh();
    }
}
