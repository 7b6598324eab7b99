/*
 * Keeps the header's title view and a NoteDetailFragment field. This class never assigns the
 * fragment; only the setFragment a concrete subclass supplies stores it.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.note.NoteDetailFragment;

/**
 * Base of the background view page's header (backgroundmanagementview_top_menu): its title.
 */
public abstract class NoteItemBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public NoteDetailFragment fragment;

    public NoteItemBinding(Object component, View root, int localFieldCount, TextView tvTitle) {
        super(component, root, localFieldCount);
        this.tvTitle = tvTitle;
    }

    public abstract void setFragment(NoteDetailFragment fragment);
}
