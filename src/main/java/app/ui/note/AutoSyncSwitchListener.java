package app.ui.note;

import android.widget.CompoundButton;

import bratafen.note.render.AppUtil;

/** The automatic cloud sync switch; switching it on starts a sync from the cloud's folders. */
public class AutoSyncSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final RecognitionFragment fragment;

    public AutoSyncSwitchListener(RecognitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (!button.isPressed()) {
            return;
        }
        AppUtil.syncEnabled = checked;
        fragment.tokenModel.setSyncEnabled(checked);
        if (checked) {
            fragment.syncCloudFolders();
        }
    }
}
