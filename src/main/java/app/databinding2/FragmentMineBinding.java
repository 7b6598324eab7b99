/*
 * Pushes the profile page's state into its fourteen id-mapped views: name and email text, a
 * switch, the logout button label, the visibility of the device list, battery icon and Wi-Fi tips,
 * sync progress, and two click handlers. The values come from fields of
 * FragmentRecognitionBinding. executeBindings reads them on each pass rather than observing them,
 * so a rebind must be requested after one changes. Bit 1 of mDirtyFlags, set by invalidateAll, is
 * the only bit used.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.FragmentRecognitionBinding;
import com.pelvafen.benminote.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of layout fragment_mine.
 */
public class FragmentMineBinding extends FragmentRecognitionBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 keeps hasPendingBindings true until the first pass.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.avatar_small_image, 2);
        sViewsWithIds.put(R.id.nickname_text, 3);
        sViewsWithIds.put(R.id.email_text, 4);
        sViewsWithIds.put(R.id.device_list, 5);
        sViewsWithIds.put(R.id.device_name_text, 6);
        sViewsWithIds.put(R.id.device_mac_text, 7);
        sViewsWithIds.put(R.id.battery_image, 8);
        sViewsWithIds.put(R.id.recognition_switch, 9);
        sViewsWithIds.put(R.id.auto_sync_switch, 10);
        sViewsWithIds.put(R.id.sync_progress, 11);
        sViewsWithIds.put(R.id.wifi_tips, 12);
        sViewsWithIds.put(R.id.bind_device_button, 13);
        sViewsWithIds.put(R.id.logout_button, 14);
    }

    public FragmentMineBinding(DataBindingComponent component, View root) {
        // 15 slots: slot 0 plus the fourteen ids above, in the super constructor's argument order.
        this(component, root, ViewDataBinding.mapBindings(component, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentMineBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 0 observable slots, matching the absence of updateRegistration calls.
        super(component, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (ImageView) bindings[8], (Switch) bindings[9], (Switch) bindings[10], (ProgressBar) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R$id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // These lines run on every pass regardless of flags, so the views reflect the fields as
        // they are at rebind time.
        TextViewBindingAdapter.setText(nicknameText, nickname);
        TextViewBindingAdapter.setText(emailText, email);
        recognitionSwitch.setChecked(mRecognitionEnabled);
        logoutButton.setText(mLoggedIn ? R.string.mine_logout : R.string.mine_login);
        // Both conditions must hold: for example, deviceEnabled true with hidden true gives GONE.
        deviceList.setVisibility(deviceEnabled && !hidden ? View.VISIBLE : View.GONE);
        // Either connection flag alone is enough to show the icon.
        batteryImage.setVisibility(mPenConnected || connected ? View.VISIBLE : View.GONE);
        wifiTips.setVisibility(showWifiTips ? View.VISIBLE : View.GONE);
        syncProgressBar.setProgress(syncProgress);
        // Listeners are installed only on a full rebind (bit 1); clickHandler is read at click
        // time, so while it is null a click does nothing.
        if ((dirtyFlags & 1L) != 0L) {
            bindDeviceButton.setOnClickListener(v -> {
                if (clickHandler != null) {
                    clickHandler.checkDeviceBinding();
                }
            });
        }
        if ((dirtyFlags & 1L) != 0L) {
            logoutButton.setOnClickListener(v -> {
                if (clickHandler != null) {
                    clickHandler.resetSession(v);
                }
            });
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
