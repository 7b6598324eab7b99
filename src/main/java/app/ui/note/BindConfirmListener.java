package app.ui.note;

import android.view.View;

/** The bind dialog's confirm: the pen is bound to the account. */
public class BindConfirmListener implements View.OnClickListener {
    public final RecognitionFragment fragment;

    public BindConfirmListener(RecognitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.checkDeviceBinding();
    }
}
