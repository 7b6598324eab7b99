/*
 * Drives a TagsView through a TagListener that records each call. Setting two tags builds one
 * child per tag, and clicking a chip selects it and sets its tag's state to 2. Delete mode shows a
 * delete view on each chip, and clicking it removes that tag. An editable view appends an
 * InterceptImeEditText after the chips.
 */
package com.pelvafen.benminote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import app.note.main.view.TagListener;
import com.pelvafen.benminote.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagsViewTest {
    @Test
    public void clickingAndDeletingChipsReachesTheListener() {
        TagsView view = new TagsView(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        view.setTagListener(new TagListener() {
            // Each callback records its kind and tag name, so the final assertion checks both the
            // order and the arguments.
            public void onTagClick(int index, TagsView.TagItem tag) { calls.add("click " + tag.name); }
            public void onTagDelete(int index, TagsView.TagItem tag) { calls.add("delete " + tag.name); }
            public void onTagAdd(String name) { calls.add("add " + name); }
        });
        view.setTags(new ArrayList<>(Arrays.asList(new TagsView.TagItem("a", 0), new TagsView.TagItem("b", 0))));
        assertEquals(2, view.getChildCount());
        view.getChildAt(1).performClick();
        assertTrue(view.getChildAt(1).isSelected());
        // The click changes the model too, not only the view: the tag's state becomes 2.
        assertEquals(2, view.getTags().get(1).getState());

        view.setDeleteMode(true);
        View delete = view.getChildAt(0).findViewById(R.id.tag_delete_id);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertEquals(1, view.getChildCount());
        // With "a" gone, "b" has moved to index 0.
        assertEquals("b", ((TextView) view.getChildAt(0).findViewById(R.id.tag_text_id)).getText().toString());

        view.setEditable(true);
        // Rebuilding while editable places the input box after the one remaining chip, at index 1.
        view.setTags(view.getTags());
        assertTrue(view.getChildAt(1) instanceof InterceptImeEditText);
        // onTagAdd was never triggered, so exactly these two entries are expected.
        assertEquals(Arrays.asList("click b", "delete a"), calls);
    }
}
