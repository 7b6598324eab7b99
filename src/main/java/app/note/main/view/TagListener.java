package app.note.main.view;

import com.pelvafen.benminote.ui.TagsView;

/**
 * What a TagsView tells its owner: a chip was clicked or deleted, or a new tag was typed.
 */
public interface TagListener {
    void onTagClick(int index, TagsView.TagItem tag);

    void onTagDelete(int index, TagsView.TagItem tag);

    void onTagAdd(String name);
}
