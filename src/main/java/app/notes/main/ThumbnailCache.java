package app.notes.main;

import android.graphics.Bitmap;
import android.util.LruCache;

import app.databinding.NoteRepository;

/** The repository's note thumbnails, kept by key up to a size in KiB. */
public class ThumbnailCache extends LruCache<String, Bitmap> {
    public final NoteRepository repository;

    public ThumbnailCache(NoteRepository repository, int kiloBytes) {
        super(kiloBytes);
        this.repository = repository;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount() / 1024;
    }
}
