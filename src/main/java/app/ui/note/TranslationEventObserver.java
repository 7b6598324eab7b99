package app.ui.note;

import b.o.s;
import android.text.TextUtils;
import android.widget.Toast;
import b.w.N;

/**
 * Messages of the translation shown as toasts.
 */
public class TranslationEventObserver implements s {
    public final NoteEditorFragment fragment;

    public TranslationEventObserver(NoteEditorFragment fragment) {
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
