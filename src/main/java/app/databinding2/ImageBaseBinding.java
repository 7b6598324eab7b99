/*
 * Abstract binding that stores one ImageView and exposes a NoteEditorViewModel field for
 * subclasses, with construction passed straight to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.NoteEditorViewModel;

public abstract class ImageBaseBinding extends ViewDataBinding {
    public NoteEditorViewModel viewModel;
    public final ImageView icon;

    public ImageBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }
}
