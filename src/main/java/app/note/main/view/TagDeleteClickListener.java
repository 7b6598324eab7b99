package app.note.main.view;

import android.view.View;

import com.pelvafen.benminote.ui.TagsView;

/**
 * The delete mark of a chip removes its tag from the row and reports it.
 */
public class TagDeleteClickListener implements View.OnClickListener {
    public final TagsView tagsView;
    public final int index;

    public TagDeleteClickListener(TagsView tagsView, int index) {
        this.tagsView = tagsView;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        TagsView.TagItem tag = tagsView.getTags().get(index);
        tagsView.removeTag(index);
        TagListener listener = TagsView.getTagListener(tagsView);
        if (listener != null) {
            listener.onTagDelete(index, tag);
        }
    }
}
