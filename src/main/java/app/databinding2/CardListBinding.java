/*
 * Abstract binding for a layout of six cards with an icon. It forwards construction to
 * ViewDataBinding, stores only the icon view from its arguments, and leaves the NoteEditFragment
 * item variable to subclasses through setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.note.NoteEditFragment;

public abstract class CardListBinding extends ViewDataBinding {
    public NoteEditFragment mItem;
    public final ImageView icon;

    public CardListBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , CardView card1
        , CardView card2
        , CardView card3
        , CardView card4
        , CardView card5
        , CardView card6
        , ImageView extraIcon
        ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }
    public abstract void setItem(NoteEditFragment item);
}
