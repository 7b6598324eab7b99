/*
 * Wraps the static ExportFileTask.export so it can be queued as a Runnable. Whatever File that
 * call returns for this record and name is posted as it is. Observers then receive it on the main
 * thread.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import android.content.Context;
import app.model.ParcelableRecord;
import java.io.File;

/**
 * Writes one note to a file, as ExportFileTask does.
 */
public class WriteFileTask implements Runnable {
    public final NoteRepository repository;
    public final Context context;
    public final ParcelableRecord record;
    public final String name;
    public final MutableLiveData<File> liveData;

    public WriteFileTask(NoteRepository repository, Context context, ParcelableRecord record, String name, MutableLiveData<File> liveData) {
        this.repository = repository;
        this.context = context;
        this.record = record;
        this.name = name;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        liveData.postValue(ExportFileTask.export(repository, context, record, name));
    }
}
