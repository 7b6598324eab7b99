package app.note.main.view;

import android.content.DialogInterface;

import com.pelvafen.benminote.ui.StartActivity;

/** The only button of the failed-signature dialog: it closes the app. */
public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final StartActivity activity;

    public ExitDialogListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}
