/*
 * Wires the note editor's colour card: six swatches and a button that opens the full grid, all
 * driven by one variable, the NoteEditFragment item. setItem records the item, marks bit 0x1 and
 * requests a rebind; executeBindings then replaces every click listener, so the listeners match
 * the latest item. The constructor maps nine slots, the root plus eight views, hands them to
 * CardListBinding and keeps its own array of the swatch cards for the bind loop.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.pelvafen.benminote.R;

import app.ui.note.NoteEditFragment;

/**
 * Binding of layout color_picker: six colour swatches that set the pen colour, and a button that
 * opens the full colour grid.
 */
public class ColorPickerBinding extends CardListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.color_icon, 1);
        sViewsWithIds.put(R.id.color_card1, 2);
        sViewsWithIds.put(R.id.color_card2, 3);
        sViewsWithIds.put(R.id.color_card3, 4);
        sViewsWithIds.put(R.id.color_card4, 5);
        sViewsWithIds.put(R.id.color_card5, 6);
        sViewsWithIds.put(R.id.color_card6, 7);
        sViewsWithIds.put(R.id.color_more, 8);
    }
    /**
     * The same six CardViews also passed to CardListBinding, kept in slot order 2 to 7 so the bind
     * loop can walk them.
     */
    public final CardView[] cards;
    public final ImageView moreButton;
    public long mDirtyFlags = -1L;

    public ColorPickerBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    private ColorPickerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ImageView) bindings[1], (CardView) bindings[2], (CardView) bindings[3],
                (CardView) bindings[4], (CardView) bindings[5], (CardView) bindings[6], (CardView) bindings[7],
                (ImageView) bindings[8]);
        this.cards = new CardView[]{(CardView) bindings[2], (CardView) bindings[3], (CardView) bindings[4],
                (CardView) bindings[5], (CardView) bindings[6], (CardView) bindings[7]};
        this.moreButton = (ImageView) bindings[8];
        ((View) bindings[0]).setTag(null);
        root.setTag(R$id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(NoteEditFragment item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 0x1 marks the item as changed; invalidateAll uses 0x2 instead, and any non-zero
            // value makes hasPendingBindings report true.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The item is read before the flags are cleared, and no bit is checked: each pass rebuilds
        // all seven listeners from scratch.
        NoteEditFragment item = this.mItem;
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        for (CardView card : cards) {
            // A null item removes the listener; otherwise a click passes the swatch's own default
            // background colour to setPenColor, so recolouring a card in the layout changes the
            // pen colour it gives.
            card.setOnClickListener(item == null ? null
                    : v -> item.setPenColor(card.getCardBackgroundColor().getDefaultColor()));
        }
        // The grid popup is centred over the item's main binding root; both the popup and the root
        // are fetched at click time, not at bind time.
        moreButton.setOnClickListener(item == null ? null
                : v -> item.getGridPopupWindow().showAtLocation(item.mainBinding.getRoot(), Gravity.CENTER, 0, 0));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than adds bits; since executeBindings ignores which bits are set,
            // a pending 0x1 is simply covered by this pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
