package app.ui.note;

import androidx.lifecycle.Observer;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.network.Model.CloundNoteInfo;
import com.pelvafen.benminote.network.Model.ResponseBody;

import app.SyncTask;
import app.notes.entity.NoteRecord;

/**
 * One edited note of a sync pass that the cloud already has: once the store gives the note, its
 * new state is sent; the new version is stored, and a failure reloads the list (RetryTask).
 */
public class NoteUpdateObserver implements Observer<NoteRecord> {
    public final NoteSyncObserver owner;
    public final NoteRecord note;

    public NoteUpdateObserver(NoteSyncObserver owner, NoteRecord note) {
        this.owner = owner;
        this.note = note;
    }

    @Override
    public void onChanged(NoteRecord stored) {
        if (stored == null) {
            return;
        }
        ((BratafenNoteApp) BratafenNoteApp.appContext).getAppManager().updateNote(SyncTask.updateRequest(stored))
                .observe(owner.fragment, (ResponseBody<CloundNoteInfo> response) -> {
                    if (response.isSuccessful()) {
                        NoteUploader.stored(owner.fragment, stored, response.getResult());
                    } else {
                        new RetryTask(this).run();
                    }
                });
    }
}
