package app.note.main.view;

import com.pelvafen.benminote.ui.TagsView;

/**
 * A click on a chip in delete mode reports the click, as on a list chip.
 */
public class DeletableTagClickListener extends NormalTagClickListener {
    public DeletableTagClickListener(TagsView tagsView, int index) {
        super(tagsView, index);
    }
}
