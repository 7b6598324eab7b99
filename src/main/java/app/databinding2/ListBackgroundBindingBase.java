/*
 * Base for the background management list's binding: it keeps the RecyclerView and a selected
 * flag, and leaves selection, item model and highlight handling to subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pen.note.ui.ScreenConfig;

/**
 * Base of the background management list (fragment_backgroundmanagement): the list, grayed while
 * its items are being edited.
 */
public abstract class ListBackgroundBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /**
     * Public and not written by this base; a subclass's setSelected decides whether it follows the
     * argument.
     */
    public boolean selected;

    public ListBackgroundBindingBase(Object component, View root, int localFieldCount, RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setItemModel(ScreenConfig itemModel);

    public abstract void setHighlighted(boolean highlighted);

    /**
     * Editing and selection are one state here: setEditing(true) does exactly what
     * setSelected(true) does.
     */
    public void setEditing(boolean editing) {
        setSelected(editing);
    }
}
