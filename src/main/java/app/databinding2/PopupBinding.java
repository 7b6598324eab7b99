package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.ParcelableRecord;
import app.ui.note.NoteDetailFragment;

/**
 * Base of the popup that shows one picture of a background large (photoview, inflated as popup by
 * NoteDetailFragment), with the picture's number.
 */
public abstract class PopupBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView indexText;
    public NoteDetailFragment fragment;
    public ParcelableRecord note;
    public String index;

    public PopupBinding(Object component, View root, int localFieldCount, ImageView image, TextView indexText) {
        super(component, root, localFieldCount);
        this.image = image;
        this.indexText = indexText;
    }

    public abstract void setFragment(NoteDetailFragment fragment);

    public abstract void setNote(ParcelableRecord note);

    public abstract void setIndex(String index);
}
