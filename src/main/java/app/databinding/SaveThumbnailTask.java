/*
 * Forwards the note id and both bitmaps to the repository's saveThumbnail with the last argument
 * fixed to false. Nothing is posted, so callers get no signal when the work is done.
 */
package app.databinding;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Builds and stores a note's list thumbnail, marking the note changed.
 */
public class SaveThumbnailTask implements Runnable {
    public final NoteRepository repository;
    public final Context context;
    public final int id;
    public final Bitmap bitmap;
    public final Bitmap strokeBitmap;

    public SaveThumbnailTask(NoteRepository repository, Context context, int id, Bitmap bitmap, Bitmap strokeBitmap) {
        this.repository = repository;
        this.context = context;
        this.id = id;
        this.bitmap = bitmap;
        this.strokeBitmap = strokeBitmap;
    }

    @Override
    public void run() {
        repository.saveThumbnail(context, id, bitmap, strokeBitmap, false);
    }
}
