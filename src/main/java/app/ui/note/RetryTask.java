package app.ui.note;

/** After a failed cloud update, the list is loaded again a second later (RetryRunnable). */
public class RetryTask implements Runnable {
    public final NoteUpdateObserver request;

    public RetryTask(NoteUpdateObserver request) {
        this.request = request;
    }

    @Override
    public void run() {
        NoteListFragment.getHandler(request.owner.fragment).postDelayed(new RetryRunnable(this), 1000L);
    }
}
