package app.ui.note;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.network.Model.CloundNoteInfo;
import com.pelvafen.benminote.network.Model.ResponseBody;

import app.notes.entity.NoteRecord;

/**
 * One new note of a sync pass (NoteSyncObserver): once the store gives the note, it is sent to
 * the cloud unless a sync pass sent it meanwhile; the cloud id it gets is stored, and
 * NoteUploadObserver sees that done. A failed send leaves the note waiting for the upload timer.
 */
public class NoteUploader implements Observer<NoteRecord> {
    public final NoteSyncObserver request;
    public final NoteRecord note;

    public NoteUploader(NoteSyncObserver request, NoteRecord note) {
        this.request = request;
        this.note = note;
    }

    @Override
    public void onChanged(NoteRecord loaded) {
        MutableLiveData<NoteRecord> unsent = new MutableLiveData<>();
        // Read again in turn with the sync passes (app.SyncTask): a note that a pass has sent is
        // not sent again, and the passes leave a note to this upload while it runs.
        request.fragment.repository.executors.diskExecutor.execute(() -> {
            NoteRecord stored = loaded == null ? null : request.fragment.repository.database.getNoteDao().getNote(loaded.id);
            unsent.postValue(stored != null && stored.cloundId == 0 && request.fragment.repository.sending.add(stored.id) ? stored : null);
        });
        unsent.observeForever(stored -> {
            if (stored == null) {
                NoteListFragment.setUploading(request.fragment, false);
                return;
            }
            ((BratafenNoteApp) BratafenNoteApp.appContext).getAppManager().uploadNote(stored, stored.backupJson)
                    .observeForever((ResponseBody<CloundNoteInfo> response) -> {
                        NoteListFragment.setUploading(request.fragment, false);
                        if (response.isSuccessful()) {
                            stored(request.fragment, stored, response.getResult())
                                    .observe(request.fragment, new NoteUploadObserver(this, stored, response.getResult(), response));
                        } else {
                            request.fragment.repository.sending.remove(stored.id);
                            request.fragment.pendingNote = stored;
                        }
                    });
        });
    }

    /** Keeps the cloud id and version the cloud gave the note; the value is true once stored. */
    public static MutableLiveData<Boolean> stored(NoteListFragment fragment, NoteRecord note, CloundNoteInfo info) {
        MutableLiveData<Boolean> done = new MutableLiveData<>();
        note.cloundId = info.getNoteId();
        fragment.repository.executors.diskExecutor.execute(() -> {
            note.usn = info.getUsn();
            note.isCloundAddNote = false;
            note.isCloundUpdateNote = false;
            fragment.repository.database.getNoteDao().updateNote(note);
            fragment.repository.sending.remove(note.id);
            done.postValue(true);
        });
        return done;
    }

}
