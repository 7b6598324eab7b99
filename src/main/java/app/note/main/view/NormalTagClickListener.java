/*
 * Passes a click on a chip at a fixed position to the TagsView's TagListener.
 */
package app.note.main.view;

import android.view.View;

import com.pelvafen.benminote.ui.TagsView;

/**
 * A click on a list chip reports the click.
 */
public class NormalTagClickListener implements View.OnClickListener {
    public final TagsView tagsView;
    public final int index;

    public NormalTagClickListener(TagsView tagsView, int index) {
        this.tagsView = tagsView;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The tag is looked up at click time, and with no listener set the click is dropped.
        TagListener listener = TagsView.getTagListener(tagsView);
        if (listener != null) {
            listener.onTagClick(index, tagsView.getTags().get(index));
        }
    }
}
