/*
 * Abstract data-binding base whose only variable is a PhotoViewFragment; concrete subclasses pass
 * the view lookup through this constructor and implement setViewModel to record it.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.note.PhotoViewFragment;

public abstract class AbstractFragmentBinding extends ViewDataBinding {
    public PhotoViewFragment viewModel;

    public AbstractFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(PhotoViewFragment viewModel);
}
