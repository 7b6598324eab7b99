package app.note.main.view;

import android.view.View;

import com.pelvafen.benminote.ui.StartActivity;

/** The privacy-policy link of the first-start dialog: opens the privacy page (about_id 1) over this screen. */
public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public PrivacyPolicyClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.enterMainWithMode(1);
    }
}
