/*
 * Holds the views of the teacher replay control layout together with the replay item and the
 * TeacherReplayFragment they bind to. The constructor only stores the nine views it is given.
 * Subclasses implement setItem and setViewModel and apply those values to the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.entity.ReplayInfo;
import app.ui.note.TeacherReplayFragment;

import com.pelvafen.benminote.ui.NoteView;

/**
 * Base of the teacher replay controls (fragment_teacher_write_replay): the note view, the play
 * button, the seek bar and the author labels.
 */
public abstract class PlayerControlBaseBinding extends ViewDataBinding {
    public final ImageView actionEditName;
    public final ImageView playButton;
    public final TextView actionButton;
    public final LinearLayout control;
    public final TextView authorText;
    public final LinearLayout noteNameWrapper;
    public final TextView authorLabel;
    public final NoteView noteView;
    public final SeekBar seekBar;
    /**
     * Both variables start null. Nothing in this class assigns them, so their values come from a
     * subclass setter or from direct assignment.
     */
    public ReplayInfo item;
    public TeacherReplayFragment viewModel;

    public PlayerControlBaseBinding(Object component, View root, int localFieldCount, ImageView actionEditName,
            ImageView playButton, TextView actionButton, LinearLayout control, TextView authorText,
            LinearLayout noteNameWrapper, TextView authorLabel, NoteView noteView, SeekBar seekBar) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(component, root, localFieldCount);
        this.actionEditName = actionEditName;
        this.playButton = playButton;
        this.actionButton = actionButton;
        this.control = control;
        this.authorText = authorText;
        this.noteNameWrapper = noteNameWrapper;
        this.authorLabel = authorLabel;
        this.noteView = noteView;
        this.seekBar = seekBar;
    }

    public abstract void setViewModel(TeacherReplayFragment viewModel);

    public abstract void setItem(ReplayInfo item);
}
