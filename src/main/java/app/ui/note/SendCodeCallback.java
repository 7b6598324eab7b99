/*
 * Shows the outcome of a send-code request as a short toast: a fixed success text when the
 * response reports success, otherwise the message the server sent back.
 */
package app.ui.note;

import android.view.View;

import android.widget.Toast;
import androidx.lifecycle.Observer;

import com.pelvafen.benminote.network.Model.ResponseBody;

/** The server's answer to a request for an e-mail code on the register page. */
public class SendCodeCallback implements Observer<ResponseBody> {
    public final RegisterFragment2 fragment;
    public final View view;

    public SendCodeCallback(RegisterFragment2 fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onChanged(ResponseBody result) {
        // The result is used without a null check, so the observed LiveData must deliver a
        // response each time.
        if (result.isSuccessful()) {
            Toast.makeText(fragment.getContext(), "发送成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
