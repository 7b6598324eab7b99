/*
 * Declares the views and variables of a note card binding: seven view references fixed at
 * construction and five public variables that the concrete subclass handles through the abstract
 * setters. The constructor hands component, root and local field count to ViewDataBinding, then
 * stores each view. How each variable reaches the views is left to the subclass's setter and
 * binding code.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.ParcelableRecord;
import app.notes.entity.NoteRecord;

import com.pelvafen.benminote.ui.InterceptImeEditText;

/**
 * Base of a note card in a list (note_item): the card, its text editor, the pin and check icons
 * and the expand panel.
 */
public abstract class BaseItemBinding extends ViewDataBinding {
    public final ImageView checkIcon;
    public final ImageView hintIcon;
    public final CardView card;
    public final InterceptImeEditText editor;
    public final LinearLayout expandPanel;
    public final ImageView touchTarget;
    public final ImageView markIcon;
    public ParcelableRecord state;
    public boolean focused;
    public boolean checked;
    public boolean expanded;
    public NoteRecord presenter;

    /**
     * localFieldCount passes straight through to ViewDataBinding, which uses it to size its
     * tracking of observed fields.
     */
    public BaseItemBinding(Object component, View root, int localFieldCount, ImageView checkIcon, ImageView hintIcon,
            CardView card, InterceptImeEditText editor, LinearLayout expandPanel, ImageView touchTarget,
            ImageView markIcon) {
        super(component, root, localFieldCount);
        this.checkIcon = checkIcon;
        this.hintIcon = hintIcon;
        this.card = card;
        this.editor = editor;
        this.expandPanel = expandPanel;
        this.touchTarget = touchTarget;
        this.markIcon = markIcon;
    }

    /**
     * Each abstract setter is implemented by the concrete binding; nothing here writes the public
     * field of the same name.
     */
    public abstract void setState(ParcelableRecord state);

    public abstract void setFocused(boolean focused);

    public abstract void setChecked(boolean checked);

    public abstract void setExpanded(boolean expanded);

    public abstract void setPresenter(NoteRecord presenter);
}
