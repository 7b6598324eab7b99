package app.ui.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.pen.note.ui.ScreenConfig;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

/** The pen list and connect page (MainActivity.openDeviceIfEnabled). */
public class DeviceFragment extends Fragment implements ScreenConfig {
    public static boolean connectPending;
    public String targetAddress;
    public String targetName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.device_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).applyPageLayout(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.device_top_menu, parent, false);
    }

    @Override
    public boolean showsHeader() {
        return true;
    }
}
