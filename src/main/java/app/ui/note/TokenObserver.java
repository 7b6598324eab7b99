/*
 * On a successful sign-in response, stores the token and account details through UserPrefs and
 * marks the page's binding as logged in; a null or failed response changes nothing. saveToken also
 * posts the token to the application's user-profile LiveData when an application instance exists.
 */
package app.ui.note;

import java.util.Date;

import androidx.lifecycle.Observer;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.network.Model.ResponseBody;
import com.pelvafen.benminote.network.Model.TokenResponse;

import bratafen.note.render.UserPrefs;

/** A sign-in's answer on the "mine" page: the account's token and details are kept. */
public class TokenObserver implements Observer<ResponseBody<TokenResponse>> {
    public final RecognitionFragment fragment;

    public TokenObserver(RecognitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ResponseBody<TokenResponse> result) {
        if (result != null && result.isSuccessful()) {
            saveToken(UserPrefs.getInstance(fragment.getContext()), result.getResult());
            fragment.binding.setLoggedIn(true);
        }
    }

    /** Keeps a signed-in account's token and details under the keys the app reads them from. */
    public static void saveToken(UserPrefs prefs, TokenResponse token) {
        prefs.setAccessToken(token.getAccessToken());
        // The expiry is read as milliseconds since the epoch, which is what Date's long
        // constructor expects.
        prefs.setAccessTokenExpiredAt(new Date(token.getExpiredAt()));
        // These four fields go into the shared preferences in one edit, and apply writes them
        // asynchronously.
        prefs.prefs.edit().putInt("uid", token.getUid()).putString("phone", token.getPhone())
                .putString("email", token.getEmail()).putString("nickname", token.getNickName()).apply();
        prefs.setAvatar(token.getAvatar());
        prefs.setWechatBound(token.isWechatBound());
        prefs.setQqBound(token.isQqBound());
        if (BratafenNoteApp.getInstance() != null) {
            // postValue works from any thread; observers receive the token on a later dispatch on
            // the main thread.
            BratafenNoteApp.getInstance().getUserProfile().postValue(token);
        }
    }
}
