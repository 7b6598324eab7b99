package app.ui.note;

import b.o.s;

/**
 * A partly recognised text fills the text field until the whole text arrives.
 */
public class PartialConversionObserver implements s {
    public final NoteEditorFragment fragment;

    public PartialConversionObserver(NoteEditorFragment fragment) {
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
