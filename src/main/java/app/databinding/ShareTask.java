/*
 * Builds one tall PNG from several notes and hands its content Uri to an observer. For each record
 * it reads the note's pages from the path DAO and renders them with StrokeRenderer and the note's
 * drawables. It draws each page into a shared bitmap, then saves that bitmap in the repository's
 * background folder. The file becomes a FileProvider Uri whose authority is the package name. An
 * empty record list skips all drawing and still posts a list.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import androidx.core.content.FileProvider;
import app.model.ParcelableRecord;
import app.notes.entity.PageItem;
import bratafen.note.render.StrokeRenderer;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws the notes one below the other into one picture, writes it under the given name and posts
 * its shareable address (an empty list when it could not be written).
 */
public class ShareTask implements Runnable {
    public final NoteRepository repository;
    public final Context context;
    public final String name;
    public final List<? extends ParcelableRecord> records;
    public final MutableLiveData<ArrayList<Uri>> liveData;

    public ShareTask(NoteRepository repository, Context context, String name, List<? extends ParcelableRecord> records, MutableLiveData<ArrayList<Uri>> liveData) {
        this.repository = repository;
        this.context = context;
        this.name = name;
        this.records = records;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        ArrayList<Uri> uris = new ArrayList<>();
        if (!records.isEmpty()) {
            // The height is 1750 per note, so three notes give a 1080 by 5250 ARGB_8888 bitmap,
            // about 22.7 MB at four bytes per pixel.
            Bitmap merged = Bitmap.createBitmap(1080, 1750 * records.size(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(merged);
            for (int i = 0; i < records.size(); i++) {
                List<PageItem> strokes = repository.database.getPathDao().getPagesByNote(records.get(i).id);
                Bitmap page = StrokeRenderer.renderPage(strokes, repository.loadPageDrawables(context, records.get(i).id), true);
                // Note i's top edge sits at 1750 times i, so the second note starts at y = 1750
                // and pages never overlap.
                canvas.drawBitmap(page, 0, 1750 * i, null);
            }
            File file = new File(repository.getBackgroundFolder(context), name);
            if (repository.saveBitmap(merged, file, Bitmap.CompressFormat.PNG)) {
                uris.add(FileProvider.getUriForFile(context, context.getPackageName(), file));
            }
        }
        // postValue hands the list to the main thread, so observers get it there whichever thread
        // ran this task.
        liveData.postValue(uris);
    }
}
