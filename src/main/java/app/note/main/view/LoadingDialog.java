/*
 * Shows a full-window overlay with a centred ProgressBar on a translucent backdrop, set up once in
 * the constructor and removed again through dismiss. It builds no window itself: the caller must
 * add view to windowManager with layoutParams, and dismiss takes the view off only while it is
 * still attached.
 */
package app.note.main.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A full-window loading overlay. The caller adds {@code view} to {@code windowManager} with
 * {@code layoutParams}; dismiss() and hide() take it away again.
 */
public class LoadingDialog {
    public final WindowManager windowManager;
    public final View view;
    public final WindowManager.LayoutParams layoutParams;

    public LoadingDialog(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        FrameLayout mask = new FrameLayout(context);
        mask.setBackgroundColor(0x66000000);
        // Being clickable, the mask consumes touches inside the overlay, so the screen behind it
        // does not react while loading.
        mask.setClickable(true);
        mask.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        view = mask;
        // Flags of 0 leave the window focusable and touchable, and TRANSLUCENT keeps the
        // backdrop's alpha visible.
        layoutParams = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION, 0, PixelFormat.TRANSLUCENT);
    }

    public void dismiss() {
        // A view with no parent was never added or is already gone, and removeView would throw for
        // it.
        if (view.getParent() != null) {
            windowManager.removeView(view);
        }
    }

    public void hide() {
        dismiss();
    }
}
