package app.note.main.view;

import android.view.View;

import com.pelvafen.benminote.ui.TagsView;

/**
 * A click on a chip in delete mode reports the click.
 */
public class DeletableTagClickListener implements View.OnClickListener {
    public final TagsView tagsView;
    public final int index;

    public DeletableTagClickListener(TagsView tagsView, int index) {
        this.tagsView = tagsView;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        TagListener listener = TagsView.getTagListener(tagsView);
        if (listener != null) {
            listener.onTagClick(index, tagsView.getTags().get(index));
        }
    }
}
