/*
 * Keeps the edit page's undo button enabled only while the undo stack is non-null and holds at
 * least one entry; a null stack counts as empty.
 */
package app.ui.note;

import androidx.lifecycle.Observer;
import app.databinding2.AbstractBackupBinding;
import java.util.Stack;

/**
 * Undo is offered while there are steps to undo.
 */
public class UndoStackObserver implements Observer {
    public final NoteEditFragment fragment;

    public UndoStackObserver(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        Stack value = (Stack) obj;
        ((AbstractBackupBinding) fragment.bottomBinding).undoButton.setEnabled(value != null && !value.isEmpty());
    }
}
