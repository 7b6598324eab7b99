/*
 * Handles Agree in the first-start dialog: stores the consent, closes the dialog and starts the
 * splash.
 */
package app.note.main.view;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pelvafen.benminote.ui.StartActivity;

/** Agree in the first-start dialog: stores the consent and goes on to the splash. */
public class PrivacyAgreeListener implements View.OnClickListener {
    public final StartActivity activity;
    public final AlertDialog dialog;

    public PrivacyAgreeListener(StartActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The consent is stored first, then the dialog closes and the logo and version text
        // appear. The splash timer runs last, and its onFinish enters the main screen.
        StartActivity.getPrefs(activity).setPrivacyPolicyAgreed(true);
        dialog.dismiss();
        activity.binding.logo.setVisibility(View.VISIBLE);
        activity.binding.versionText.setVisibility(View.VISIBLE);
        activity.splashTimer.start();
    }
}
