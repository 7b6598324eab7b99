package app.ui.note;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

        // The actual refresh runs 500 ms after the refreshing flag is set.
        NoteListFragment.prepareRefresh(owner);
        NoteListFragment.setRefreshing(owner, true);
        NoteListFragment.getHandler(owner).postDelayed(new RefreshDelayRunnable(this), (long) 500);
    }


    @Override
    public void onSyncClick() {
        // The list scrolls to the top before syncing.
        NoteListFragment.getBinding(owner).noteList.scrollToPosition(0);
        MainActivity activity = (MainActivity) owner.getActivity();
        activity.setSyncEnabled(true);
        // The selection is collected here, before selection mode is cleared below.
        NoteListFragment.getNoteRepository(owner).syncNotes(owner.getActivity().getApplicationContext(), NoteListFragment.getNoteAdapter(owner).collectSelection(false));

        NoteListFragment.getNoteAdapter(owner).setSelectionMode(false);
        NoteListFragment.getBinding(owner).setMultiSelect(false);
        NoteListFragment.resetSelection(owner);
        // Both follow-ups go through the same handler at 1000 and 1500 ms, so they run in that
        // order.
        NoteListFragment.getHandler(owner).postDelayed(new SyncFirstRunnable(this), (long) 1000);
        NoteListFragment.getHandler(owner).postDelayed(new SyncSecondRunnable(this), (long) 1500);
    }

    @Override
    public void onDeviceClick() {
        ((MainActivity) owner.getActivity()).openDeviceIfEnabled();
    }


    @Override
    public void onSortClick() {

        NoteListFragment d = owner;
        int measuredWidth = d.binding.getRoot().getMeasuredWidth();
        int width = d.getResources().getDimensionPixelSize(R.dimen.sortmenu_width);

        // The popup and its item listeners are built once and reused on later opens.
        if (d.sortPopup == null) {
            // -2 is WRAP_CONTENT for the height, and the popup is focusable.
            d.sortPopup = new PopupWindow(d.binding.getRoot(), width, -2, true);
            d.sortPopup.setOutsideTouchable(true);
            // A background drawable together with outside-touchable lets a tap outside dismiss the
            // popup.
            d.sortPopup.setBackgroundDrawable(new ColorDrawable(0));
            d.sortBinding = (SortDialogBinding) DataBindingUtil.inflate(d.getLayoutInflater(), R.layout.sort_dialog, (ViewGroup) d.binding.getRoot(), false);
            d.sortBinding.setEditing(false);
            d.sortBinding.setSortState(d.sortOrder);
            d.sortBinding.setSortState(d.ascending);

            // Red text when not ascending, green when ascending.
            if (!d.ascending) {
                d.sortBinding.stateText.setTextColor(Color.rgb(158, 0, 0));
            } else {
                d.sortBinding.stateText.setTextColor(Color.rgb(112, 158, 0));
            }


            SelectableNoteAdapter adapter = d.noteAdapter;
            // Leaves multi-select only on the first open, since this block runs only while the
            // popup is null.
            if (adapter.selectionMode) {
                adapter.setSelectionMode(false);
                d.binding.setMultiSelect(false);
                d.refreshNotes();
            }

            d.sortBinding.firstItem.setOnClickListener(new SortFirstClickListener(d));
            d.sortBinding.secondItem.setOnClickListener(new SortSecondClickListener(d));
            d.sortBinding.thirdItem.setOnClickListener(new SortThirdClickListener(d));

            d.sortBinding.nameInput.setOnEditorActionListener(new SortEditorActionListener(d));
            d.sortBinding.fourthItem.setOnClickListener(new SortFourthClickListener(d));

            d.sortPopup.setContentView(d.sortBinding.getRoot());
        }

        // The dismiss listener is set on every open, including reuse.
        d.sortPopup.setOnDismissListener(new SortDismissListener(d));
        d.headerBinding.sortAnchor.getLocationInWindow(new int[2]);
        // 17 is Gravity.CENTER, so the popup is centered in the window.
        d.sortPopup.showAtLocation(d.binding.getRoot(), 17, 0, 0);

    }
}
