/*
 * Hides the soft keyboard from the rename popup's name field when the popup closes, but only while
 * the fragment is still attached to its activity.
 */
package app.ui.note;

import android.widget.PopupWindow;

import com.pelvafen.benminote.ui.MainActivity;

/** Closing the group rename popup also closes the keyboard. */
public class RenamePopupDismissListener implements PopupWindow.OnDismissListener {
    public final GroupNoteFragment fragment;

    public RenamePopupDismissListener(GroupNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        if (fragment.getActivity() != null) {
            ((MainActivity) fragment.getActivity()).hideKeyboard(fragment.renameBinding.nameInput);
        }
    }
}
