/*
 * Executor that posts each job through a main-looper Handler, so jobs run on the main thread in
 * posting order; the constructor argument is ignored.
 */
package app.cache;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs its jobs on the main thread. */
public class DataCache implements Executor {
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    public DataCache(Object unused) {
    }

    @Override
    public void execute(Runnable command) {
        mainThreadHandler.post(command);
    }
}
