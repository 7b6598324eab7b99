/*
 * Switches the tag input field between two looks as its text changes, reacting only in
 * afterTextChanged. It holds the field's own FlexboxLayout params and the chip padding from the
 * caller, and it rewrites them on each change.
 */
package app.note.main.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvafen.benminote.ui.InterceptImeEditText;
import com.pelvafen.benminote.ui.TagsView;

import com.google.android.flexbox.FlexboxLayout;

/**
 * While text is typed, the field takes a chip's padding and its own width; empty, it has no
 * padding and fills the rest of the line.
 */
public class TagInputWatcher implements TextWatcher {
    public final TagsView tagsView;
    public final InterceptImeEditText editText;
    public final FlexboxLayout.LayoutParams params;
    public final int paddingHorizontal;
    public final int paddingVertical;

    public TagInputWatcher(TagsView tagsView, InterceptImeEditText editText, FlexboxLayout.LayoutParams params, int paddingHorizontal, int paddingVertical) {
        this.tagsView = tagsView;
        this.editText = editText;
        this.params = params;
        this.paddingHorizontal = paddingHorizontal;
        this.paddingVertical = paddingVertical;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // For example, typing "a" makes the length 1, so the chip padding applies and flex grow
        // drops to 0 and the field wraps its text. Deleting that last character sets the padding
        // to 0 and the grow to 1, so the field stretches over the free space on its line.
        boolean typing = text.length() > 0;
        int horizontal = typing ? paddingHorizontal : 0;
        int vertical = typing ? paddingVertical : 0;
        editText.setPadding(horizontal, vertical, horizontal, vertical);
        params.setFlexGrow(typing ? 0f : 1f);
        // The params object is changed in place, and setting it again makes the field lay itself
        // out with the new grow value.
        editText.setLayoutParams(params);
    }
}
