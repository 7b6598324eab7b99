package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelvafen.benminote.ui.NoteView;

import app.ui.note.NoteEditFragment;
import app.viewmodel.NoteViewModel;

/**
 * The note editor page (fragment_note_edit, which is note_edit_fragment): the writing view over
 * the page view that holds the paper and a downloaded note's strokes, and the tool bar.
 */
public abstract class NoteEditPageBinding extends ViewDataBinding {
    public final NoteView noteView;
    public final NoteView pageListView;
    public final NoteEditToolbar toolbar;
    public NoteViewModel viewModel;
    public NoteEditFragment fragment;
    public int barMode;
    public String paperStyle;
    public String paperName;

    public NoteEditPageBinding(Object component, View root, int localFieldCount, NoteView noteView,
            NoteView pageListView, NoteEditToolbar toolbar) {
        super(component, root, localFieldCount);
        this.noteView = noteView;
        this.pageListView = pageListView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(NoteViewModel viewModel);

    public abstract void setFragment(NoteEditFragment fragment);

    public abstract void setBarMode(int barMode);

    public abstract void setPaperStyle(String paperStyle);

    public abstract void setPaperName(String paperName);
}
