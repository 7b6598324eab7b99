/*
 * The factory reads the app's UserPrefs once and passes it, with the Application, to each new
 * SettingsViewModel. The constructor calls createRepository on the application, which must be a
 * BratafenNoteApp.
 */
package app.viewmodel;

import android.app.Application;

import com.pelvafen.benminote.BratafenNoteApp;

import bratafen.note.render.UserPrefs;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class SettingsViewModel extends ViewModel {
    public static class SettingsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public Application application;
        public UserPrefs prefs;

        public SettingsViewModelFactory(Application app) {
            this.application = app;
            this.prefs = ((BratafenNoteApp) app).getSettings();
        }

        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            // Returns a SettingsViewModel whatever class is requested.
            return (T) new SettingsViewModel(this.prefs, this.application);
        }
    }

    public SettingsViewModel(UserPrefs prefs, Application app) {
        ((BratafenNoteApp) app).createRepository();
    }
}
