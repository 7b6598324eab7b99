package app.ui.note;

import b.o.s;
import android.text.TextUtils;
import android.widget.Toast;
import b.w.N;

/**
 * Error messages of the note shown as toasts.
 */
public class ErrorObserver implements s {
    public final NoteEditFragment fragment;

    public ErrorObserver(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object obj) {
        String value = (String) obj;
        if (!TextUtils.isEmpty(value)) {
            N.a(fragment.getContext(), value, Toast.LENGTH_LONG);
        }
    }
}
