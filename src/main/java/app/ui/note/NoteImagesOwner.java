package app.ui.note;

import androidx.fragment.app.Fragment;

import com.pelvafen.benminote.ui.NoteView;

/**
 * A page that shows a note's pictures on a note view (NoteImagesObserver feeds it).
 */
public class NoteImagesOwner extends Fragment {
    public final Views binding = new Views();

    public static class Views {
        public NoteView noteImagesView;
    }

    public static Views getBinding(NoteImagesOwner owner) {
        return owner.binding;
    }
}
