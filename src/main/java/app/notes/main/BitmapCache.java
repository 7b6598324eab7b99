package app.notes.main;

import android.graphics.Bitmap;
import android.util.LruCache;

import app.databinding.NoteRepository;

/** The repository's page bitmaps, kept by key up to a size in KiB. */
public class BitmapCache extends LruCache<String, Bitmap> {
    public final NoteRepository repository;

    public BitmapCache(NoteRepository repository, int kiloBytes) {
        super(kiloBytes);
        this.repository = repository;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount() / 1024;
    }
}
