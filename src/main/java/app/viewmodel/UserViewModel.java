package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.network.Model.BasicInfo;
import com.pelvafen.benminote.network.Model.ResponseBody;

import app.databinding.ApiService;
import app.databinding.NoteRepository;
import bratafen.note.render.UserPrefs;

import java.io.File;

public class UserViewModel extends b.o.z {
    public ApiService apiService;
    public UserPrefs userPrefs;
    public NoteRepository repository;

    public static class UserViewModelFactory extends b.o.A.d_2 {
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
        public <T extends b.o.z> T a(Class<T> aClass) {
            return (T) new UserViewModel(this.apiService, this.userPrefs, this.repository);
        }
    }


    public UserViewModel(ApiService apiService, UserPrefs userPrefs, NoteRepository repository) {
        this.apiService = apiService;
        this.userPrefs = userPrefs;
        this.repository = repository;
    }

    public LiveData<ResponseBody<String>> uploadAvatar(File file) {
        return this.apiService.uploadFile(file);
    }

    public void setNickname(String nickname){
        this.userPrefs.setAvatar(nickname);
    }

    public void setSyncEnabled(boolean v){
        this.repository.setBackgroundFlags(v);
    }

    public void clearSession(){
        this.repository.clear();
    }

    public void clearToken() {
        this.userPrefs.setAccessToken(null);
    }

    public String getUserId(){
        return this.userPrefs.getAvatar();
    }

    public String getNickname(){
        return this.userPrefs.prefs.getString("nickname", null);
    }

    public String getAvatarUrl(){
        return this.userPrefs.getPhone();
    }

    public void cacheNickname(String str) {
        this.userPrefs.prefs.edit().putString("nickname", str).apply();
    }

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
}
