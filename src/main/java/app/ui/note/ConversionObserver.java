package app.ui.note;

import b.o.s;

/**
 * The recognised text of the note fills the text field.
 */
public class ConversionObserver implements s {
    public final NoteEditorFragment fragment;

    public ConversionObserver(NoteEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object obj) {
        String value = (String) obj;
        if (value != null) {
            NoteEditorFragment.getBinding(fragment).noteInput.setText(value);
        }
    }
}
