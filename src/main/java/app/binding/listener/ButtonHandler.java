package app.binding.listener;

import android.view.View;

/**
 * A binding's click listener: hands the click on to the binding with the id of its source.
 */
public class ButtonHandler implements View.OnClickListener {
    public final ClickHandler handler;
    public final int sourceId;

    public ButtonHandler(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        handler.handleClick(sourceId, v);
    }

    /** The binding side of a ButtonHandler. */
    public interface ClickHandler {
        void handleClick(int sourceId, View v);
    }
}
