/*
 * Shows each non-empty error message from the note's LiveData as a long toast on the fragment's
 * context; TextUtils.isEmpty skips both null and empty strings.
 */
package app.ui.note;

import androidx.lifecycle.Observer;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Error messages of the note shown as toasts.
 */
public class ErrorObserver implements Observer<String> {
    public final NoteEditFragment fragment;

    public ErrorObserver(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String value) {
        if (!TextUtils.isEmpty(value)) {
            Toast.makeText(fragment.getContext(), value, Toast.LENGTH_LONG).show();
        }
    }
}
