/*
 * Runs ExportFileTask.export for each record in turn, naming each file by the record's id plus
 * ".png". Because the name never ends in ".pdf", every note takes the picture branch.
 */
package app.databinding;

import android.content.Context;
import app.model.ParcelableRecord;
import java.util.List;

/**
 * Writes each note to its own picture file, named by its id.
 */
public class ExportTask implements Runnable {
    public final NoteRepository repository;
    public final List<? extends ParcelableRecord> records;
    public final Context context;

    public ExportTask(NoteRepository repository, List<? extends ParcelableRecord> records, Context context) {
        this.repository = repository;
        this.records = records;
        this.context = context;
    }

    @Override
    public void run() {
        for (ParcelableRecord record : records) {
            // The returned File is dropped, so a failed write, which gives null, does not stop the
            // loop.
            ExportFileTask.export(repository, context, record, record.id + ".png");
        }
    }
}
