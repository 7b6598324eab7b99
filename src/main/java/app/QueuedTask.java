package app;

import app.databinding.NoteRepository;

/**
 * Runs a view model's stroke task on the disk executor, after the redo history was dropped.
 */
public class QueuedTask implements Runnable {
    public final NoteRepository repository;
    public final Runnable task;

    public QueuedTask(NoteRepository repository, Runnable task) {
        this.repository = repository;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
