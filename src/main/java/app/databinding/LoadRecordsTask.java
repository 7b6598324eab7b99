/*
 * For each record from start to the end, fetches its items and page layers, renders them with
 * StrokeRenderer into a bitmap and stores that bitmap in thumbnailCache. Posts true once after the
 * loop, with no result for each note.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import android.content.Context;
import android.graphics.Bitmap;
import app.model.ParcelableRecord;
import bratafen.note.render.StrokeRenderer;
import java.util.List;

/**
 * Draws the list thumbnails of the notes from index start on into the thumbnail cache.
 */
public class LoadRecordsTask implements Runnable {
    public final NoteRepository repository;
    public final List<? extends ParcelableRecord> records;
    public final int start;
    public final Context context;
    public final MutableLiveData<Boolean> liveData;

    public LoadRecordsTask(NoteRepository repository, List<? extends ParcelableRecord> records, int start, Context context, MutableLiveData<Boolean> liveData) {
        this.repository = repository;
        this.records = records;
        this.start = start;
        this.context = context;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        // A start at or past the list size renders nothing but still posts true.
        for (int i = start; i < records.size(); i++) {
            int id = records.get(i).id;
            Bitmap thumbnail = StrokeRenderer.renderPage(repository.database.getPathDao().getPagesByNote(id),
                    repository.loadPageDrawables(context, id), true);
            // The key is "bn-" followed by the id, so id 42 is stored under "bn-42".
            repository.thumbnailCache.put("bn-" + id, thumbnail);
        }
        liveData.postValue(true);
    }
}
