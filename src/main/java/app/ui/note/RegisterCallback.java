/*
 * Handles the e-mail registration's result. The view that started the request is made clickable
 * again in every case; then success shows a fixed toast and goes back a page, while failure shows
 * the server's message.
 */
package app.ui.note;

import android.view.View;

import android.widget.Toast;
import androidx.lifecycle.Observer;

import com.pelvafen.benminote.network.Model.ResponseBody;

/** The e-mail registration's answer: on success back to the page before, else the server's message. */
public class RegisterCallback implements Observer<ResponseBody> {
    public final RegisterFragment2 fragment;
    public final View view;

    public RegisterCallback(RegisterFragment2 fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onChanged(ResponseBody result) {
        // Re-enabled before the result is checked, so the view works again whatever the answer.
        view.setClickable(true);
        if (result.isSuccessful()) {
            Toast.makeText(fragment.getContext(), "注册成功", Toast.LENGTH_SHORT).show();
            fragment.getActivity().onBackPressed();
        } else {
            Toast.makeText(fragment.getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
