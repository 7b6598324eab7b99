/*
 * Finds the replay layout's NoteView, SeekBar and play button by id and exposes them as final
 * fields. It extends ViewDataBinding directly and holds no dirty flags or observable slots. The
 * constructor only maps the views into a 4-slot array, clears the tag of the slot-0 view and
 * registers itself on the root.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.NoteView;

/**
 * Binding of layout fragment_replay: the replay view, its seek bar and the play button.
 */
public class FragmentReplayBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.replay_view, 1);
        sViewsWithIds.put(R.id.seekbar, 2);
        sViewsWithIds.put(R.id.play_button, 3);
    }
    public final NoteView replayView;
    public final SeekBar seekBar;
    public final ImageView playButton;

    public FragmentReplayBinding(DataBindingComponent component, View root) {
        // Slot indexes 1 to 3 come from sViewsWithIds and fix which view each cast receives.
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentReplayBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.replayView = (NoteView) bindings[1];
        this.seekBar = (SeekBar) bindings[2];
        this.playButton = (ImageView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R$id.dataBinding, this);
    }
}
