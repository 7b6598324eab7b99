/*
 * Builds a LoadRecordsTask from its own fields and runs it inline, so the rendering, the cache
 * writes and the single post of true happen just as in that task.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import android.content.Context;
import app.model.ParcelableRecord;
import java.util.List;

/**
 * Draws the list thumbnails of the notes from index start on, as LoadRecordsTask does.
 */
public class ProcessRecordsTask implements Runnable {
    public final NoteRepository repository;
    public final List<? extends ParcelableRecord> records;
    public final int start;
    public final Context context;
    public final MutableLiveData<Boolean> liveData;

    public ProcessRecordsTask(NoteRepository repository, List<? extends ParcelableRecord> records, int start, Context context, MutableLiveData<Boolean> liveData) {
        this.repository = repository;
        this.records = records;
        this.start = start;
        this.context = context;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        // run() is called directly rather than handed to an executor, so it executes on this
        // task's thread and returns only after every thumbnail is drawn.
        new LoadRecordsTask(repository, records, start, context, liveData).run();
    }
}
