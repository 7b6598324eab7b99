package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_addnotefolderpic.
 */
public class FragmentAddnotefolderpicBinding extends PlainLayoutBinding {
    public FragmentAddnotefolderpicBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
