package app.note.main.view;

import android.view.View;

import com.pelvafen.benminote.ui.TagsView;

/**
 * A click on a plain chip (normal, selected or activated) selects it, or clears a selected one,
 * and reports the click.
 */
public class PlainTagClickListener implements View.OnClickListener {
    public final TagsView tagsView;
    public final int index;

    public PlainTagClickListener(TagsView tagsView, int index) {
        this.tagsView = tagsView;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        TagsView.TagItem tag = tagsView.getTags().get(index);
        if (tag.getState() == 2) {
            tagsView.setNormal(index);
        } else {
            tagsView.setSelected(index);
        }
        TagListener listener = TagsView.getTagListener(tagsView);
        if (listener != null) {
            listener.onTagClick(index, tag);
        }
    }
}
