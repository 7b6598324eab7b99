/*
 * Walks records and pages together by index, calling replacePage with each record's id and the
 * matching item list, then posts true.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import android.content.Context;
import app.model.ParcelableRecord;
import app.notes.entity.PageItem;
import java.util.List;

/**
 * Replaces the strokes of each note by the stroke list at the same place.
 */
public class SaveStrokesTask implements Runnable {
    public final NoteRepository repository;
    public final List<? extends ParcelableRecord> records;
    public final List<List<PageItem>> pages;
    public final Context context;
    public final MutableLiveData<Boolean> liveData;

    public SaveStrokesTask(NoteRepository repository, List<? extends ParcelableRecord> records, List<List<PageItem>> pages, Context context, MutableLiveData<Boolean> liveData) {
        this.repository = repository;
        this.records = records;
        this.pages = pages;
        this.context = context;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        // The loop stops at the shorter list, so three records with two lists update only the
        // first two notes. An empty list on either side makes no writes but still posts true.
        for (int i = 0; i < records.size() && i < pages.size(); i++) {
            repository.replacePage(records.get(i).id, pages.get(i));
        }
        liveData.postValue(true);
    }
}
