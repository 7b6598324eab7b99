/*
 * Shows the text page for one photo: the view reads the photo path from its arguments, and once
 * the activity exists the page hands itself to MainActivity.applyPageLayout, which uses this
 * class's ScreenConfig answers (a header built from the photo-text top menu layout, and
 * showsHeader true).
 */
package app.ui.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.pen.note.ui.ScreenConfig;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

/** The text page of a photo (MainActivity.openPhotoText). */
public class PhotoTextFragment extends Fragment implements ScreenConfig {
    public String photoPath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments, or without a "photo_path" key, photoPath stays null.
        photoPath = args == null ? null : args.getString("photo_path");
        return inflater.inflate(R.layout.fragment_photo_text, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).applyPageLayout(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.photo_text_top_menu, parent, false);
    }

    @Override
    public boolean showsHeader() {
        return true;
    }
}
