/*
 * Handles the phone registration's result for RegisterFragment. The clicked view is re-enabled
 * first; then success shows a fixed toast and pops back a page, and failure shows the server's
 * message.
 */
package app.ui.note;

import android.view.View;

import android.widget.Toast;
import androidx.lifecycle.Observer;

import com.pelvafen.benminote.network.Model.ResponseBody;
import com.pelvafen.benminote.network.Model.TokenResponse;
import com.pelvafen.benminote.ui.fragment.RegisterFragment;

/** The phone registration's answer: on success back to the sign-in page, else the server's message. */
public class RegisterObserver implements Observer<ResponseBody<TokenResponse>> {
    public final RegisterFragment fragment;
    public final View view;

    public RegisterObserver(RegisterFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onChanged(ResponseBody<TokenResponse> result) {
        view.setClickable(true);
        // Only isSuccessful is checked; the TokenResponse payload is not read here.
        if (result.isSuccessful()) {
            Toast.makeText(fragment.getContext(), "注册成功", Toast.LENGTH_SHORT).show();
            fragment.getActivity().onBackPressed();
        } else {
            Toast.makeText(fragment.getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
