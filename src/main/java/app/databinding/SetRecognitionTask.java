/*
 * When run, copies the flag into the static AppUtil.recognitionEnabled, so the setting applies
 * process-wide; this task writes nothing to the database.
 */
package app.databinding;

import bratafen.note.render.AppUtil;

/**
 * Switches handwriting recognition on or off.
 */
public class SetRecognitionTask implements Runnable {
    public final NoteRepository repository;
    public final boolean flag;

    public SetRecognitionTask(NoteRepository repository, boolean flag) {
        this.repository = repository;
        this.flag = flag;
    }

    @Override
    public void run() {
        AppUtil.recognitionEnabled = flag;
    }
}
