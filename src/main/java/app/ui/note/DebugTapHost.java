package app.ui.note;

import android.view.View;

/** The view whose taps DebugTapListener counts; its toasts show on that view's context. */
public class DebugTapHost {
    public final View view;

    public DebugTapHost(View view) {
        this.view = view;
    }
}
