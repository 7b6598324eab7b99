package app.viewmodel;

import android.app.Application;

import com.pelvafen.benminote.BratafenNoteApp;

import bratafen.note.render.UserPrefs;

public class SettingsViewModel extends b.o.z {
    public static class SettingsViewModelFactory extends b.o.A.d_2 {
        public Application application;
        public UserPrefs prefs;

        public SettingsViewModelFactory(Application app) {
            this.application = app;
            this.prefs = ((BratafenNoteApp) app).getSettings();
        }

        @Override
        public <T extends b.o.z> T a(Class<T> cls) {
            return (T) new SettingsViewModel(this.prefs, this.application);
        }
    }

    public SettingsViewModel(UserPrefs prefs, Application app) {
        ((BratafenNoteApp) app).createRepository();
    }
}
