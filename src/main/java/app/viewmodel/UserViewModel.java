/*
 * Serves the account screens from three sources: stored settings read and written through
 * UserPrefs and its SharedPreferences, server calls through ApiService, and pen pairing and
 * session cleanup through NoteRepository. Setters on prefs use apply, so the value is in memory at
 * once and written to disk later. Getters with no stored value give null for strings and false for
 * flags. The state getters return a new LiveData holding the value of that moment, which does not
 * update afterwards.
 */
package app.viewmodel;

import android.app.Application;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.network.Model.BasicInfo;
import com.pelvafen.benminote.network.Model.ResponseBody;

import app.databinding.ApiService;
import app.databinding.NoteRepository;
import bratafen.note.render.UserPrefs;

import java.io.File;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class UserViewModel extends ViewModel {
    public ApiService apiService;
    public UserPrefs userPrefs;
    public NoteRepository repository;
    /** True while an avatar upload runs. */
    public final MutableLiveData<Boolean> uploading = new MutableLiveData<>(false);

    /**
     * Fetches the API service, settings and a new repository from the application, which must be a
     * BratafenNoteApp; create ignores the requested class.
     */
    public static class UserViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public NoteRepository repository;
        public ApiService apiService;
        public UserPrefs userPrefs;

        public UserViewModelFactory(Application application) {
            this.apiService = ((BratafenNoteApp)application).getAppManager();
            this.userPrefs = ((BratafenNoteApp)application).getSettings();
            this.repository = ((BratafenNoteApp)application).createRepository();
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> aClass) {
            return (T) new UserViewModel(this.apiService, this.userPrefs, this.repository);
        }
    }


    public UserViewModel(ApiService apiService, UserPrefs userPrefs, NoteRepository repository) {
        this.apiService = apiService;
        this.userPrefs = userPrefs;
        this.repository = repository;
    }

    /**
     * Hands the file to the API service; this call does not change the uploading flag.
     */
    public LiveData<ResponseBody<String>> uploadAvatar(File file) {
        return this.apiService.uploadFile(file);
    }

    /**
     * Stores the nickname locally only; updateNickname is what sends it to the server.
     */
    public void setNickname(String nickname){
        this.cacheNickname(nickname);
    }

    public void setSyncEnabled(boolean v){
        this.repository.setBackgroundFlags(v);
    }

    public void clearSession(){
        this.repository.clear();
    }

    /**
     * Afterwards getLoginState reports false.
     */
    public void clearToken() {
        this.userPrefs.setAccessToken(null);
    }

    /**
     * The uid as decimal text via String.valueOf.
     */
    public String getUserId(){
        return String.valueOf(this.userPrefs.getUid());
    }

    public String getNickname(){
        return this.userPrefs.prefs.getString("nickname", null);
    }

    public String getAvatarUrl(){
        return this.userPrefs.getAvatar();
    }

    public void cacheNickname(String str) {
        this.userPrefs.prefs.edit().putString("nickname", str).apply();
    }

    /**
     * Sends a BasicInfo with the nickname set; the local copy is not changed here.
     */
    public LiveData<ResponseBody> updateNickname(String val) {
        BasicInfo info = new BasicInfo();
        info.setNickName(val);
        return apiService.updateBasicInfo(info);
    }

    public boolean isWechatBound() {
        return this.userPrefs.prefs.getBoolean("is_wechat_bound", false);
    }
    public boolean isQqBound() {
        return this.userPrefs.prefs.getBoolean("is_qq_bound", false);
    }

    public String getEmail() {
        return this.userPrefs.prefs.getString("email", null);
    }

    public boolean isRecognitionEnabled() {
        return this.userPrefs.prefs.getBoolean("recognition_enabled", false);
    }

    public void setRecognitionEnabled(boolean enabled) {
        this.userPrefs.prefs.edit().putBoolean("recognition_enabled", enabled).apply();
    }

    public void setBindingId(int bindingId) {
        this.userPrefs.prefs.edit().putInt("binding_id", bindingId).apply();
    }

    /** Whether a token is held, as the account page's login state. */
    public LiveData<Boolean> getLoginState() {
        return new MutableLiveData<>(this.userPrefs.getAccessToken() != null);
    }

    /** Whether a pen is paired. */
    public LiveData<Boolean> getPenState() {
        return new MutableLiveData<>(this.repository.getPairedAddress() != null);
    }

    public String getRecognitionDir(Context context) {
        return this.repository.getRecognitionDirPath(context);
    }

    public String getDeviceName() {
        return this.repository.getPairedName();
    }

    public String getDeviceMac() {
        return this.repository.getPairedAddress();
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void setUploading(boolean value) {
        this.uploading.setValue(value);
    }

    /**
     * Same as setUploading(false).
     */
    public void finishUploading() {
        this.uploading.setValue(false);
    }

    public void setAvatarUrl(String url) {
        this.userPrefs.setAvatar(url);
    }
}
