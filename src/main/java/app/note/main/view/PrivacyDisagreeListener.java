/*
 * Handles Disagree in the first-start dialog: closes it and finishes the activity without storing
 * any consent.
 */
package app.note.main.view;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pelvafen.benminote.ui.StartActivity;

/** Disagree in the first-start dialog: leaves without storing the consent. */
public class PrivacyDisagreeListener implements View.OnClickListener {
    public final StartActivity activity;
    public final AlertDialog dialog;

    public PrivacyDisagreeListener(StartActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // finish ends only this activity, whereas ExitDialogListener calls finishAffinity.
        activity.finish();
    }
}
