/*
 * Keeps the edit page's redo button in step with the redo stack: the button is enabled only while
 * the observed stack is non-null and holds at least one step.
 */
package app.ui.note;

import androidx.lifecycle.Observer;
import app.databinding2.AbstractBackupBinding;
import java.util.Stack;

/**
 * Redo is offered while there are steps to redo.
 */
public class RedoStackObserver implements Observer {
    public final NoteEditFragment fragment;

    public RedoStackObserver(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        Stack value = (Stack) obj;
        ((AbstractBackupBinding) fragment.bottomBinding).redoButton.setEnabled(value != null && !value.isEmpty());
    }
}
