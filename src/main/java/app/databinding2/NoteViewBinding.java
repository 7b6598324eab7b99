/*
 * Abstract binding base whose constructor passes the component, root view and observed-field count
 * to ViewDataBinding and keeps none of the views it receives.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelvafen.benminote.ui.NoteView;

public abstract class NoteViewBinding extends ViewDataBinding {
    public NoteViewBinding(Object bindingComponent, View view, int n, TextView view2, TextView textView, NoteView noteView) {
        super(bindingComponent, view, n);
    }
}
