/*
 * Holds one finished stroke's points, color, width and type with its note id, and on run passes
 * them unchanged to the repository's addPage, which stores the stroke for that note.
 */
package app;

import app.databinding.NoteRepository;
import app.notes.entity.StrokePoint;
import java.util.List;

/**
 * Adds a finished stroke to a note after its last one.
 */
public class StrokeInsertTask implements Runnable {
    public final NoteRepository repository;
    public final int noteId;
    public final List<StrokePoint> points;
    public final int color;
    public final int width;
    public final int type;

    public StrokeInsertTask(NoteRepository repository, int noteId, List<StrokePoint> points, int color, int width, int type) {
        this.repository = repository;
        this.noteId = noteId;
        this.points = points;
        this.color = color;
        this.width = width;
        this.type = type;
    }

    @Override
    public void run() {
        repository.addPage(noteId, points, color, width, type);
    }
}
