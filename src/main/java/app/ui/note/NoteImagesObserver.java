package app.ui.note;

import androidx.lifecycle.Observer;

import java.util.List;

// Passes the observed image list to the owner's images view.
public class NoteImagesObserver implements Observer {
    public final NoteImagesOwner owner;

    public NoteImagesObserver(NoteImagesOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        // The value must be a List, because the cast is unchecked. A null value is passed on as it
        // is.
        List images = (List) value;
        NoteImagesOwner.getBinding(owner).noteImagesView.setNoteImages(images);
    }
}
