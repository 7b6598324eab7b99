package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_replay.
 */
public class FragmentReplayBinding extends PlainLayoutBinding {
    public FragmentReplayBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
