package app;

import app.databinding.NoteRepository;
import app.notes.entity.ImageData;
import java.util.List;
import java.util.Set;

/**
 * Stores the pictures now on a note; those shown before and since removed are deleted with the rest.
 */
public class SaveImagesTask implements Runnable {
    public final NoteRepository repository;
    public final int noteId;
    public final List<ImageData> images;
    public final Set<ImageData> seenImages;

    public SaveImagesTask(NoteRepository repository, int noteId, List<ImageData> images, Set<ImageData> seenImages) {
        this.repository = repository;
        this.noteId = noteId;
        this.images = images;
        this.seenImages = seenImages;
    }

    @Override
    public void run() {
        for (ImageData image : images) {
            image.noteId = noteId;
        }
        repository.database.getImageDao().deleteImagesByNote(noteId);
        repository.database.getImageDao().insertImages(images);
    }
}
