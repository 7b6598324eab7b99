package app.ui.note;

import b.o.s;
import android.text.TextUtils;
import android.widget.Toast;
import b.w.N;

/**
 * Status messages of the note shown as toasts.
 */
public class StatusObserver implements s {
    public final NoteEditFragment fragment;

    public StatusObserver(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object obj) {
        String value = (String) obj;
        if (!TextUtils.isEmpty(value)) {
            N.a(fragment.getContext(), value, Toast.LENGTH_SHORT);
        }
    }
}
