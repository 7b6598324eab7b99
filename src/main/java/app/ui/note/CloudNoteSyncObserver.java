package app.ui.note;

import java.util.List;

import androidx.lifecycle.Observer;

import com.pelvafen.benminote.ui.MainActivity;

import app.databinding.NoteRepository;
import app.notes.entity.NoteRecord;
import app.notes.entity.PageItem;

/**
 * The "mine" page's download of cloud notes, once, against the store's notes: a cloud note that
 * the store lacks is added, one with a newer usn replaces the store's copy unless that copy has
 * changes not yet sent, and one the cloud marks deleted leaves the store. The lists are those of
 * syncCloudNotes; the ids of the notes that leave go to deleteNoteIds.
 */
public class CloudNoteSyncObserver implements Observer<List<NoteRecord>> {
    public final RecognitionFragment fragment;
    public final List<Integer> deleteGroupIds;
    public final List<Integer> deleteNoteIds;
    public final List<NoteRecord> updateNotes;
    public final List<NoteRecord> cloudNotes;
    public final List<PageItem> cloudPages;
    public final List<Integer> deleteSheetIds;
    public boolean done;

    public CloudNoteSyncObserver(RecognitionFragment fragment, List<Integer> deleteGroupIds, List<Integer> deleteNoteIds,
            List<NoteRecord> updateNotes, List<NoteRecord> cloudNotes, List<PageItem> cloudPages, List<Integer> deleteSheetIds) {
        this.fragment = fragment;
        this.deleteGroupIds = deleteGroupIds;
        this.deleteNoteIds = deleteNoteIds;
        this.updateNotes = updateNotes;
        this.cloudNotes = cloudNotes;
        this.cloudPages = cloudPages;
        this.deleteSheetIds = deleteSheetIds;
    }

    @Override
    public void onChanged(List<NoteRecord> localNotes) {
        if (done || localNotes == null) {
            return;
        }
        done = true;
        NoteRepository repository = fragment.bratafenApp;
        repository.executors.diskExecutor.execute(() -> {
            for (NoteRecord cloud : updateNotes) {
                NoteRecord local = null;
                for (NoteRecord note : localNotes) {
                    if (note.cloundId != 0 && note.cloundId == cloud.cloundId) {
                        local = note;
                    }
                }
                if (local == null) {
                    if (!cloud.isCloundDeleteNote) {
                        repository.database.getNoteDao().insertNote(cloud);
                    }
                } else if (!local.isCloundUpdateNote && !local.isCloundDeleteNote) {
                    if (cloud.isCloundDeleteNote) {
                        deleteNoteIds.add(local.id);
                        repository.database.getNoteDao().deleteNote(local.id);
                    } else if (cloud.usn > local.usn) {
                        cloud.id = local.id;
                        cloud.groupId = local.groupId;
                        repository.database.getNoteDao().updateNote(cloud);
                    }
                }
            }
            fragment.handler.post(() -> {
                fragment.loadingDone = true;
                fragment.progressTimer.cancel();
                if (fragment.getActivity() != null) {
                    ((MainActivity) fragment.getActivity()).showLoading(false);
                    // The sync is over: the back key, held while it ran, works again.
                    ((MainActivity) fragment.getActivity()).setSyncEnabled(false);
                }
            });
        });
    }
}
