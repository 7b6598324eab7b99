/*
 * Manages binding of two third-party login accounts. Bound state is read from and written to
 * UserPrefs locally. Bind and unbind requests go to the ApiService with a fixed provider name and
 * return LiveData responses. The network calls here leave the local flags unchanged; those change
 * only through the two setters.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.network.Model.ResponseBody;

import app.databinding.ApiService;
import bratafen.note.render.UserPrefs;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ThirdPartyBindViewModel extends ViewModel {
    public ApiService bindApi;
    public UserPrefs bindPrefs;

    public static class ThirdPartyBindViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public ApiService api;
        public UserPrefs prefs;

        public ThirdPartyBindViewModelFactory(Application app) {
            BratafenNoteApp noteApp = (BratafenNoteApp) app;
            this.api = noteApp.getAppManager();
            this.prefs = noteApp.getSettings();
        }

        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            return (T) new ThirdPartyBindViewModel(this.api, this.prefs);
        }
    }

    public ThirdPartyBindViewModel(ApiService api, UserPrefs prefs) {
        this.bindApi = api;
        this.bindPrefs = prefs;
    }

    public void setQqBound(boolean isBound) {
        this.bindPrefs.setQqBound(isBound);
    }

    public void setWechatBound(boolean isBound) {
        this.bindPrefs.setWechatBound(isBound);
    }

    public boolean isQqBound() {
        // Defaults to false when the key has never been written.
        return this.bindPrefs.prefs.getBoolean("is_qq_bound", false);
    }

    public boolean isWechatBound() {
        return this.bindPrefs.prefs.getBoolean("is_wechat_bound", false);
    }

    public LiveData<ResponseBody> unbindQq() {
        // The provider name must match the one sent by the matching bind call, since both use the
        // same fixed string.
        return this.bindApi.unbindAccount("QQ");
    }

    public LiveData<ResponseBody> unbindWechat() {
        return this.bindApi.unbindAccount("WECHAT_OPEN");
    }

    public LiveData<ResponseBody> bindQq(String accessToken) {
        // Sends the access token with the provider name, two empty strings and false as the
        // remaining fixed arguments.
        return this.bindApi.bindAccount(accessToken, "QQ", "", "", false);
    }

    public LiveData<ResponseBody> bindWechat(String accessToken) {
        return this.bindApi.bindAccount(accessToken, "WECHAT_OPEN", "", "", false);
    }
}
