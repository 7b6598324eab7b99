/*
 * Reports the SMS-code request's outcome as a toast. A status of exactly "0" counts as sent and
 * shows a fixed message; any other status, null included, shows the server's message.
 */
package app.ui.note;

import android.widget.Toast;
import androidx.lifecycle.Observer;

import com.pelvafen.benminote.network.Model.ResponseBody;
import com.pelvafen.benminote.ui.fragment.RegisterFragment;

/** The server's answer to a request for an SMS code on the RegisterFragment page. */
public class RegisterSendCodeObserver implements Observer<ResponseBody> {
    public final RegisterFragment fragment;

    public RegisterSendCodeObserver(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ResponseBody result) {
        // Comparing from the literal means a null status takes the failure branch instead of
        // throwing.
        if (!"0".equals(result.getStatus())) {
            Toast.makeText(fragment.getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.getContext(), "发送成功", Toast.LENGTH_SHORT).show();
        }
    }
}
