package app.ui.note;

import b.o.s;
import app.layer.CanvasLayer;
import java.util.List;

/**
 * The page's pictures drawn under the ink.
 */
public class StickersObserver implements s {
    public final NoteEditFragment fragment;

    public StickersObserver(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object obj) {
        List<CanvasLayer> value = (List<CanvasLayer>) obj;
        fragment.mainBinding.noteView.setNoteImages(value);
    }
}
