package app.note.main.view;

import android.view.View;

import com.pelvafen.benminote.ui.StartActivity;

/** The user-agreement link of the first-start dialog: opens the agreement page (about_id 2) over this screen. */
public class UserAgreementClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public UserAgreementClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.enterMainWithMode(2);
    }
}
