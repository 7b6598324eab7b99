package app.ui.note;

import android.widget.Toast;
import androidx.lifecycle.Observer;

import com.pelvafen.benminote.network.Model.ResponseBody;
import com.pelvafen.benminote.network.Model.TokenResponse;
import com.pelvafen.benminote.ui.LoginActivity;
import com.pelvafen.benminote.ui.fragment.BindAccountFragment;

import bratafen.note.render.UserPrefs;

/**
 * The sign-in that the link page makes with the phone and password: once the account is in, its
 * token is kept and the third-party id is linked to it as to a phone that has an account.
 */
public class BindLoginObserver implements Observer<ResponseBody<TokenResponse>> {
    public final BindAccountFragment fragment;

    public BindLoginObserver(BindAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ResponseBody<TokenResponse> result) {
        ((LoginActivity) fragment.getActivity()).hideLoading();
        if (result.isSuccessful()) {
            TokenObserver.saveToken(UserPrefs.getInstance(fragment.getContext()), result.getResult());
            fragment.mPhoneBonding = true;
            fragment.bind();
        } else {
            Toast.makeText(fragment.getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
