/*
 * Fills the "mine" page's binding from a signed-in profile: the e-mail comes from the profile and
 * the nickname from the fragment's token model. A null profile changes nothing, so the page keeps
 * whatever it showed before.
 */
package app.ui.note;

import androidx.lifecycle.Observer;

import com.pelvafen.benminote.network.Model.TokenResponse;

/** The signed-in account's details as the "mine" page shows them. */
public class ProfileObserver implements Observer<TokenResponse> {
    public final RecognitionFragment fragment;

    public ProfileObserver(RecognitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(TokenResponse profile) {
        if (profile != null) {
            fragment.binding.setLoggedIn(true);
            fragment.binding.setEmail(profile.getEmail());
            fragment.binding.setNickname(fragment.tokenModel.getNickname());
        }
    }
}
