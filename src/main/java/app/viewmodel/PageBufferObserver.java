/*
 * Appends each emitted list of stroke groups to a PagedNoteViewModel's flat notes list and
 * publishes the groups. For each group it records its first and last index there, plus its height
 * and count keyed by the first index, then publishes the grown list through mergedNotes; a null
 * emission changes nothing.
 */
package app.viewmodel;

import app.notes.entity.PageItem;

import java.util.List;
import androidx.lifecycle.Observer;

public class PageBufferObserver implements Observer {
    public final PagedNoteViewModel pageBuffer;

    public PageBufferObserver(PagedNoteViewModel pageBuffer) {
        this.pageBuffer = pageBuffer;
    }

    @Override
    public void onChanged(Object notes) {
        List<PageItem> it = (List<PageItem>) notes;
        if(null != it) {
            this.pageBuffer.groups.setValue(it);
            for(PageItem item : it) {
                int size = this.pageBuffer.notes.size();
                this.pageBuffer.groupHeights.put(size, item.height);
                this.pageBuffer.groupCounts.put(size, item.count);
                this.pageBuffer.groupStarts.add(size);
                this.pageBuffer.notes.addAll(item.points);
                // E.g. with 5 points held, a group of 3 gets start 5 and end 7.
                this.pageBuffer.groupEnds.add(this.pageBuffer.notes.size() - 1);
            }
            this.pageBuffer.mergedNotes.setValue(this.pageBuffer.notes);
        }
    }
}
