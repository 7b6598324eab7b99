/*
 * Walks the buffer's notes from startIndex, and whenever needsRefresh is set it posts the next
 * batch to pageResult and clears the flag; between checks it sleeps delayMs. It stops at the end
 * of the list or once running turns false, and always leaves running false.
 */
package app.viewmodel;

import app.notes.entity.StrokePoint;

import java.util.List;

public class PageLoaderTask implements Runnable {
    public final PagedNoteViewModel buffer;
    public final int startIndex;
    public final int delayMs;

    public PageLoaderTask(PagedNoteViewModel buffer, int from, int delayMs) {
        this.buffer = buffer;
        this.startIndex = from;
        this.delayMs = delayMs;
    }

    @Override
    public void run() {
        int current = this.startIndex;
        while(current < this.buffer.notes.size()) {
            if(!this.buffer.running) {
                break;
            }

            if(this.buffer.needsRefresh) {
                // A batch never crosses a group end, e.g. at 0 with pageSize 100 and a group
                // ending at 39 it posts points 0 to 39.
                int end = this.buffer.findGroupEnd(current);
                List<StrokePoint> batch = this.buffer.notes.subList(current,
                        Math.min(current + this.buffer.pageSize, end + 1));
                this.buffer.needsRefresh = false;
                this.buffer.pageResult.postValue(batch);
                current += batch.size();
            }

            try {
                Thread.sleep(this.delayMs);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        this.buffer.running = false;
    }
}
