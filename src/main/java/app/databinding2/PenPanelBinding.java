package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.note.NoteEditFragment;

/**
 * The editor's tool panel (view_panel_background, which is note_canvas_background), shown in the
 * tool popup that the pen selector opens.
 */
public abstract class PenPanelBinding extends ViewDataBinding {
    public NoteEditFragment fragment;

    public PenPanelBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setFragment(NoteEditFragment fragment);
}
