/*
 * Binds a scrolling detail layout. It maps fifteen view slots, hands ten of them to
 * ViewBindingBase and keeps the scroll view plus two rows with their text views. After
 * invalidateAll sets bit 0x10 and requests a rebind, executeBindings attaches the two row click
 * handlers. It then writes the title into infoText and the scale, followed by M, into actionText.
 * Row clicks reach handleClick through ButtonHandler ids 1 and 2.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.pelvafen.benminote.R;
import com.pelvafen.benminote.core.TouchImageView;

import app.binding.listener.ButtonHandler;
import app.ui.note.ScrollItemState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ScrollDetailBinding extends ViewBindingBase implements ButtonHandler.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ten view ids to slots 5 to 14 of the fifteen-slot array. Slots 0 to 4 come from the
     * layout's binding tags and become the scroll view, the two rows and their texts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.root_layout, 5);
        sViewsWithIds.put(R.id.base_view, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.bottom_image, 8);
        sViewsWithIds.put(R.id.top_text, 9);
        sViewsWithIds.put(R.id.line_0, 10);
        sViewsWithIds.put(R.id.top_image, 11);
        sViewsWithIds.put(R.id.bottom_text, 12);
        sViewsWithIds.put(R.id.bottom_text1, 13);
        sViewsWithIds.put(R.id.line_1, 14);
    }

    /**
     * executeBindings tests 0x4 for the info text, 0x8 for the size text and 0x10 as the full
     * invalidate. The initial -1 is replaced by 0x10 in the constructor.
     */
    public long mDirtyFlags = -1L;
    public final ScrollView scrollView;
    public final LinearLayout infoRow;
    public final TextView infoText;
    public final LinearLayout actionRow;
    public final TextView actionText;
    public final View.OnClickListener infoClickListener;
    public final View.OnClickListener actionClickListener;

    public ScrollDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ScrollDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TouchImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[10]
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[12]
                , (WebView) bindings[9]
                , (WebView) bindings[13]
        );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.infoRow = (LinearLayout) bindings[1];
        this.infoRow.setTag(null);
        this.infoText = (TextView) bindings[2];
        this.infoText.setTag(null);
        this.actionRow = (LinearLayout) bindings[3];
        this.actionRow.setTag(null);
        this.actionText = (TextView) bindings[4];
        this.actionText.setTag(null);
        root.setTag(R$id.dataBinding, this);
        // Ids 1 and 2 are what handleClick receives for the info row and the action row. These
        // listeners are attached only in executeBindings.
        infoClickListener = new ButtonHandler(this, 1);
        actionClickListener = new ButtonHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // The state offers no handler to call, so either click does nothing.
        switch(sourceId) {
            case 1: {
                break;
            }
            case 2: {
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so a bit set during the pass survives for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScrollItemState ScrollState = this.viewModel;
        String Text = this.title;
        float SizeInMb = this.scale;

        long textDirty = dirtyFlags & 0x14L;
        String sizeText = null;
        // String concatenation turns a null title into the text null rather than an empty view.
        String infoString = textDirty != 0 ? "" + Text : null;
        long sizeDirty = dirtyFlags & 0x18L;
        if (sizeDirty != 0) {
            // Float concatenation gives, for example, 2.5f as 2.5M and 3f as 3.0M.
            sizeText = SizeInMb + "M";
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers, so
        // they are in place after the first pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.infoRow.setOnClickListener(infoClickListener);
            this.actionRow.setOnClickListener(actionClickListener);
        }
        if (textDirty != 0) {
            TextViewBindingAdapter.setText(infoText, infoString);
        }
        if (sizeDirty != 0) {
            TextViewBindingAdapter.setText(actionText, sizeText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
