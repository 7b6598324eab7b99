package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.pen.note.ui.ActivityCallback;

/**
 * Base of the empty-list action (note_list_empty2): the toolbar binding's title, whose click goes
 * to the callback set here.
 */
public abstract class ClickableItemBaseBinding extends ToolbarBinding2 {
    public ClickableItemBaseBinding(Object component, View root, int localFieldCount, TextView titleText) {
        super(component, root, localFieldCount, titleText);
    }

    @Override
    public void setViewModel(ActivityCallback viewModel) {
        this.viewModel = viewModel;
    }
}
