/*
 * Background loop for NoteListViewModel that posts one slice of points to pageResult each time
 * needsRefresh is set, sleeping interval ms between checks, until the list ends or running is
 * cleared.
 */
package app.viewmodel;

import app.notes.entity.StrokePoint;

import java.util.List;

public class PageLoader implements Runnable {
    public final NoteListViewModel pager;
    public final int startIndex;
    public final int interval;

    public PageLoader(NoteListViewModel vm, int start, int interval) {
        this.pager = vm;
        this.startIndex = start;
        this.interval = interval;
    }

    @Override
    public void run() {
        int current = this.startIndex;
        while (current < this.pager.notes.size() && this.pager.running) {
            if (this.pager.needsRefresh) {
                // A page never runs past the end of the group it starts in
                int end = this.pager.findGroupEnd(current);
                // For example, pageSize 50, current 40 and group end 59 give min(90, 60) = 60, so
                // points 40 to 59 are posted. pageSize must be positive, or the slice is empty and
                // current never advances.
                int len = Math.min(this.pager.pageSize + current, end + 1);
                List<StrokePoint> pagedData = this.pager.notes.subList(current, len);
                // Cleared before posting, so the next slice waits until the consumer sets the flag
                // again.
                this.pager.needsRefresh = false;
                this.pager.pageResult.postValue(pagedData);
                current += pagedData.size();
            }
            try {
                Thread.sleep((long) this.interval);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        this.pager.running = false;
    }
}
