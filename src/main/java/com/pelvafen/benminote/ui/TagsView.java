/*
 * Shows a list of tags as a wrapping flex row, one child view per TagItem, optionally followed by
 * a text field for adding a tag. Each item's int state picks its look. States 0, 2 and 3 get a
 * plain TextView styled by applyTagStyle, state 4 an inflated tag_item view, and state 5 the same
 * layout with its delete button shown. rebuildTags recreates every child from the tags list, so
 * setTags, removeTag and setDeleteMode redraw through it. setNormal, setSelected and setActivated
 * restyle one existing child in place. Clicks, deletes and input events go to listener classes
 * built with this view and, for tags, the item's index.
 */
package com.pelvafen.benminote.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pelvafen.benminote.R;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import app.note.main.data.model.Tag;
import app.note.main.view.NormalTagClickListener;
import app.note.main.view.PlainTagClickListener;
import app.note.main.view.DeletableTagClickListener;
import app.note.main.view.TagDeleteClickListener;
import app.note.main.view.TagInputWatcher;
import app.note.main.view.TagInputPreImeListener;
import app.note.main.view.TagInputEditorActionListener;
import app.note.main.view.TagListener;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class TagsView extends FlexboxLayout {
    /**
     * Starts as Collections.emptyList(), which cannot be modified, so removeTag needs a mutable
     * list given through setTags.
     */
    public List<TagItem> tags;
    /**
     * Read only by rebuildTags, and setEditable does not redraw, so a change shows on the next
     * rebuild.
     */
    public boolean editable = false;
    /**
     * Set by setDeleteMode, which also moves every tag to state 5 or state 4.
     */
    public boolean deleteMode = false;
    public TagListener tagListener;

    public TagsView(Context context) {
        super(context, (AttributeSet)null, 0);
        this.init();
    }

    public TagsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.init();
    }

    public TagsView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.init();
    }

    public final void init() {
        this.tags = Collections.emptyList();
        // Tags start at the left, wrap onto new lines and get tag_divider only between neighbours.
        this.setJustifyContent(JustifyContent.FLEX_START);
        this.setFlexWrap(FlexWrap.WRAP);
        this.setShowDivider(SHOW_DIVIDER_MIDDLE);
        this.setDividerDrawable(this.getResources().getDrawable(R.drawable.tag_divider));
    }

    public final void rebuildTags() {
        this.removeAllViews();

        // For each tag, child index i matches list index i, which the index-based setters and
        // listeners rely on. The edit field, when present, comes after the last tag.
        for(int i = 0; i < this.tags.size(); ++i) {
            final TagItem item = this.tags.get(i);
            final int paddingHorizontal = this.getResources().getDimensionPixelSize(R.dimen.tags_view_item_padding_horizontal);
            final int paddingVertical = this.getResources().getDimensionPixelSize(R.dimen.tags_view_item_padding_vertical);
            View itemView2;
            TextView itemView1;
            // Any state other than 0, 2, 3, 4 or 5 adds no child for that item.
            switch(item.getState()) {
                case 0:
                case 2:
                case 3:
                    itemView1 = new TextView(this.getContext());
                    // For these three states applyTagStyle sets the background, the selected and
                    // activated flags, and the text colour.
                    this.applyTagStyle(itemView1, item.getState());
                    itemView1.setText(item.name);
                    itemView1.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                    itemView1.setTextSize(17.0F);

                    itemView1.setTag(item);
                    itemView1.setOnClickListener(new PlainTagClickListener(this, i));
                    this.addView(itemView1, i);
                    break;
                case 4:
                    // With a null root, inflate returns the unattached tag_item root, and addView
                    // then attaches it.
                    itemView2 = ViewGroup.inflate(this.getContext(), R.layout.tag_item, null);
                    ((TextView)itemView2.findViewById(R.id.tag_text_id)).setText(item.name);
                    itemView2.setTag(item);
                    itemView2.setOnClickListener(new NormalTagClickListener(this, i));
                    this.addView(itemView2, i);
                    break;
                case 5:
                    itemView2 = ViewGroup.inflate(this.getContext(), R.layout.tag_item, null);
                    itemView2.setTag(item);
                    itemView2.setOnClickListener(new DeletableTagClickListener(this, i));
                    TextView itemView = itemView2.findViewById(R.id.tag_text_id);
                    itemView.setText(item.name);
                    // The delete button is made visible only in state 5; state 4 leaves it as the
                    // layout defines it.
                    View itemView3 = itemView2.findViewById(R.id.tag_delete_id);
                    itemView3.setTag(item);
                    itemView3.setVisibility(VISIBLE);
                    itemView3.setOnClickListener(new TagDeleteClickListener(this, i));
                    this.addView(itemView2, i);
            }
        }

        if (this.editable) {
            InterceptImeEditText editText = new InterceptImeEditText(this.getContext());
            editText.setHint("添加标签");
            editText.setTextSize(14f);
            editText.setBackground(null);
            int paddingHorizontal = this.getResources().getDimensionPixelSize(R.dimen.tags_view_item_padding_horizontal);
            int paddingVertical = this.getResources().getDimensionPixelSize(R.dimen.tags_view_item_padding_vertical);
            int defaultHeight = this.getResources().getDimensionPixelSize(R.dimen.tags_view_item_min_height);
            // The height is fixed at the minimum item height while the width wraps, and flex grow
            // 1 lets the field take the rest of its line.
            FlexboxLayout.LayoutParams editParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, defaultHeight);
            editParams.setFlexGrow(1F);
            editText.setLayoutParams(editParams);
            editText.setPadding(0, 0, 0, 0);
            editText.setSingleLine();
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // Typed or pasted input is cut to at most 10 characters.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});


            // Input handling lives in three listener classes, each given this view.
            TagInputWatcher watcher = new TagInputWatcher(this, editText, editParams, paddingHorizontal, paddingVertical);
            editText.addTextChangedListener(watcher);
            editText.setEventPreImeListener(new TagInputPreImeListener(this, editText));
            editText.setOnEditorActionListener(new TagInputEditorActionListener(this));
            this.addView(editText);
        }
    }

    public static TagListener getTagListener(TagsView tagsView) {
        return tagsView.tagListener;
    }

    /**
     * The index is into tags. The whole row is rebuilt, so every listener gets fresh indexes.
     */
    public void removeTag(int index) {
        this.tags.remove(index);
        this.rebuildTags();
    }

    public boolean getDeleteMode() {
        return deleteMode;
    }

    public List<TagItem> getTags() {
        return this.tags;
    }

    /**
     * Restyles the existing child in place. The cast needs that child to be a TextView, which
     * holds only for tags built in state 0, 2 or 3; setNormal and setSelected share this rule.
     */
    public void setActivated(int index) {
        TagItem tag = this.tags.get(index);
        tag.state = 3;
        this.applyTagStyle((TextView)this.getChildAt(index), 3);
    }

    /**
     * Every tag is switched to 5 or 4 and the row is rebuilt, so any earlier 0, 2 or 3 state is
     * overwritten.
     */
    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        Iterator<TagItem> tagItemIterator = this.tags.iterator();

        while(tagItemIterator.hasNext()) {
            TagItem item = tagItemIterator.next();
            if (this.deleteMode) {
                item.state = 5;
            } else {
                item.state = 4;
            }
        }
        this.rebuildTags();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setNormal(int index) {
        TagItem tag = this.tags.get(index);
        tag.state = 0;
        this.applyTagStyle((TextView)this.getChildAt(index), 0);
    }

    public void setSelected(int index) {
        TagItem tag = this.tags.get(index);
        tag.state = 2;
        this.applyTagStyle((TextView)this.getChildAt(index), 2);
    }

    public void setTagListener(TagListener delegate) {
        this.tagListener = delegate;
    }

    /**
     * The list reference is kept as given, so removeTag later changes the caller's list too.
     */
    public void setTags(List<TagItem> tags) {
        this.tags = tags;
        this.rebuildTags();
    }

    /**
     * Alpha 0x20 is 32/255, about 12.5%, for state 4. Alpha 0x18 is 24/255, about 9.4%, for state
     * 5. Cases 4 and 5 leave the selected and activated flags untouched.
     */
    public final void applyTagStyle(TextView view, int state) {
        // For example, state 2 uses colorAccent text with selected true and activated false, while
        // state 3 uses white text with activated true. A state not listed here leaves the view
        // unchanged.
        switch(state) {
            case 0:
                view.setBackgroundResource(R.drawable.tag_bg);
                view.setActivated(false);
                view.setSelected(false);
                view.setTextColor(Color.parseColor("#FF00061E"));
                break;
            case 4:
                view.setBackgroundColor(Color.parseColor("#20A4B8C8"));
                view.setTextColor(Color.parseColor("#FF00061E"));
                break;
            case 2:
                int currentColor = this.getResources().getColor(R.color.colorAccent);
                view.setBackgroundResource(R.drawable.tag_bg);
                view.setSelected(true);
                view.setActivated(false);
                view.setTextColor(currentColor);
                break;
            case 3:
                view.setBackgroundResource(R.drawable.tag_bg);
                view.setActivated(true);
                view.setSelected(false);
                view.setTextColor(Color.WHITE);
                break;
            case 5:
                view.setBackgroundColor(Color.parseColor("#18A4B8C8"));
                view.setTextColor(Color.parseColor("#FF00061E"));
        }

    }

    /**
     * A Tag carrying a mutable display state; the constructor fills name, a field inherited from
     * Tag.
     */
    public static class TagItem extends Tag {

        /**
         * One of 0, 2, 3, 4 or 5 as read by rebuildTags; TagsView's setters write it directly.
         */
        public int state;

        public int getState() {
            return this.state;
        }

        public TagItem(String name, int state) {
            this.state = state;
            this.name = name;
        }
    }


}
