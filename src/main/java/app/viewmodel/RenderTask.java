package app.viewmodel;

import android.os.Handler;
import android.os.Looper;

import com.pelvafen.benminote.ui.NoteView;

import java.util.List;

import app.notes.entity.PageItem;

/** Draws the strokes into the note's view; the view is drawn on the main thread. */
public class RenderTask implements Runnable {
    public final NoteViewModel viewModel;
    public final NoteView view;
    public final List<PageItem> notes;

    public RenderTask(NoteViewModel viewModel, NoteView view, List<PageItem> notes) {
        this.viewModel = viewModel;
        this.view = view;
        this.notes = notes;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> viewModel.renderNote(view, notes));
    }
}
