/*
 * Waits for the first non-null Boolean from the given LiveData, then removes itself, so it acts at
 * most once. True shows the delete-success toast and false shows nothing. Null values leave it
 * attached.
 */
package app.ui.note;

import androidx.lifecycle.LiveData;

import android.widget.Toast;
import androidx.lifecycle.Observer;

import com.pelvafen.benminote.R;

public class ResultToastObserver implements Observer<Boolean> {
    public final NoteEditorFragment owner;
    public final LiveData liveData;

    public ResultToastObserver(NoteEditorFragment owner, LiveData data) {
        this.owner = owner;
        this.liveData = data;
    }

    @Override
    public void onChanged(Boolean result) {
        if (result != null) {
            liveData.removeObserver(this);
            if (result) {
                Toast.makeText(owner.getContext(), owner.getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
