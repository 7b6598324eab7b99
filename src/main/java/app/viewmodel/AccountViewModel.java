/*
 * Gives the account pages one place to start network calls: most methods pass their arguments
 * straight to ApiService and return its LiveData, which the page observes for the reply. UserPrefs
 * backs the calls that read or change saved account state (the token and the QQ and 微信 link
 * flags), and bindAccount also saves the token from a successful link. The countdown and the
 * verified flag are in-memory state that lasts as long as this view model.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.network.Model.CloundFolderInfo;
import com.pelvafen.benminote.network.Model.CloundNoteInfo;
import com.pelvafen.benminote.network.Model.DeviceBindRequest;
import com.pelvafen.benminote.network.Model.DeviceBindingsInfo;
import com.pelvafen.benminote.network.Model.ResponseBody;
import com.pelvafen.benminote.network.Model.TokenResponse;
import com.pelvafen.benminote.network.Model.YunpianResponse;

import java.util.List;

import app.databinding.ApiService;
import app.ui.note.TokenObserver;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import bratafen.note.render.UserPrefs;

/**
 * The account screens' model: codes, register, log in, password reset, third-party links, pen
 * bindings and the cloud lists, all through ApiService. It keeps the code countdown that the
 * send-code buttons show, and whether the phone was verified by a text message.
 */
public class AccountViewModel extends ViewModel {
    public final ApiService api;
    public final UserPrefs prefs;
    /**
     * Seconds left before another code can be requested. It is an ObservableInt, so data-bound
     * layouts redraw on each set, and it reads 0 once a countdown ends.
     */
    public final ObservableInt countdown = new ObservableInt();
    /**
     * Set only by verifyAccount; nothing here clears it, so it stays true for the rest of this
     * view model's life.
     */
    public boolean verified;

    /**
     * Builds the view model from the app object's ApiService and UserPrefs, so the Application
     * passed in must be a BratafenNoteApp or the casts fail.
     */
    public static class AccountViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final ApiService api;
        public final UserPrefs prefs;

        public AccountViewModelFactory(Application application) {
            this.api = ((BratafenNoteApp) application).getAppManager();
            this.prefs = ((BratafenNoteApp) application).getSettings();
        }

        /**
         * The requested class is not checked: any request through this factory yields an
         * AccountViewModel.
         */
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> cls) {
            return (T) new AccountViewModel(this.api, this.prefs);
        }
    }

    public AccountViewModel(ApiService api, UserPrefs prefs) {
        this.api = api;
        this.prefs = prefs;
    }

    public ObservableInt getCountdown() {
        return countdown;
    }

    /** The countdown under the name the verification page binds. */
    public ObservableInt getMHead() {
        return countdown;
    }

    public void setCountdown(int seconds) {
        countdown.set(seconds);
    }

    public void verifyAccount() {
        verified = true;
    }

    public String getToken() {
        // Reads the saved token on each call instead of holding it, so a token saved by a sign-in
        // or link is seen at once.
        return prefs.getAccessToken();
    }

    public void clearToken() {
        prefs.setAccessToken(null);
    }

    public void setQqBound(boolean bound) {
        prefs.setQqBound(bound);
    }

    public void setWechatBound(boolean bound) {
        prefs.setWechatBound(bound);
    }

    public LiveData<YunpianResponse> sendYunpianCode(String phone, String code) {
        return api.sendSmsText(phone, code);
    }

    public MutableLiveData<ResponseBody> sendSmsCode(String phone) {
        return api.sendSmsCode(phone);
    }

    public MutableLiveData<ResponseBody> sendCode(String email) {
        return api.sendEmailCode(email);
    }

    public MutableLiveData<ResponseBody<Boolean>> checkPhoneBound(String phone) {
        return api.checkPhoneBound(phone);
    }

    public MutableLiveData<ResponseBody<TokenResponse>> login(String phone, String password) {
        return api.login(phone, password);
    }

    /**
     * The string picks the sign-in provider on the server; the 微信 and QQ paths share one endpoint
     * and differ only in this value.
     */
    public MutableLiveData<ResponseBody<TokenResponse>> loginWithWechat(String openId) {
        return api.loginByOpenId(openId, "WECHAT_OPEN");
    }

    public MutableLiveData<ResponseBody<TokenResponse>> loginWithQq(String openId) {
        return api.loginByOpenId(openId, "QQ");
    }

    public MutableLiveData<ResponseBody<TokenResponse>> register(String phone, String vcode, String password) {
        return api.register(phone, vcode, password);
    }

    public MutableLiveData<ResponseBody> registerByEmail(String email, String code, String password) {
        return api.registerByEmail(email, code, password);
    }

    public MutableLiveData<ResponseBody> resetPassword(String phone, String vcode, String password) {
        return api.resetPassword(phone, vcode, password);
    }

    public MutableLiveData<ResponseBody> resetPasswordByEmail(String email, String code, String password) {
        return api.resetPasswordByEmail(email, code, password);
    }

    /** The link's reply signs its account in: its token is kept as a sign-in keeps it. */
    public LiveData<ResponseBody> bindAccount(String openId, String type, String phone, String vcode, boolean phoneBound) {
        // Transformations.map runs the lambda only while the returned LiveData has an active
        // observer, so the token is saved only if the caller observes the reply.
        return Transformations.map(api.bindAccount(openId, type, phone, vcode, phoneBound), result -> {
            if (result.isSuccessful()) {
                // The result is cast to TokenResponse, so a successful link reply must carry a
                // token body.
                TokenObserver.saveToken(prefs, (TokenResponse) result.getResult());
            }
            return result;
        });
    }

    public MutableLiveData<ResponseBody<DeviceBindingsInfo>> bindDevice(String mac, String phoneId, String phoneName) {
        // Packs the pen's MAC address and this phone's id and name into one request body.
        DeviceBindRequest request = new DeviceBindRequest();
        request.setDeviceMac(mac);
        request.setPhoneId(phoneId);
        request.setPhoneName(phoneName);
        return api.bindDevice(request);
    }

    public MutableLiveData<ResponseBody> unbindDevice(int bindingId) {
        return api.unbindDevice(bindingId);
    }

    public MutableLiveData<ResponseBody<List<DeviceBindingsInfo>>> getDeviceBindings() {
        return api.getDeviceBindings();
    }

    /**
     * The page is passed through unchanged; SettingsStore.getSyncPage starts syncs at 1.
     */
    public MutableLiveData<ResponseBody<List<CloundNoteInfo>>> getCloudNotes(int page) {
        return api.getCloudNotes(page);
    }

    public MutableLiveData<ResponseBody<List<CloundFolderInfo>>> getCloudFolders(int page) {
        return api.getCloudFolders(page);
    }
}
