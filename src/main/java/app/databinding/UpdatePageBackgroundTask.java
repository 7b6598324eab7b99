/*
 * Defers to the static NoteRepository.updatePageBackground with this repository, the note id and
 * the paper name. The work runs on whatever thread runs this task.
 */
package app.databinding;

/**
 * Gives a note the named paper.
 */
public class UpdatePageBackgroundTask implements Runnable {
    public final NoteRepository repository;
    public final int id;
    public final String paper;

    public UpdatePageBackgroundTask(NoteRepository repository, int id, String paper) {
        this.repository = repository;
        this.id = id;
        this.paper = paper;
    }

    @Override
    public void run() {
        NoteRepository.updatePageBackground(repository, id, paper);
    }
}
