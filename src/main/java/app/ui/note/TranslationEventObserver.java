/*
 * Shows each non-empty message string from the observed LiveData as a short toast in the editor
 * fragment's context; null and empty messages are skipped.
 */
package app.ui.note;

import androidx.lifecycle.Observer;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Messages of the translation shown as toasts.
 */
public class TranslationEventObserver implements Observer {
    public final NoteEditorFragment fragment;

    public TranslationEventObserver(NoteEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        String value = (String) obj;
        if (!TextUtils.isEmpty(value)) {
            Toast.makeText(fragment.getContext(), value, Toast.LENGTH_SHORT).show();
        }
    }
}
