package app.ui.note;

import android.widget.PopupWindow;

import com.pelvafen.benminote.ui.MainActivity;

/** The large picture closed: the screen may turn off again (showDetailPopup kept it on). */
public class DetailPopupDismissListener implements PopupWindow.OnDismissListener {
    public final NoteDetailFragment fragment;

    public DetailPopupDismissListener(NoteDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        if (fragment.getActivity() != null) {
            ((MainActivity) fragment.getActivity()).setKeepScreenOn(false);
        }
    }
}
