package app.ui.note;

import androidx.lifecycle.Observer;

import com.pelvafen.benminote.ui.MainActivity;

// Turns the activity's sync state off once the observed flag is true.
public class LoginStateObserver implements Observer<Boolean> {
    public final RecognitionFragment owner;

    public LoginStateObserver(RecognitionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Boolean loggedIn) {
        // Both null and false leave the sync state unchanged.
        if ((loggedIn != null) && loggedIn) {
            ((MainActivity) owner.getActivity()).setSyncEnabled(false);
        }
    }
}
