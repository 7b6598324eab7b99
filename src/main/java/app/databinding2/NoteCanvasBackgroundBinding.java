/*
 * Wires each tool button in the popup to an action on the NoteEditFragment passed to setFragment.
 * No listener is attached before that call, and a second call replaces all nine. Recognition and
 * split reach MainActivity by casting the fragment's activity.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

import app.ui.note.NoteEditFragment;

/**
 * Binding of layout note_canvas_background: the editor's jobs that sit in the tool popup. A chosen
 * job closes the popup.
 */
public class NoteCanvasBackgroundBinding extends PenPanelBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public NoteCanvasBackgroundBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        ((View) mapBindings(component, root, 1, sIncludes, sViewsWithIds)[0]).setTag(null);
        root.setTag(R$id.dataBinding, this);
    }

    @Override
    public void setFragment(NoteEditFragment fragment) {
        this.fragment = fragment;
        tool(R.id.tool_lasso, () -> fragment.setBrushMode(3));
        tool(R.id.tool_move_picture, () -> fragment.setBrushMode(5));
        tool(R.id.tool_gallery, fragment::showImagePicker);
        tool(R.id.tool_camera, fragment::requestCameraAndCapture);
        tool(R.id.tool_export, fragment::exportNote);
        tool(R.id.tool_export_pdf, fragment::exportPdf);
        tool(R.id.tool_recognition, () -> ((MainActivity) fragment.getActivity()).openRecognition(fragment.noteItem, false));
        tool(R.id.tool_split, () -> ((MainActivity) fragment.getActivity()).openSplitNote(fragment.noteItem));
        tool(R.id.tool_record, fragment::startScreenRecord);
    }

    /**
     * Every id passed in must exist under the root. The popup is dismissed through the fragment
     * field as read at click time, while the job keeps the fragment it was built with.
     */
    private void tool(int id, Runnable job) {
        getRoot().findViewById(id).setOnClickListener(v -> {
            fragment.toolPopupWindow.dismiss();
            job.run();
        });
    }
}
