/*
 * Forwards each non-null pen connection value from the LiveData to the hosting MainActivity's
 * online state; a null value is dropped, so the shown state stays as it was.
 */
package app.ui.note;

import androidx.lifecycle.Observer;
import com.pelvafen.benminote.ui.MainActivity;

/**
 * The pen connection shown as the main screen's online state.
 */
public class ConnectivityObserver implements Observer<Boolean> {
    public final NoteEditFragment fragment;

    public ConnectivityObserver(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean value) {
        if (value != null) {
            ((MainActivity) fragment.getActivity()).setOnlineState(value);
        }
    }
}
