/*
 * Calls the static updatePageBackground with the note id and the fixed name "paper01", the same
 * name ExportFileTask uses when a note has no paper.
 */
package app.databinding;

/**
 * Gives a note the default paper again.
 */
public class ResetPageTask implements Runnable {
    public final NoteRepository repository;
    public final int id;

    public ResetPageTask(NoteRepository repository, int id) {
        this.repository = repository;
        this.id = id;
    }

    @Override
    public void run() {
        NoteRepository.updatePageBackground(repository, id, "paper01");
    }
}
