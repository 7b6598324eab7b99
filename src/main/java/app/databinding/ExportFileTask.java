package app.databinding;

import androidx.lifecycle.MutableLiveData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfDocument;
import app.layer.CanvasLayer;
import app.model.ParcelableRecord;
import app.notes.entity.NoteRecord;
import app.notes.entity.PageItem;
import bratafen.note.render.StrokeRenderer;
import java.io.File;
import java.util.List;

/**
 * Writes one note to a file in the user's folder: a PDF page when the name ends in ".pdf", a
 * PNG picture otherwise. Posts the file, or null when it could not be written.
 */
public class ExportFileTask implements Runnable {
    public final NoteRepository repository;
    public final Context context;
    public final ParcelableRecord record;
    public final String name;
    public final MutableLiveData<File> liveData;

    public ExportFileTask(NoteRepository repository, Context context, ParcelableRecord record, String name, MutableLiveData<File> liveData) {
        this.repository = repository;
        this.context = context;
        this.record = record;
        this.name = name;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        liveData.postValue(export(repository, context, record, name));
    }

    /** Writes the note to the named file in the user's folder; returns it, or null on failure. */
    public static File export(NoteRepository repository, Context context, ParcelableRecord record, String name) {
        NoteRecord note = (NoteRecord) record;
        List<PageItem> strokes = repository.database.getPathDao().getPagesByNote(note.id);
        List<CanvasLayer> layers = repository.loadPageDrawables(context, note.id);
        File file = new File(repository.getBackgroundFolder(context), name);
        if (!name.endsWith(".pdf")) {
            return repository.saveBitmap(StrokeRenderer.renderPage(strokes, layers, true), file, Bitmap.CompressFormat.PNG) ? file : null;
        }
        String paper = note.paper == null ? "paper01" : note.paper;
        Bitmap paperBitmap = paper.length() < 20
                ? repository.createDrawableBitmap(context, context.getResources().getIdentifier(paper, "drawable", context.getPackageName()))
                : BitmapFactory.decodeFile(paper);
        PdfDocument document = new PdfDocument();
        try {
            StrokeRenderer.exportPdfPage(document, strokes, layers, note.rotation, paperBitmap);
            return repository.writePdf(document, file) ? file : null;
        } finally {
            document.close();
        }
    }
}
