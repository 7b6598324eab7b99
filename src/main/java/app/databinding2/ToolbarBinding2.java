/*
 * Base for toolbar bindings that keeps the title TextView and an ActivityCallback viewModel, which
 * a subclass sets through setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.pen.note.ui.ActivityCallback;

public abstract class ToolbarBinding2 extends ViewDataBinding {
    public ActivityCallback viewModel;
    public final TextView titleText;

    public ToolbarBinding2(Object bindingComponent, View view, int n, TextView textView) {
        super(bindingComponent, view, n);
        this.titleText = textView;
    }

    public abstract void setViewModel(ActivityCallback activityCallback);
}
