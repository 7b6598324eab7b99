/*
 * Keeps the views of the group page's more-menu, each handed in once through the constructor and
 * held in a final field. A caller can then attach click handlers and change the labels and the
 * icon after inflating. The class carries no bound values of its own.
 */
package app.notes.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding of the group page's more-menu (group_option): rename, encrypt, favourite, delete. */
public abstract class PopupBinding extends ViewDataBinding {
    public final View renameItem;
    public final View encryptItem;
    /**
     * Kept apart from encryptItem so its text can be set on its own.
     */
    public final TextView encryptLabel;
    public final View favoriteItem;
    public final ImageView favoriteIcon;
    public final TextView favoriteLabel;
    public final View deleteItem;

    public PopupBinding(Object component, View root, int localFieldCount, View renameItem, View encryptItem,
            TextView encryptLabel, View favoriteItem, ImageView favoriteIcon, TextView favoriteLabel, View deleteItem) {
        super(component, root, localFieldCount);
        this.renameItem = renameItem;
        this.encryptItem = encryptItem;
        this.encryptLabel = encryptLabel;
        this.favoriteItem = favoriteItem;
        this.favoriteIcon = favoriteIcon;
        this.favoriteLabel = favoriteLabel;
        this.deleteItem = deleteItem;
    }
}
