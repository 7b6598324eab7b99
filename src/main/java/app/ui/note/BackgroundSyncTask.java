package app.ui.note;

import com.pelvafen.benminote.network.Model.BackgroundDownloadResponse;

/**
 * A background note whose server copy is newer than its sidecar: it is downloaded again like a note that had no data yet.
 */
public class BackgroundSyncTask extends NoteDownloadTask {
    public final String[] parts;

    public BackgroundSyncTask(NoteEditFragment fragment, BackgroundDownloadResponse entry, String[] parts) {
        super(fragment, entry);
        this.parts = parts;
    }
}
