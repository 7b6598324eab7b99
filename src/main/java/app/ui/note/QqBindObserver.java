/*
 * Reacts to the QQ-link request's answer in one of three ways. Success marks QQ as bound in the
 * view model and turns the toggle on. A token failure turns sync off, shows a fixed timeout
 * message and logs out. Any other answer shows the server's message.
 */
package app.ui.note;

import android.widget.Toast;
import androidx.lifecycle.Observer;

import com.pelvafen.benminote.network.Model.ResponseBody;
import com.pelvafen.benminote.ui.MainActivity;

/** The server's answer to linking a QQ account: the toggle and the kept state follow it. */
public class QqBindObserver implements Observer<ResponseBody> {
    public final AccountBindFragment fragment;

    public QqBindObserver(AccountBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ResponseBody body) {
        // Success is checked first, so the token-failure branch is reached only for unsuccessful
        // answers.
        if (body.isSuccessful()) {
            AccountBindFragment.getViewModel(fragment).setQqBound(true);
            AccountBindFragment.getBinding(fragment).setEnabled(true);
        } else if (body.isTokenFail()) {
            ((MainActivity) fragment.getActivity()).setSyncEnabled(false);
            Toast.makeText(fragment.getContext(), "登录已超时，请重新登录", android.widget.Toast.LENGTH_SHORT).show();
            ((MainActivity) fragment.getActivity()).logout();
        } else {
            Toast.makeText(fragment.getContext(), body.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
