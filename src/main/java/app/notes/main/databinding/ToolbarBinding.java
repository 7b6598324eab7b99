package app.notes.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.NoteEditorViewModel;

/** The four-button bottom bar (toolbar_bottom_fuction) as the group page sees it. */
public abstract class ToolbarBinding extends ViewDataBinding {
    public ToolbarBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setViewModel(NoteEditorViewModel viewModel);

    public void setListener(NoteEditorViewModel listener) {
        setViewModel(listener);
    }
}
