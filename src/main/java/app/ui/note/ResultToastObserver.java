package app.ui.note;

import androidx.lifecycle.LiveData;

import b.o.s;
import b.w.N;

import com.pelvafen.benminote.R;

public class ResultToastObserver implements s<Boolean> {
    public final NoteEditorFragment owner;
    public final LiveData liveData;

    public ResultToastObserver(NoteEditorFragment owner, LiveData data) {
        this.owner = owner;
        this.liveData = data;
    }

    @Override
    public void a(Boolean result) {
        // Null values are ignored. A non-null one first calls liveData.b(this), and only true
        // shows the message.
        if (result != null) {
            liveData.removeObserver(this);
            if (result) {
                N.a(owner.getContext(), owner.getString(R.string.delete_success), 0);
            }
        }
    }
}
