/*
 * Click handler for RecognitionFragment that asks the hosting MainActivity to open system
 * settings. The cast fails unless the fragment sits in a MainActivity.
 */
package app.ui.note;

import android.view.View;

import com.pelvafen.benminote.ui.MainActivity;

public class MainMenuClickListener implements View.OnClickListener {
    public final RecognitionFragment owner;

    public MainMenuClickListener(RecognitionFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) owner.getActivity()).openSystemSetting();
    }
}
