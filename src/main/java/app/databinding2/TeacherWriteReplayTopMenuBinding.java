package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout teacher_write_replay_top_menu.
 */
public class TeacherWriteReplayTopMenuBinding extends PlainLayoutBinding {
    /**
     * Passes the component and root straight to PlainLayoutBinding; nothing else is declared, so
     * all behaviour comes from that base.
     */
    public TeacherWriteReplayTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
