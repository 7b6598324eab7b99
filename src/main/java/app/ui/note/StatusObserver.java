/*
 * Shows each non-empty status string from the observed LiveData as a short toast; null and empty
 * strings are skipped, and a value of another type fails the cast.
 */
package app.ui.note;

import androidx.lifecycle.Observer;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Status messages of the note shown as toasts.
 */
public class StatusObserver implements Observer {
    public final NoteEditFragment fragment;

    public StatusObserver(NoteEditFragment fragment) {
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
