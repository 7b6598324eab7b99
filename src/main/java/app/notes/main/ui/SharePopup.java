/*
 * Shows a full-width popup of share choices at the bottom of the activity's window. Each choice
 * stores its platform name and reports a share type to the listener. The caller then fills images
 * and url and calls share, which builds a send intent and opens the system chooser. images, url
 * and platform stay set between shares.
 */
package app.notes.main.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pelvafen.benminote.R;

import java.util.ArrayList;

/**
 * The share choices of the group page (share_dialog): the notes as one long picture (type 1),
 * as single pictures (type 2), as a QR code of their upload (type 1 with platform "qr_code"), or
 * as a link with the first picture (type 4); cancel is type 3. What is chosen goes out through
 * the system share sheet.
 */
public class SharePopup {
    /**
     * Static, so it is shared by every popup. Here only hide changes it, setting it to false.
     */
    public static boolean isSharing;

    public final Context context;
    public final PopupWindow popup;
    public OnPlatformSelected onPlatformSelected;
    /**
     * Stays empty until a choice is clicked. Cancel sets it back to "".
     */
    public String platform = "";
    public final ArrayList<Uri> images = new ArrayList<>();
    public String url;

    public interface OnPlatformSelected {
        void onSelected(int shareType);
    }

    public SharePopup(Context context) {
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.share_dialog, null);
        // The focusable flag lets the popup take touches and the back key.
        popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        choice(root, R.id.share_merged, 1, "image");
        choice(root, R.id.share_pictures, 2, "image");
        // This choice uses the same type as the merged picture, so the listener can tell the two
        // apart only through getSharePlatform.
        choice(root, R.id.share_qrcode, 1, "qr_code");
        choice(root, R.id.share_link, 4, "link");
        choice(root, R.id.img_cancel, 3, "");
    }

    private void choice(View root, int id, int shareType, String name) {
        // platform is set before the listener runs, so getSharePlatform already gives this choice
        // inside the callback.
        root.findViewById(id).setOnClickListener(v -> {
            platform = name;
            if (onPlatformSelected != null) {
                onPlatformSelected.onSelected(shareType);
            }
        });
    }

    public SharePopup setCancelable(boolean cancelable) {
        // Touches outside close the popup only when cancelable is true.
        popup.setOutsideTouchable(cancelable);
        return this;
    }

    public SharePopup setOnPlatformSelected(OnPlatformSelected listener) {
        onPlatformSelected = listener;
        return this;
    }

    public String getSharePlatform() {
        return platform;
    }

    public void show() {
        // The context must be an Activity, or this cast throws.
        View anchor = ((Activity) context).getWindow().getDecorView();
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void hide() {
        isSharing = false;
        popup.dismiss();
    }

    public SharePopup shareUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Adds to the list, whereas shareImages replaces the whole list.
     */
    public SharePopup shareImage(Uri uri) {
        images.add(uri);
        return this;
    }

    public SharePopup shareImages(ArrayList<Uri> uris) {
        images.clear();
        images.addAll(uris);
        return this;
    }

    /** Takes the pictures and sends them at once from the given context. */
    public void shareImages(Context from, ArrayList<Uri> uris) {
        shareImages(uris);
        send(from);
    }

    public void share() {
        send(context);
    }

    private void send(Context from) {
        Intent intent;
        // Two or more pictures are sent as one list, a single picture as one stream, and no
        // picture as plain text.
        if (images.size() > 1) {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("image/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(images));
        } else if (images.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, images.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
        }
        // The link rides along as text with any of the three.
        if (url != null) {
            intent.putExtra(Intent.EXTRA_TEXT, url);
        }
        // Lets the receiving app read the content URIs of the pictures.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, null);
        // An Activity starts the chooser in its own task; any other context needs NEW_TASK, or
        // startActivity throws.
        if (!(from instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(chooser);
    }
}
