package app.ui.note;

import android.widget.CompoundButton;

import bratafen.note.render.AppUtil;

/**
 * The recognition switch: switching it on goes through the pen binding (checkDeviceBinding, which
 * keeps recognition off until the server allows it); switching it off turns recognition off.
 */
public class RecognitionSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final RecognitionFragment fragment;

    public RecognitionSwitchListener(RecognitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (!button.isPressed() || checked == fragment.binding.mRecognitionEnabled) {
            return;
        }
        if (checked) {
            fragment.checkDeviceBinding();
            button.setChecked(fragment.binding.mRecognitionEnabled);
        } else {
            fragment.tokenModel.setRecognitionEnabled(false);
            AppUtil.recognitionEnabled = false;
            fragment.binding.setRecognitionEnabled(false);
        }
    }
}
