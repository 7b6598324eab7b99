package app.ui.note;

import android.Manifest;
import android.view.View;

/**
 * The grant button of the camera explanation asks for the camera permission.
 */
public class ConfirmListener implements View.OnClickListener {
    public final NoteEditFragment fragment;

    public ConfirmListener(NoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
    }
}
