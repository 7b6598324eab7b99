package app.ui.note;

import b.o.s;
import com.pelvafen.benminote.ui.MainActivity;

/**
 * The pen connection shown as the main screen's online state.
 */
public class ConnectivityObserver implements s {
    public final NoteEditFragment fragment;

    public ConnectivityObserver(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object obj) {
        Boolean value = (Boolean) obj;
        if (value != null) {
            ((MainActivity) fragment.getActivity()).setOnlineState(value);
        }
    }
}
