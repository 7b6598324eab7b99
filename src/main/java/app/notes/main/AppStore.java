package app.notes.main;

import app.cache.DataCache;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's executors: one thread for the disk, so its jobs run in order, a small pool for the
 * network, and the main thread.
 */
public class AppStore {
    public final Executor diskExecutor;
    public final Executor networkExecutor;
    public final Executor mainThread;

    public AppStore() {
        this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3), new DataCache(null));
    }

    public AppStore(Executor diskExecutor, Executor networkExecutor, Executor mainThread) {
        this.diskExecutor = diskExecutor;
        this.networkExecutor = networkExecutor;
        this.mainThread = mainThread;
    }
}
