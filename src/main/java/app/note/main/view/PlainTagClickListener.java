package app.note.main.view;

import android.view.View;

import com.pelvafen.benminote.ui.TagsView;

/**
 * A click on a plain chip (normal, selected or activated) selects it, or clears a selected one,
 * and reports the click.
 */
public class PlainTagClickListener extends NormalTagClickListener {
    public PlainTagClickListener(TagsView tagsView, int index) {
        super(tagsView, index);
    }

    @Override
    public void onClick(View view) {
        if (tagsView.getTags().get(index).getState() == 2) {
            tagsView.setNormal(index);
        } else {
            tagsView.setSelected(index);
        }
        super.onClick(view);
    }
}
