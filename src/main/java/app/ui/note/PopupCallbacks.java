/*
 * Handles the note list's menu actions for NoteListFragment. Mine and device go straight to
 * MainActivity. Refresh and sync change the fragment's state, then post runnables on its handler,
 * each given this callback object. Sort builds a centered sort popup on first use and reuses it
 * afterwards.
 */
package app.ui.note;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import app.databinding2.SortDialogBinding;
import app.ui.ListMenuListener;
import app.ui.SelectableNoteAdapter;

import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

public class PopupCallbacks implements ListMenuListener {
    public final NoteListFragment owner;

    public PopupCallbacks(NoteListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onMineClick() {
        ((MainActivity) owner.getActivity()).openMine(false);
    }

    @Override
    public void onRefreshClick() {

        // prepareRefresh runs before the refreshing state is set. The runnable then fires 500 ms
        // later on the fragment's handler.
        NoteListFragment.prepareRefresh(owner);
        NoteListFragment.setRefreshing(owner, true);
        NoteListFragment.getHandler(owner).postDelayed(new RefreshDelayRunnable(this), 500L);
    }


    @Override
    public void onSyncClick() {
        NoteListFragment.getBinding(owner).noteList.scrollToPosition(0);
        MainActivity activity = (MainActivity) owner.getActivity();
        activity.setSyncEnabled(true);
        // The selection is collected before the selection mode and state are reset below.
        NoteListFragment.getNoteRepository(owner).syncNotes(owner.getActivity().getApplicationContext(), NoteListFragment.getNoteAdapter(owner).collectSelection(false));

        NoteListFragment.getNoteAdapter(owner).setSelectionMode(false);
        NoteListFragment.getBinding(owner).setMultiSelect(false);
        NoteListFragment.resetSelection(owner);
        // Both runnables use the same handler, so the 1000 ms one runs before the 1500 ms one.
        NoteListFragment.getHandler(owner).postDelayed(new SyncFirstRunnable(this), 1000L);
        NoteListFragment.getHandler(owner).postDelayed(new SyncSecondRunnable(this), 1500L);
    }

    @Override
    public void onDeviceClick() {
        ((MainActivity) owner.getActivity()).openDeviceIfEnabled();
    }


    @Override
    public void onSortClick() {

        int measuredWidth = owner.binding.getRoot().getMeasuredWidth();
        // The popup width comes from a dimension resource, and its height wraps the content.
        int width = owner.getResources().getDimensionPixelSize(R.dimen.sortmenu_width);

        // The popup, its binding, its listeners and the values bound into it are created only on
        // the first sort click. They reflect the fragment's state at that moment, and later clicks
        // reuse them.
        if (owner.sortPopup == null) {
            // The final true makes the popup focusable. With outside touches enabled and a
            // transparent background set, a touch outside can dismiss it.
            owner.sortPopup = new PopupWindow(owner.binding.getRoot(), width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            owner.sortPopup.setOutsideTouchable(true);
            owner.sortPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // attachToRoot is false, so the inflated view is not added to the fragment's root; it
            // becomes the popup's content through setContentView.
            owner.sortBinding = DataBindingUtil.inflate(owner.getLayoutInflater(), R.layout.sort_dialog, (ViewGroup) owner.binding.getRoot(), false);
            owner.sortBinding.setEditing(false);
            owner.sortBinding.setSortState(owner.sortOrder);
            owner.sortBinding.setSortState(owner.ascending);

            // The state text is red when ascending is false and green when it is true.
            if (!owner.ascending) {
                owner.sortBinding.stateText.setTextColor(Color.rgb(158, 0, 0));
            } else {
                owner.sortBinding.stateText.setTextColor(Color.rgb(112, 158, 0));
            }


            SelectableNoteAdapter adapter = owner.noteAdapter;
            // Opening sort while multi-select is on first leaves selection mode in both the
            // adapter and the binding, then reloads the notes.
            if (adapter.selectionMode) {
                adapter.setSelectionMode(false);
                owner.binding.setMultiSelect(false);
                owner.refreshNotes();
            }

            owner.sortBinding.firstItem.setOnClickListener(new SortFirstClickListener(owner));
            owner.sortBinding.secondItem.setOnClickListener(new SortSecondClickListener(owner));
            owner.sortBinding.thirdItem.setOnClickListener(new SortThirdClickListener(owner));

            owner.sortBinding.nameInput.setOnEditorActionListener(new SortEditorActionListener(owner));
            owner.sortBinding.fourthItem.setOnClickListener(new SortFourthClickListener(owner));

            owner.sortPopup.setContentView(owner.sortBinding.getRoot());
        }

        // A new dismiss listener is set on every open, replacing the earlier one.
        owner.sortPopup.setOnDismissListener(new SortDismissListener(owner));
        owner.headerBinding.sortAnchor.getLocationInWindow(new int[2]);
        // The popup is centered in the window.
        owner.sortPopup.showAtLocation(owner.binding.getRoot(), Gravity.CENTER, 0, 0);

    }
}
