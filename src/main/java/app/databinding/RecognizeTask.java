/*
 * Passes the context and the record to the repository's recognizeText and posts the returned
 * string, null included, to liveData.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import android.content.Context;
import app.model.ParcelableRecord;

/**
 * Recognises the handwriting of one note as text.
 */
public class RecognizeTask implements Runnable {
    public final NoteRepository repository;
    public final MutableLiveData<String> liveData;
    public final Context context;
    public final ParcelableRecord record;

    public RecognizeTask(NoteRepository repository, MutableLiveData<String> liveData, Context context, ParcelableRecord record) {
        this.repository = repository;
        this.liveData = liveData;
        this.context = context;
        this.record = record;
    }

    @Override
    public void run() {
        // postValue may be called from any thread; if several values are posted before the main
        // thread handles them, observers see only the last.
        liveData.postValue(repository.recognizeText(context, record));
    }
}
