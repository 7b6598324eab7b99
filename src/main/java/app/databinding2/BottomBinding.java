package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.note.NoteEditFragment;

/**
 * The editor's bar as NoteEditFragment sets it up (view_toolbar_bottom, which is note_top_menu):
 * the eraser state marks the record button, background mode switches the record and replay
 * icons, and a background-download page is not in realtime mode.
 */
public abstract class BottomBinding extends ViewDataBinding {
    public Integer count;
    public LiveData<Boolean> libraryState;
    public boolean backgroundMode;

    public BottomBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setFragment(NoteEditFragment fragment);

    public abstract void setChecked(boolean checked);

    public abstract void setVisibleFlag(boolean visible);

    public abstract void setSelectionMode(boolean selectionMode);

    public void setFlag(boolean flag) {
        setVisibleFlag(flag);
    }

    public void setEraserFlag(boolean eraser) {
        setChecked(eraser);
    }

    public void setEraserMode(boolean eraser) {
        setChecked(eraser);
    }

    public void setBackgroundMode(boolean background) {
        backgroundMode = background;
        setSelectionMode(background);
    }

    public boolean isRealtimeMode() {
        return !backgroundMode;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setLibraryState(LiveData<Boolean> state) {
        this.libraryState = state;
    }
}
