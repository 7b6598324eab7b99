/*
 * Writes the chosen pen type into the user preferences through userPrefs, on whichever thread runs
 * the task.
 */
package app;

import app.databinding.NoteRepository;

/**
 * Keeps the chosen pen type.
 */
public class SelectPenTask implements Runnable {
    public final NoteRepository repository;
    public final int penType;

    public SelectPenTask(NoteRepository repository, int penType) {
        this.repository = repository;
        this.penType = penType;
    }

    @Override
    public void run() {
        repository.userPrefs.setPenType(penType);
    }
}
