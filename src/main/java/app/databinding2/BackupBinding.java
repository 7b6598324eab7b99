/*
 * Drives a row of note-editing controls from four boolean variables and a NoteEditFragment.
 * Setters mark dirty bits, and executeBindings turns them into frame and divider visibility, the
 * record button's background and the record and replay icons. Eight click listeners, each carrying
 * a source id, funnel into handleClick, which acts on the fragment, its view model and its
 * MainActivity. The record and replay actions read a ";"-separated file at the fragment's
 * backgroundDownloadPath and either redraw strokes or open a replay.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;
import androidx.fragment.app.Fragment;

import app.note.json.NoteJson;
import app.notes.entity.NoteRecord;
import app.notes.entity.PageItem;
import app.ui.listener.ButtonClickListener;
import app.ui.listener.ButtonClickListener.ClickCallback;
import app.ui.note.NoteEditFragment;
import app.ui.note.RestoreObserver;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.ui.MainActivity;

import java.io.File;
import java.util.Date;
import java.util.List;
import android.widget.Toast;
import androidx.databinding.DataBindingComponent;
import app.util.AppUtils;

/**
 * Binding for a row of editing controls. Dirty bits: 0x1 checked, 0x4 showDivider, 0x10
 * selectionMode, 0x20 visible, 0x40 fragment, 0x80 full rebind. The constructor's invalidateAll()
 * replaces the initial -1 with 0x80 before any pass runs.
 */
public class BackupBinding extends AbstractBackupBinding implements ClickCallback {

    /**
     * With no includes and no id map, mapBindings fills all 13 slots from the layout's binding
     * tags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout row;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final FrameLayout leftFrame;
    public final FrameLayout middleFrame;
    public final FrameLayout rightFrame;
    // listeners
    public final View.OnClickListener listener5;
    public final View.OnClickListener listener3;
    public final View.OnClickListener listener1;
    public final View.OnClickListener listener8;
    public final View.OnClickListener listener6;
    public final View.OnClickListener listener4;
    public final View.OnClickListener listener2;
    public final View.OnClickListener listener7;

    public BackupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private BackupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing here is observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[11]
                , (ImageView) bindings[9]
                , (TextView) bindings[4]
                , (ImageView) bindings[10]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
        );
        // Each tagged view has its tag cleared once its slot has been read.
        this.menuButton.setTag(null);
        this.row = (LinearLayout) bindings[0];
        this.row.setTag(null);
        this.iconLeft = (ImageView) bindings[1];
        this.iconLeft.setTag(null);
        this.iconRight = (ImageView) bindings[12];
        this.iconRight.setTag(null);
        this.leftFrame = (FrameLayout) bindings[2];
        this.leftFrame.setTag(null);
        this.middleFrame = (FrameLayout) bindings[5];
        this.middleFrame.setTag(null);
        this.rightFrame = (FrameLayout) bindings[7];
        this.rightFrame.setTag(null);
        this.redoButton.setTag(null);
        this.doneButton.setTag(null);
        this.divider.setTag(null);
        this.undoButton.setTag(null);
        this.recordButton.setTag(null);
        this.replayButton.setTag(null);
        // listeners
        this.listener5 = AppUtils.bindHolder(root, R$id.dataBinding, this, this, 5);
        // Each listener is built with this binding as callback and its own source id, which
        // handleClick switches on.
        this.listener3 = new ButtonClickListener(this, 3);
        this.listener1 = new ButtonClickListener(this, 1);
        this.listener8 = new ButtonClickListener(this, 8);
        this.listener6 = new ButtonClickListener(this, 6);
        this.listener4 = new ButtonClickListener(this, 4);
        this.listener2 = new ButtonClickListener(this, 2);
        this.listener7 = new ButtonClickListener(this, 7);
        // This schedules the first pass as a full bind.
        invalidateAll();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            // The bit is set under the lock that executeBindings() takes, so a change
            // made during a pass is kept for the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Bit 0x20 re-runs the frame visibility work.
     */
    @Override
    public void setVisibleFlag(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    /**
     * Bit 0x10 swaps the record and replay icons.
     */
    @Override
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Bit 0x4 updates only the divider.
     */
    @Override
    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The variables are read once after the snapshot, so a setter that runs mid-pass takes
        // effect on the next pass.
        boolean checked = this.checked;
        boolean showDivider = this.showDivider;
        boolean selectionMode = this.selectionMode;
        boolean visible = this.visible;
        NoteEditFragment noteFragment = this.fragment;

        long checkedDirty = dirtyFlags & 0x81L;
        // Starts as null because it is assigned only in the selection branch, and it is applied
        // only when that branch ran.
        Drawable recordDrawable = null;
        Drawable recordBackground;
        // Runs for a checked change or a full rebind.
        if (checkedDirty != 0L) {
            if (checkedDirty != 0L) {
                dirtyFlags |= checked ? 0x20000L : 0x10000L;
            }
            if (checked) {
                // A checked row gets a background drawable; an unchecked row gets null, which
                // removes the background when applied.
                recordBackground = ViewDataBinding.getDrawableFromResource(recordButton, 2131231275);
            } else {
                recordBackground = null;
            }
        } else {
            recordBackground = null;
        }

        long dividerDirty = dirtyFlags & 0x84L;
        int dividerVisibility;
        if (dividerDirty != 0L) {
            if (dividerDirty != 0L) {
                // Bits above 0x80 are ORed only into the local copy and are not written back.
                dirtyFlags |= showDivider ? 0x80000L : 0x40000L;
            }
            // Example: showDivider true gives VISIBLE, false gives GONE.
            dividerVisibility = showDivider ? View.VISIBLE : View.GONE;
        } else {
            dividerVisibility = 0;
        }

        long selectionDirty = dirtyFlags & 0x90L;
        Drawable replayDrawable;
        if (selectionDirty != 0L) {
            if (selectionDirty != 0L) {
                if (selectionMode) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }
            // selectionMode chooses one of two drawables for each of the record and replay
            // buttons.
            recordDrawable = ViewDataBinding.getDrawableFromResource(recordButton, selectionMode ? 2131231263 : 2131231269);
            replayDrawable = ViewDataBinding.getDrawableFromResource(replayButton, selectionMode ? 2131231261 : 2131231262);
        } else {
            replayDrawable = null;
        }

        long visibleDirty = dirtyFlags & 0xa0L;
        int framesVisibility;
        int leftFrameVisibility;
        if (visibleDirty != 0L) {
            if (visibleDirty != 0L) {
                dirtyFlags |= visible ? 0x8000L : 0x4000L;
            }
            // Example: visible true shows the middle and right frames and hides the left one;
            // false does the opposite, so exactly one side is shown.
            framesVisibility = visible ? View.VISIBLE : View.GONE;
            boolean hidden = !visible;
            if ((dirtyFlags & 0xa0L) != 0L) {
                dirtyFlags |= hidden ? 0x2000L : 0x1000L;
            }
            leftFrameVisibility = hidden ? View.VISIBLE : View.GONE;
        } else {
            leftFrameVisibility = 0;
            framesVisibility = 0;
        }
        // batch finished

        if ((dirtyFlags & 0x80L) != 0L) {
            // Listener fields are final, so attaching them on a full rebind is enough.
            this.menuButton.setOnClickListener(listener2);
            this.iconLeft.setOnClickListener(listener1);
            this.iconRight.setOnClickListener(listener8);
            this.redoButton.setOnClickListener(listener7);
            this.doneButton.setOnClickListener(listener5);
            this.undoButton.setOnClickListener(listener6);
            this.recordButton.setOnClickListener(listener3);
            this.replayButton.setOnClickListener(listener4);
        }
        if ((dirtyFlags & 0xa0L) != 0L) {
            // The left frame uses the inverse of the value given to the middle and right frames.
            this.leftFrame.setVisibility(leftFrameVisibility);
            this.middleFrame.setVisibility(framesVisibility);
            this.rightFrame.setVisibility(framesVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0L) {
            this.divider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0L) {
            int sdkInt = Build.VERSION.SDK_INT;
            // A null background here clears any previous one.
            recordButton.setBackground(recordBackground);
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            // Both drawables come from the same selection pass, so they change together.
            this.recordButton.setImageDrawable(recordDrawable);
            this.replayButton.setImageDrawable(replayDrawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is still waiting for executeBindings().
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; every mask in executeBindings includes 0x80, so all
            // views are reapplied.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * The fragment is read only at click time, so no mask in executeBindings tests 0x40.
     */
    @Override
    public void setFragment(NoteEditFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Every case first checks that a fragment is set; unknown ids are ignored.
        switch (sourceId) {
            case 1: {
                Fragment fragment = this.fragment;
                if (fragment != null) {
                    // The back button forwards to the hosting activity's back handling.
                    fragment.getActivity().onBackPressed();
                }
                break;
            }
            case 2: {
                Fragment fragment = this.fragment;
                if (fragment != null) {
                    ((MainActivity) fragment.getActivity()).openDeviceIfEnabled();
                }
                break;
            }
            // Record: in realtime mode it either starts a restore or shows a message; otherwise it
            // reads the downloaded note file.
            case 3: {
                NoteEditFragment fragment = this.fragment;
                if (fragment != null) {
                    // In realtime mode, an undo that is pending turns the eraser off and starts
                    // observing restore data; otherwise only a short message is shown.
                    if (fragment.bottomBinding.isRealtimeMode()) {
                        if (fragment.undoPending) {
                            fragment.eraserActive = false;
                            // Observing with the fragment as lifecycle owner ties the observer to
                            // the fragment's lifecycle.
                            fragment.noteViewModel.getRestoreData().observe(fragment, new RestoreObserver(fragment));
                            break;
                        }
                        Toast.makeText(fragment.getContext(), fragment.getString(2131755279), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Without this file only the message below is shown.
                    File dataPenNote = new File(fragment.backgroundDownloadPath);
                    if (dataPenNote.exists()) {
                        MainActivity activity = (MainActivity) fragment.getActivity();
                        String noteData = MainActivity.readFileText(dataPenNote);
                        // The file holds fields separated by ";". Field 0 is parsed as an int
                        // before any length check; an empty file or a non-numeric first field
                        // only shows the message.
                        String[] result = noteData.split(";");
                        // String.split drops trailing empty fields, so "1;a;b;true;c;d;" yields
                        // six fields and matches neither shape below.
                        int flag;
                        try {
                            flag = Integer.parseInt(result[0]);
                        } catch (NumberFormatException e) {
                            Toast.makeText(fragment.getContext(), fragment.getString(2131755093), Toast.LENGTH_LONG).show();
                            break;
                        }
                        String penMac = MainActivity.bratafenPenMac;
                        // A four-field file whose field 3 is "false" shows the same message as a
                        // missing file.
                        if (result.length == 4 && result[3].equals("false")) {
                            Toast.makeText(fragment.getContext(), fragment.getString(2131755093), Toast.LENGTH_LONG).show();
                            break;
                        }
                        // A seven-field file with field 3 "true" toggles the eraser flag, shows
                        // the message for the new state, clears the page list and redraws the
                        // strokes parsed from field 6 with that flag. Any other shape does nothing
                        // further.
                        if (result.length == 7 && result[3].equals("true")) {
                            fragment.eraserFlag ^= true;
                            Toast.makeText(fragment.getContext(), fragment.getString(fragment.eraserFlag ? 2131755095 : 2131755094), Toast.LENGTH_LONG).show();
                            fragment.bottomBinding.setEraserMode(fragment.eraserFlag);
                            fragment.mainBinding.pageListView.clear();
                            List<PageItem> pageItems = NoteJson.parseDrawing(result[6], fragment.eraserFlag);
                            fragment.mainBinding.pageListView.drawStrokes(pageItems);
                        }
                        break;
                    }
                    Toast.makeText(fragment.getContext(), fragment.getString(2131755093), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 4: {
                NoteEditFragment fragment = this.fragment;
                if (fragment != null) {
                    // Replay in realtime mode shows a message and clears both the note view and
                    // the page list, without reading the file.
                    if (fragment.bottomBinding.isRealtimeMode()) {
                        Toast.makeText(fragment.getContext(), fragment.getString(2131755091), Toast.LENGTH_LONG).show();
                        fragment.mainBinding.noteView.clear();
                        fragment.mainBinding.pageListView.clear();
                        break;
                    }
                    // A replay is built only from a seven-field file whose field 3 is "true" and
                    // whose field 0 is a number. A missing file or any other shape shows the same
                    // message.
                    File dataPenNote = new File(fragment.backgroundDownloadPath);
                    if (dataPenNote.exists()) {
                        MainActivity activity = (MainActivity) fragment.getActivity();
                        String noteData = MainActivity.readFileText(dataPenNote);
                        String[] result = noteData.split(";");
                        if (result.length == 7 && result[3].equals("true")) {
                            NoteRecord record = new NoteRecord();
                            try {
                                // A non-numeric field 0 stops the replay with the same message as
                                // a bad file.
                                record.id = Integer.parseInt(result[0]);
                            } catch (NumberFormatException e) {
                                Toast.makeText(fragment.getContext(), fragment.getString(2131755092), Toast.LENGTH_LONG).show();
                                break;
                            }
                            // Title and backupJson come from the open note, and the text comes
                            // from field 6 of the file.
                            NoteRecord current = (NoteRecord) fragment.noteItem;
                            record.title = current.title;
                            record.text = result[6];
                            record.backupJson = current.backupJson;
                            // Both timestamps get the same current time.
                            long createTime = System.currentTimeMillis();
                            record.createTime = new Date(createTime);
                            record.updateTime = new Date(createTime);
                            ((MainActivity) fragment.getActivity()).openTeacherReplay(record);
                            break;
                        }
                        Toast.makeText(fragment.getContext(), fragment.getString(2131755092), Toast.LENGTH_LONG).show();
                        break;
                    }
                    Toast.makeText(fragment.getContext(), fragment.getString(2131755092), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 5: {
                NoteEditFragment fragment = this.fragment;
                if (fragment != null) {
                    // The local replay runs only when the view model holds at least one note;
                    // otherwise a short message is shown using the application context.
                    if (fragment.noteViewModel.getNoteCount() > 0) {
                        // All drawing tools are switched off before replay.
                        fragment.pencilActive = false;
                        fragment.markerActive = false;
                        fragment.brushActive = false;
                        fragment.textActive = false;
                        ((MainActivity) fragment.getActivity()).setOnlineState(false);
                        PopupWindow gridPopup = fragment.gridPopup;
                        // The popups are dismissed and the hide timer cancelled only if the grid
                        // popup exists and the activity reports a popup showing.
                        if (gridPopup != null && MainActivity.popupShowing) {
                            gridPopup.dismiss();
                            fragment.sizePopup.dismiss();
                            fragment.hideTimer.cancel();
                        }
                        // The stroke stack is cleared before the note is copied, then the copy
                        // receives the current stroke data as its backupJson.
                        fragment.noteViewModel.clearStrokeStack(fragment.getContext(), false);
                        NoteRecord localContent = new NoteRecord(fragment.noteItem);
                        localContent.backupJson = fragment.noteViewModel.getStrokeData();
                        ((MainActivity) fragment.getActivity()).openReplayNote(localContent);
                        break;
                    }
                    Toast.makeText(BratafenNoteApp.appContext, fragment.getString(2131755355), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 6: {
                NoteEditFragment fragment = this.fragment;
                // Undo is ignored while the busy value is true.
                if (fragment != null && !(Boolean) fragment.noteViewModel.getBusyLive().getValue()) {
                    // In lasso mode with a selection, the press only clears the selection and does
                    // not undo.
                    if (fragment.mainBinding.noteView.isLassoMode() && fragment.mainBinding.noteView.hasSelection()) {
                        fragment.mainBinding.noteView.clearSelection();
                        fragment.noteViewModel.onSelectionCleared();
                        break;
                    }
                    fragment.noteViewModel.undo();
                }
                break;
            }
            case 7: {
                NoteEditFragment fragment = this.fragment;
                // Redo mirrors undo: it is ignored while busy, and a lasso selection is cleared
                // instead of redoing.
                if (fragment != null && !(Boolean) fragment.noteViewModel.getBusyLive().getValue()) {
                    if (fragment.mainBinding.noteView.isLassoMode() && fragment.mainBinding.noteView.hasSelection()) {
                        fragment.mainBinding.noteView.clearSelection();
                        fragment.noteViewModel.onSelectionCleared();
                        break;
                    }
                    fragment.noteViewModel.redo();
                }
                break;
            }
            case 8: {
                // The right icon sets the online state to false, opens the mine screen with false,
                // and then dismisses the same popups as the replay action.
                NoteEditFragment fragment = this.fragment;
                if (fragment != null) {
                    ((MainActivity) fragment.getActivity()).setOnlineState(false);
                    ((MainActivity) fragment.getActivity()).openMineAndBack(false);
                    PopupWindow gridPopup = fragment.gridPopup;
                    if (gridPopup != null && MainActivity.popupShowing) {
                        gridPopup.dismiss();
                        fragment.sizePopup.dismiss();
                        fragment.hideTimer.cancel();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void b(int i) {
    }
}
