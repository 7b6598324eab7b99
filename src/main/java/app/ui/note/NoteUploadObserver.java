/*
 * Holds the note, its cloud info and the server response given at construction, so onChanged can
 * put all three in one status line. Any non-null value, false included, clears the activity's
 * editing flag, while null leaves it set. The activity is reached through outer.request.fragment,
 * which must still be attached.
 */
package app.ui.note;

import androidx.lifecycle.Observer;

import com.pelvafen.benminote.network.Model.CloundNoteInfo;
import com.pelvafen.benminote.network.Model.ResponseBody;
import com.pelvafen.benminote.ui.MainActivity;

import app.notes.entity.NoteRecord;
import app.util.AppUtils;

// Observes the cloud update result of a note and clears the activity's editing flag.
public class NoteUploadObserver implements Observer {
    public final NoteUploader outer;
    public final NoteRecord note;
    public final CloundNoteInfo cloudNote;
    public final ResponseBody body;

    public NoteUploadObserver(NoteUploader outer, NoteRecord note, CloundNoteInfo cloudNote, ResponseBody body) {
        this.outer = outer;
        this.note = note;
        this.cloudNote = cloudNote;
        this.body = body;
    }

    @Override
    public void onChanged(Object value) {
        Boolean result = (Boolean) value;
        if (result != null) {
            AppUtils.newBuilder("Clound UpdateNote OK: ID: ")
                    .append(note.id).append(" - Clound ID: ")
                    .append(cloudNote.getNoteId()).append(" - Clound Usn: ")
                    .append(cloudNote.getUsn()).append(" - Status: ")
                    .append(body.getMessage()).toString();
            // getActivity() returns null once that fragment is detached, and this cast and
            // assignment do not check for it.
            MainActivity parent = (MainActivity) outer.request.fragment.getActivity();
            parent.isEditing = false;
        }
    }
}
