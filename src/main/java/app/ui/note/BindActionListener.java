/*
 * Passes a completed authorisation to the binding page's handler through runOnUiThread, so the
 * handling runs on the main thread whatever thread the share SDK calls back on. Errors only print
 * their stack trace, and a cancel does nothing.
 */
package app.ui.note;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/** The share SDK's answer to an authorisation from the account binding page. */
public class BindActionListener implements PlatformActionListener {
    public final AccountBindFragment fragment;

    public BindActionListener(AccountBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> map) {
        fragment.getActivity().runOnUiThread(() -> AccountBindFragment.handleAuth(fragment, platform));
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }
}
