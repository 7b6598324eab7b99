/*
 * Walks the list of local notes delivered by the view model and pushes their pending changes to
 * the cloud. Work runs only when the list is non-empty and the activity is not already editing.
 * The activity's isEditing flag is raised for the loop and lowered after it, and then a sync is
 * requested. Each note takes at most one path: upload if it was never sent, update if it has a
 * cloud id, or delete.
 */
package app.ui.note;

import androidx.lifecycle.Observer;

import com.pelvafen.benminote.ui.MainActivity;

import app.util.AppUtils;
import app.notes.entity.NoteRecord;

import java.util.ArrayList;
import java.util.List;

public class NoteSyncObserver implements Observer<List<NoteRecord>> {
    public final NoteListFragment fragment;

    public NoteSyncObserver(NoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<NoteRecord> notes) {
        if (notes != null) {
            // A null list does nothing; an empty list, or one that arrives while isEditing is
            // true, skips straight to the AppUtils call at the end.
            if (notes.size() > 0 && !((MainActivity)fragment.getActivity()).isEditing) {

                ((MainActivity)fragment.getActivity()).isEditing = true;

                for (NoteRecord noteData : notes) {

                    // The uploading flag is set on the first new note, so a second new note in the
                    // same list matches none of the branches and waits for a later delivery.
                    if (noteData.isCloundUpdateNote && noteData.cloundId == 0 && !noteData.isCloundDeleteNote && !NoteListFragment.isUploading(fragment)) {
                        NoteListFragment.setUploading(fragment, true);
                        NoteListFragment.getUploadTimer(fragment).start();
                        NoteListFragment.getViewModel(fragment).loadNote(noteData.id).observe(fragment, new NoteUploader(this, noteData));
                    } else if (noteData.isCloundUpdateNote && noteData.cloundId != 0 && !noteData.isCloundDeleteNote) {
                        NoteListFragment.getViewModel(fragment).loadNote(noteData.id).observe(fragment, new NoteUpdateObserver(this, noteData));
                    } else if (noteData.isCloundDeleteNote) {
                        //刪除本地端與雲端
                        if (noteData.cloundId != 0 && noteData.usn != 0) {

                            // A note known to the cloud (non-zero cloud id and usn) is deleted
                            // there first and removed locally only if the server reports success;
                            // any other flagged note is removed locally at once.
                            NoteListFragment.getViewModel(fragment).deleteCloudNote(noteData).observe(fragment, response -> {

                                if (response.isSuccessful()) {

                                    List<NoteRecord> allData = new ArrayList<>();
                                    allData.add(noteData);
                                    NoteListFragment.getViewModel(fragment).deleteNotes(allData);

                                    String output = "Clound DeleteNote OK: - " +
                                            "ID: " + noteData.id + " - " +
                                            "Clound ID: " + noteData.cloundId + " - " +
                                            "Usn: " + noteData.usn + " - " +
                                            "Status: "+ response.getMessage();

                                    ((MainActivity) fragment.getActivity()).isEditing = false;
                                } else {

                                    String output = "Clound DeleteNote Fail: - " +
                                            "ID: " + noteData.id + " - " +
                                            "Clound ID: " + noteData.cloundId + " - " +
                                            "Usn: " + noteData.usn + " - " +
                                            "Status: "+ response.getMessage();

                                }

                            });


                        } else {
                            //app database delete data
                            String output = "This note not upload clound database, so delete in APP database directly." + noteData.id;

                            List<NoteRecord> allData = new ArrayList<>();
                            allData.add(noteData);
                            NoteListFragment.getViewModel(fragment).deleteNotes(allData);
                        }
                    }

                }

                ((MainActivity)fragment.getActivity()).isEditing = false;

                // The loop only starts loads and requests whose observers can answer later, so
                // isEditing may already be cleared before those observers run.
                NoteListFragment.getViewModel(fragment).requestSync(true);
            }

            AppUtils.appendSize(notes, AppUtils.newBuilder(""));
        }
    }
}
