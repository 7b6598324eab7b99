/*
 * Binds the account link screen's panel and two platform check boxes to two booleans, mVisible and
 * mEnabled, and forwards clicks to an AccountBindFragment. Each setter stores its value and calls
 * invalidateAll, and executeBindings redraws everything from the current fields with no per-bit
 * checks. The first box reflects mVisible and the second mEnabled, so each flag also serves as
 * that platform's linked state when a click is handled.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import app.ui.note.AccountBindFragment;

import com.pelvafen.benminote.R;

/**
 * Binding of layout fragment_account_bind: the bind panel follows the visible and enabled flags.
 */
public class FragmentAccountBindBinding extends ToggleBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout bindPanel;
    public final CheckBox wechatToggle;
    public final CheckBox qqToggle;

    static {
        sViewsWithIds.put(R.id.bind_panel, 1);
        sViewsWithIds.put(R.id.wechat, 2);
        sViewsWithIds.put(R.id.qq, 3);
    }

    public FragmentAccountBindBinding(DataBindingComponent component, View root) {
        // Four slots: the root at 0 plus the three ids mapped above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentAccountBindBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.bindPanel = (LinearLayout) bindings[1];
        this.wechatToggle = (CheckBox) bindings[2];
        this.qqToggle = (CheckBox) bindings[3];
        ((View) bindings[0]).setTag(null);
        root.setTag(R$id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setVisible(boolean visible) {
        this.mVisible = visible;
        invalidateAll();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        invalidateAll();
    }

    @Override
    public void setItemState(AccountBindFragment itemState) {
        this.mItemState = itemState;
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // With mVisible false the whole panel is gone, so the boxes inside it are only seen while
        // it is true.
        bindPanel.setVisibility(mVisible ? View.VISIBLE : View.GONE);
        bindPanel.setEnabled(mEnabled);
        wechatToggle.setChecked(mVisible);
        qqToggle.setChecked(mEnabled);
        // A click links the platform when it is not linked, else asks to unlink it.
        wechatToggle.setOnClickListener(v -> toggle("Wechat", mVisible));
        qqToggle.setOnClickListener(v -> toggle("QQ", mEnabled));
    }

    void toggle(String platform, boolean bound) {
        // Re-sets the current visibility only to trigger invalidateAll, which resets both boxes'
        // checked state to the flags after the click has toggled the box.
        setVisible(mVisible);
        // The bound value is read at click time; for example with mVisible true a Wechat click
        // calls unbindPlatform("Wechat"). With no item state set, a click only rebinds.
        if (mItemState != null && bound) {
            mItemState.unbindPlatform(platform);
        } else if (mItemState != null) {
            mItemState.bindPlatform(platform);
        }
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
