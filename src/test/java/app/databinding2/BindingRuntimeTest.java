/*
 * Inflates real layouts and wraps them in binding classes, checking that each binding maps its
 * fields to the layout's views and tags the root with itself. The setter tests show that changes
 * reach the views only when the main looper is idled, so every check comes after an idle.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.pelvafen.benminote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingRuntimeTest {
    private View inflate(int layoutId) {
        // With no parent and no attaching, the layout's root is returned on its own.
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layoutId, null, false);
    }

    @Test
    public void bindingMapsItsLayoutsViewsAndTagsTheRoot() {
        View root = inflate(R.layout.fragment_search_tab);
        RecyclerFrameBinding binding = new RecyclerFrameBinding(null, root);
        // rv must be the view with id result_list, and recyclerFrame the root itself.
        assertSame(root.findViewById(R.id.result_list), binding.rv);
        assertSame(root, binding.recyclerFrame);
        assertSame(binding, root.getTag(R.id.dataBinding));
    }

    @Test
    public void setterChangesTheViewOnTheNextMainLoopTurn() {
        ImageTextBinding binding = new ImageTextBinding(null, inflate(R.layout.toolbar_top));
        // Runs the first binding pass first, so the empty text checked below shows setText has not
        // been applied yet, rather than a pass still pending.
        shadowOf(Looper.getMainLooper()).idle();
        binding.setText("Notes");
        assertEquals("", binding.titleText.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Notes", binding.titleText.getText().toString());
    }

    @Test
    public void dividersFollowTheirFlags() {
        BackupBinding bar = new BackupBinding(null, inflate(R.layout.note_top_menu));
        bar.setShowDivider(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, bar.divider.getVisibility());

        NoteEditorBinding row = new NoteEditorBinding(null, inflate(R.layout.note_group_item2));
        // With no flags set, the row's divider is visible; setEditing(true) makes it GONE.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row.divider.getVisibility());
        row.setEditing(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, row.divider.getVisibility());
    }
}
