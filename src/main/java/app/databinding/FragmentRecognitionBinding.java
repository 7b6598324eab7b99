/*
 * Holds the views of the page and the variables that its layout expressions read. Each setter
 * stores one variable and then calls invalidateAll, which marks every binding dirty and requests a
 * rebind, so the views show the new value only after that rebind. The class is abstract, and a
 * concrete subclass does the actual view updates from these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.note.RecognitionFragment;

/**
 * Binding of the "mine" page: the account, the pen device with its battery, and the recognition and sync switches.
 */
public abstract class FragmentRecognitionBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final ImageView avatarSmallImage;
    public final TextView nicknameText;
    public final TextView emailText;
    public final RecyclerView deviceList;
    public final TextView deviceNameText;
    public final TextView deviceMacText;
    public final ImageView batteryImage;
    public final Switch recognitionSwitch;
    public final Switch autoSyncSwitch;
    public final ProgressBar syncProgressBar;
    public final TextView wifiTips;
    public final TextView bindDeviceButton;
    public final TextView logoutButton;
    /**
     * fragment and clickHandler are both typed as RecognitionFragment but are separate variables
     * with separate setters, so setting one does not set the other.
     */
    public RecognitionFragment fragment;
    public RecognitionFragment clickHandler;
    /**
     * These are plain public fields, so writing them directly skips invalidateAll and the views
     * keep their old values until some later rebind. Use the setters instead.
     */
    public boolean mPenConnected;
    public boolean mRecognitionEnabled;
    public boolean mLoggedIn;
    public boolean hidden;
    public boolean deviceEnabled;
    public boolean connected;
    public boolean showWifiTips;
    public int syncProgress;
    public String email;
    public String nickname;
    public int pageMode;

    /**
     * component, root and localFieldCount go straight to ViewDataBinding. The views are stored in
     * final fields and stay fixed for the binding's life, while the variables below may change.
     */
    public FragmentRecognitionBinding(Object component, View root, int localFieldCount, ImageView avatarImage, ImageView avatarSmallImage, TextView nicknameText, TextView emailText, RecyclerView deviceList, TextView deviceNameText, TextView deviceMacText, ImageView batteryImage, Switch recognitionSwitch, Switch autoSyncSwitch, ProgressBar syncProgressBar, TextView wifiTips, TextView bindDeviceButton, TextView logoutButton) {
        super(component, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.avatarSmallImage = avatarSmallImage;
        this.nicknameText = nicknameText;
        this.emailText = emailText;
        this.deviceList = deviceList;
        this.deviceNameText = deviceNameText;
        this.deviceMacText = deviceMacText;
        this.batteryImage = batteryImage;
        this.recognitionSwitch = recognitionSwitch;
        this.autoSyncSwitch = autoSyncSwitch;
        this.syncProgressBar = syncProgressBar;
        this.wifiTips = wifiTips;
        this.bindDeviceButton = bindDeviceButton;
        this.logoutButton = logoutButton;
    }

    /**
     * Storing the fragment changes nothing on screen by itself; invalidateAll makes the next
     * rebind read the new value.
     */
    public void setFragment(RecognitionFragment fragment) {
        this.fragment = fragment;
        invalidateAll();
    }

    public void setClickHandler(RecognitionFragment clickHandler) {
        this.clickHandler = clickHandler;
        invalidateAll();
    }

    public void setPenConnected(boolean mPenConnected) {
        this.mPenConnected = mPenConnected;
        invalidateAll();
    }

    public void setRecognitionEnabled(boolean mRecognitionEnabled) {
        this.mRecognitionEnabled = mRecognitionEnabled;
        invalidateAll();
    }

    public void setLoggedIn(boolean mLoggedIn) {
        this.mLoggedIn = mLoggedIn;
        invalidateAll();
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        invalidateAll();
    }

    public void setDeviceEnabled(boolean deviceEnabled) {
        this.deviceEnabled = deviceEnabled;
        invalidateAll();
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
        invalidateAll();
    }

    public void setShowWifiTips(boolean showWifiTips) {
        this.showWifiTips = showWifiTips;
        invalidateAll();
    }

    /**
     * No range is enforced here, and the progress value is stored exactly as given.
     */
    public void setSyncProgress(int syncProgress) {
        this.syncProgress = syncProgress;
        invalidateAll();
    }

    /**
     * null is stored as given; how a null email or nickname appears depends on the code that reads
     * it during rebind.
     */
    public void setEmail(String email) {
        this.email = email;
        invalidateAll();
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        invalidateAll();
    }

    /**
     * No range check is made, so any int is kept as the page mode.
     */
    public void setPageMode(int pageMode) {
        this.pageMode = pageMode;
        invalidateAll();
    }
}
