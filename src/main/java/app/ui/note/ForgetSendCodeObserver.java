/*
 * Shows the server's answer to a code request as a short toast. A status other than "0" shows the
 * server's message, and status "0" shows a fixed success text.
 */
package app.ui.note;

import android.widget.Toast;
import androidx.lifecycle.Observer;

import com.pelvafen.benminote.network.Model.ResponseBody;
import com.pelvafen.benminote.ui.fragment.ForgetPasswordFragment;

/** The server's answer to a request for an SMS code on the ForgetPasswordFragment page. */
public class ForgetSendCodeObserver implements Observer<ResponseBody> {
    public final ForgetPasswordFragment fragment;

    public ForgetSendCodeObserver(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ResponseBody result) {
        // Comparing from the literal's side means a null status counts as a failure instead of
        // throwing.
        if (!"0".equals(result.getStatus())) {
            Toast.makeText(fragment.getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.getContext(), "发送成功", Toast.LENGTH_SHORT).show();
        }
    }
}
