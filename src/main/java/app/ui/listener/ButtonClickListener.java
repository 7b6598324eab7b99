package app.ui.listener;

import android.view.View;

/** The click listener that the bindings give their views: it hands each click to the binding. */
public class ButtonClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int sourceId;

    public ButtonClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.handleClick(sourceId, view);
    }

    /** A binding answers under any of these names; each hands on to the next. */
    public interface ClickCallback {
        default void handleClick(int sourceId, View view) {
            onCallbackClick(sourceId, view);
        }

        default void onCallbackClick(int sourceId, View view) {
            _internalCallbackOnClick(sourceId, view);
        }

        default void _internalCallbackOnClick(int sourceId, View view) {
        }
    }

    public interface Listener extends ClickCallback {
    }
}
