/*
 * Connects replay player controls to a TeacherReplayFragment and a ReplayInfo item. Setting the
 * item sets bit 2, setting the view model sets bit 4, and invalidateAll sets 0x10. executeBindings
 * attaches the two click listeners on 0x10, and writes the item's author into two text views when
 * bit 2 or 0x10 is set. Play clicks switch the fragment's playing state directly and drive its
 * player through the fragment's binding, player and replayData fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.pelvafen.benminote.ui.NoteView;

import app.ui.listener.ButtonClickListener;
import app.entity.ReplayInfo;
import app.ui.note.TeacherReplayFragment;
import app.util.AppUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the replay player controls. Click id 1 is play and id 2 is the action button, and both go
 * to handleClick.
 */
public class PlayerControlBinding extends PlayerControlBaseBinding implements ButtonClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, and invalidateAll in the constructor replaces it with 0x10.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout container;
    public final View.OnClickListener playClickListener;
    public final View.OnClickListener actionClickListener;

    static {
        // Maps layout view ids to slots 5 to 9 of the 10-slot array that the private constructor
        // reads.
        viewsWithIds.put(2131296744, 5);
        viewsWithIds.put(2131296338, 6);
        viewsWithIds.put(2131296754, 7);
        viewsWithIds.put(2131296472, 8);
        viewsWithIds.put(2131296907, 9);
    }

    public PlayerControlBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private PlayerControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ImageView) bindings[3], (TextView) bindings[4],
                (LinearLayout) bindings[8], (TextView) bindings[1], (LinearLayout) bindings[5], (TextView) bindings[2],
                (NoteView) bindings[7], (SeekBar) bindings[9]);
        // Clearing the tags that mapBindings read leaves each view with no stale binding tag.
        this.playButton.setTag(null);
        this.actionButton.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.authorText.setTag(null);
        this.authorLabel.setTag(null);
        this.playClickListener = AppUtils.bindHolder(root, R.id.dataBinding, this, this, 1);
        // Id 1, given to bindHolder above, and id 2 here select the branches in handleClick.
        this.actionClickListener = new ButtonClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setViewModel(TeacherReplayFragment teacherReplayFragment) {
        // Bit 4 is in neither mask that executeBindings tests, so no view is rewritten. The click
        // handlers read viewModel when a click arrives.
        this.viewModel = teacherReplayFragment;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                TeacherReplayFragment teacherReplayFragment = this.viewModel;
                if (teacherReplayFragment != null) {
                    teacherReplayFragment.onActionClick();
                }
            }
        } else {
            TeacherReplayFragment teacherReplayFragment = this.viewModel;
            if (teacherReplayFragment != null) {
                // Toggles between playing and paused replay.
                if (!teacherReplayFragment.playing) {
                    // A finished replay is rewound to progress 0 and its note view reset before it
                    // plays again.
                    if (teacherReplayFragment.finished) {
                        teacherReplayFragment.binding.seekBar.setProgress(0);
                        teacherReplayFragment.binding.noteView.reset();
                        teacherReplayFragment.finished = false;
                    }
                    teacherReplayFragment.playing = true;
                    // Only the icon changes between the two states. Both branches apply the same
                    // tint.
                    teacherReplayFragment.binding.playButton.setImageResource(2131231195);
                    teacherReplayFragment.binding.playButton.setColorFilter(-8882056);
                    teacherReplayFragment.player.start(teacherReplayFragment.replayData);
                    // Playback starts at the seek bar's current progress, so a paused replay
                    // resumes where the bar stands.
                    teacherReplayFragment.player.playFrom(teacherReplayFragment.binding.seekBar.getProgress(), 50);
                } else {
                    teacherReplayFragment.playing = false;
                    teacherReplayFragment.binding.playButton.setImageResource(2131231210);
                    teacherReplayFragment.binding.playButton.setColorFilter(-8882056);
                    teacherReplayFragment.player.pause();
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReplayInfo item = this.item;
        TeacherReplayFragment teacherReplayFragment = this.viewModel;
        String str = null;
        long itemDirty = 0x12L & dirtyFlags;
        // Runs on an item change or a full rebind. A null item leaves the author null, which
        // clears both texts.
        if (itemDirty != 0L && item != null) {
            str = item.author;
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            this.playButton.setOnClickListener(this.playClickListener);
            this.actionButton.setOnClickListener(this.actionClickListener);
        }
        if (itemDirty != 0L) {
            TextViewBindingAdapter.setText(this.authorText, str);
            TextViewBindingAdapter.setText(this.authorLabel, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in both masks, so a full pass reattaches the listeners and rewrites the
            // author.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void setItem(ReplayInfo item) {
        // The item is stored before bit 2 is set, so the next pass reads the new author.
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
}
