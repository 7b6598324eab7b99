/*
 * Keeps the device page's session controls, adapter and timer in step with whether a session is
 * live.
 */
package app.ui.note;

import androidx.lifecycle.Observer;

import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

import app.model.RecordInfo;

/**
 * True installs the view model's session on the adapter and enters guest mode. False leaves guest
 * mode and clears the adapter's session. The sync and disconnect controls act only while a session runs.
 */
public class SessionObserver implements Observer<Boolean> {
    public final DeviceFragment fragment;

    public SessionObserver(DeviceFragment _fragment) {
        this.fragment = _fragment;
    }

    @Override
    public void onChanged(Boolean sessionLive) {
        fragment.getView().findViewById(R.id.button_sync_offline).setEnabled(sessionLive);
        fragment.getView().findViewById(R.id.button_disconnect).setEnabled(sessionLive);
        if (sessionLive) {
            DeviceFragment.getAdapter(fragment);
            // Adapter and fragment both take the view model's session.
            DeviceFragment.getAdapter(this.fragment).currentSession = DeviceFragment.getViewModel(this.fragment).getSession();
            fragment.session = DeviceFragment.getViewModel(this.fragment).getSession();
            // The battery level is set only once the record info has a value, and it is taken from
            // that info's pageCount.
            if (DeviceFragment.getViewModel(this.fragment).getRecordInfo().getValue() != null) {
                DeviceFragment.getAdapter(this.fragment).setBatteryLevel(((RecordInfo) DeviceFragment.getViewModel(this.fragment).getRecordInfo().getValue()).pageCount);
            }
            // Cancelling and then starting restarts the timer from its full length; while
            // MainActivity.isRecording is set, the timer stays stopped.
            this.fragment.syncTimer.cancel();
            if (!MainActivity.isRecording) {
                this.fragment.syncTimer.start();
            }
            if (!MainActivity.isGuestMode) {
                ((MainActivity) this.fragment.getActivity()).setSyncEnabled(false);
                // Sync is turned off and the view rebuilt only on the switch into guest mode, not
                // on every later true.
                MainActivity.isGuestMode = true;
                this.fragment.updateView();
            }
            DeviceFragment.getAdapter(this.fragment).notifyDataSetChanged();
            return;
        }
        // Leaving a session does not stop syncTimer or clear fragment.session.
        MainActivity.isGuestMode = false;
        DeviceFragment.getAdapter(fragment);
        DeviceFragment.getAdapter(this.fragment).currentSession = null;
        DeviceFragment.getAdapter(this.fragment).notifyDataSetChanged();
    }
}
