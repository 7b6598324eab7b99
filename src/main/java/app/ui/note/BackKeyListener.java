/*
 * Handles key events for a view in BackgroundManageFragment. Outside editing mode, every key
 * passes through untouched.
 */
package app.ui.note;

import android.view.KeyEvent;
import android.view.View;

// 编辑状态下按返回键时退出编辑
public class BackKeyListener implements View.OnKeyListener {
    public final BackgroundManageFragment owner;

    public BackKeyListener(BackgroundManageFragment fragment) {
        this.owner = fragment;
    }
  @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (BackgroundManageFragment.getAdapter(owner).editing) {
                // Only the release of the back key exits editing.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // The adapter and the binding each hold their own editing flag. Both are
                    // cleared before refreshList, so the reloaded list is drawn in normal mode.
                    BackgroundManageFragment.getAdapter(owner).setEditing(false);
                    BackgroundManageFragment.getBinding(owner).setEditing(false);
                    BackgroundManageFragment.refreshList(owner);
                    return true;
                } else {
                    // A back key press-down, and any other key, is not consumed and goes on to
                    // other handlers.
                    return false;
                }
            } else {
                return false;
            }
        }
    }
