/*
 * Abstract binding for a note editor layout holding the note text input, the type spinner, the
 * close button and a NoteView. Subclasses implement the three setters for the note, the editable
 * flag and the level, and keep the last two in mEditable and mLevel for their binding pass.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.pelvafen.benminote.ui.NoteView;

import app.ui.note.NoteEditorFragment;

public abstract class NoteEditBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final EditText noteInput;
    public final NoteView noteView;
    public final Spinner typeSpinner;
    public boolean mEditable;
    public int mLevel;

    public NoteEditBinding(Object bindingComponent, View root, int localFieldCount
        , EditText noteInput
        , Spinner typeSpinner
        , ImageView closeButton
        , NoteView noteView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.noteInput = noteInput;
        this.typeSpinner = typeSpinner;
        this.closeButton = closeButton;
        this.noteView = noteView;
    }
    public abstract void setNote(NoteEditorFragment note);
    public abstract void setEditable(boolean editable);
    public abstract void setLevel(int level);
}
