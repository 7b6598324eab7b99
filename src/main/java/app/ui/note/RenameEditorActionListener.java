/*
 * Finishes an inline rename when the done action fires on an EditText in NoteListFragment. The
 * view's tag must be a map holding an integer "type" and an integer "id". An empty name shows a
 * toast and leaves the field as it is. Otherwise the keyboard is hidden, focus is cleared, and the
 * view model renames the note or the group.
 */
package app.ui.note;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;


import app.notes.entity.NoteRecord;

import java.util.Map;

public class RenameEditorActionListener implements TextView.OnEditorActionListener {
    public final NoteListFragment owner;
    public RenameEditorActionListener(NoteListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_DONE is handled; any other action returns false, so default handling
        // goes on.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Map<String, Object> pair = (Map<String, Object>) v.getTag();
            // Unboxing throws if "type" or "id" is missing from the tag, so both entries must be
            // present.
            int type = ((Integer) pair.get("type"));
            int id = (Integer) pair.get("id");
            String str = ((EditText) v).getText().toString();
            if (TextUtils.isEmpty(str)) {
                // type 为 4 时重命名笔记，否则重命名分组
                String msg = type == NoteListAdapter.TYPE_NOTE ? "笔记名不能为空" : "组名不能为空";
                Toast.makeText(owner.getContext(), msg, Toast.LENGTH_SHORT).show();
                // Returning true consumes the done action, so the keyboard and focus stay put
                // while the user fixes the empty name.
                return true;
            } else {


                ((InputMethodManager) owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Focus is cleared only after the keyboard has been hidden through the view's
                // window token.
                v.clearFocus();
                if (type == NoteListAdapter.TYPE_NOTE) {
                    NoteListFragment.getViewModel(owner).renameNote(id , str);
                } else {
                    // For groups the id is a groupMap key; the real group id comes from its first
                    // record (an empty folder's group holds one that names the folder).
                    int groupId = ((NoteRecord) NoteListFragment.getAdapter(owner).groupMap.get(id).get(0)).groupId;
                    NoteListFragment.getViewModel(owner).renameGroup(groupId, str);
                    // The refresh timer starts only after a group rename; a note rename does not
                    // start it.
                    NoteListFragment.getRefreshTimer(owner).start();
                }
                return true;
            }
        }
        return false;
    }
}
