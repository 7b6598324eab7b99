/*
 * Wraps a platform Dialog built from one inflated layout with a title, a message and two buttons.
 * Callers set the button texts and listeners, then call show. Each button runs its listener, if
 * any, and then closes the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelvafen.benminote.R;

/**
 * A two-button message dialog (simple_dialog). Each button runs its listener, if one is set, and
 * closes the dialog.
 */
public class ConfirmDialog {
    public final Dialog dialog;
    public final TextView titleView;
    public final TextView messageView;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;

    public ConfirmDialog(Context context) {
        // The layout is inflated with no parent, so its root's layout_ attributes are not applied;
        // the Dialog supplies the window.
        View root = LayoutInflater.from(context).inflate(R.layout.simple_dialog, null);
        titleView = root.findViewById(R.id.title);
        messageView = root.findViewById(R.id.message);
        cancelButton = root.findViewById(R.id.cancel);
        confirmButton = root.findViewById(R.id.confirm);
        dialog = new Dialog(context);
        dialog.setContentView(root);
        // The listener fields are read at click time, so a listener set after construction still
        // takes effect.
        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            // Dismissal follows the listener and happens even when no listener is set.
            dismiss();
        });
        confirmButton.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
            dismiss();
        });
    }

    /**
     * One flag controls both the back key and touches outside the dialog.
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setPositiveButton(String text, int color, View.OnClickListener listener) {
        confirmButton.setText(text);
        confirmButton.setTextColor(color);
        confirmListener = listener;
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        cancelButton.setText(text);
        cancelListener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // The guard makes a repeated call, or a call before show, do nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
