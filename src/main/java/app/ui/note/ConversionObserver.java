package app.ui.note;

import androidx.lifecycle.Observer;

/**
 * The recognised text of the note fills the text field.
 */
public class ConversionObserver implements Observer<String> {
    public final NoteEditorFragment fragment;

    public ConversionObserver(NoteEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String value) {
        if (value != null) {
            NoteEditorFragment.getBinding(fragment).noteInput.setText(value);
        }
    }
}
