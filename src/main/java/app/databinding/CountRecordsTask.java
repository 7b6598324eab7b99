/*
 * Sums the sizes of the path DAO's lists for the records from index start to the end of the list,
 * then posts the total once.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import android.content.Context;
import app.model.ParcelableRecord;
import java.util.List;

/**
 * Counts the strokes of the notes from index start on.
 */
public class CountRecordsTask implements Runnable {
    public final NoteRepository repository;
    public final List<? extends ParcelableRecord> records;
    public final int start;
    public final Context context;
    public final MutableLiveData<Integer> liveData;

    public CountRecordsTask(NoteRepository repository, List<? extends ParcelableRecord> records, int start, Context context, MutableLiveData<Integer> liveData) {
        this.repository = repository;
        this.records = records;
        this.start = start;
        this.context = context;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        int count = 0;
        // Starting at start skips records counted earlier, and a start at or past records.size()
        // posts 0. Example: records with 2, 0 and 5 items and start 1 give 5.
        for (int i = start; i < records.size(); i++) {
            count += repository.database.getPathDao().getPagesByNote(records.get(i).id).size();
        }
        liveData.postValue(count);
    }
}
