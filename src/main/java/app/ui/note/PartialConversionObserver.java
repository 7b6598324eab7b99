package app.ui.note;

import androidx.lifecycle.Observer;

/**
 * A partly recognised text fills the text field until the whole text arrives.
 */
public class PartialConversionObserver implements Observer {
    public final NoteEditorFragment fragment;

    public PartialConversionObserver(NoteEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        String value = (String) obj;
        if (value != null) {
            NoteEditorFragment.getBinding(fragment).noteInput.setText(value);
        }
    }
}
