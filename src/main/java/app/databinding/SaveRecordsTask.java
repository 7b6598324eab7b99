/*
 * Calls replacePage with the record's id and a leading part of the item list, then posts true.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import android.content.Context;
import app.model.ParcelableRecord;
import app.notes.entity.PageItem;
import java.util.List;

/**
 * Keeps the first count strokes of the list as the note's strokes.
 */
public class SaveRecordsTask implements Runnable {
    public final NoteRepository repository;
    public final List<PageItem> pages;
    public final int count;
    public final ParcelableRecord record;
    public final Context context;
    public final MutableLiveData<Boolean> liveData;

    public SaveRecordsTask(NoteRepository repository, List<PageItem> pages, int count, ParcelableRecord record, Context context, MutableLiveData<Boolean> liveData) {
        this.repository = repository;
        this.pages = pages;
        this.count = count;
        this.record = record;
        this.context = context;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        // Math.min keeps the end inside the list: with 10 items, a count of 12 keeps all 10 and a
        // count of 3 keeps items 0 to 2. A negative count makes subList throw, and because subList
        // is a view backed by pages, pages must not change size while replacePage reads it.
        repository.replacePage(record.id, pages.subList(0, Math.min(count, pages.size())));
        liveData.postValue(true);
    }
}
