/*
 * Base binding that carries a FolderItem header model and a UserModel for subclasses; its
 * constructor only passes its arguments to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.notes.entity.FolderItem;
import app.ui.UserModel;

public abstract class FragmentBaseBinding extends ViewDataBinding {
    public FolderItem headerModel;
    public UserModel userModel;

    public FragmentBaseBinding(Object bindingComponent, View view, int n) {
        super(bindingComponent, view, n);
    }
}
