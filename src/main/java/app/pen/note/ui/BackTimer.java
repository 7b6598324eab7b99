package app.pen.note.ui;

import com.pelvafen.benminote.ui.MainActivity;

/** Ends the two-second window in which a second back press leaves the app. */
public class BackTimer implements Runnable {
    public final MainActivity activity;

    public BackTimer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backKeyPressedFlag = false;
    }
}
