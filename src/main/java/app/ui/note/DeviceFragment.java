/*
 * Lists nearby pens from the activity-scoped DeviceScanner and connects to one the user taps.
 * onCreateView wires the list, the sync/offline and disconnect buttons and the session observer,
 * then starts scanning. A tap stores the pen's address and name, stops scanning and starts a
 * one-second DeviceConnectTimer, and that timer's finish does the actual connect. onDestroyView
 * stops the sync countdown and the scan.
 */
package app.ui.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model.BluetoothDeviceInfo;
import app.ui.DeviceListAdapter;
import app.viewmodel.DeviceScanner;

import app.pen.note.ui.ScreenConfig;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

/** The pen list and connect page (MainActivity.openDeviceIfEnabled), with the session pen's sync and disconnect. */
public class DeviceFragment extends Fragment implements ScreenConfig {
    /**
     * This field is static, so every instance shares it. connect sets it, and DeviceConnectTimer
     * clears it once connectDevice returns.
     */
    public static boolean connectPending;
    /**
     * DeviceConnectTimer reads this field and targetName when it finishes; both hold the last
     * tapped pen until the next tap.
     */
    public String targetAddress;
    public String targetName;
    public DeviceScanner viewModel;
    public DeviceListAdapter adapter;
    public List<BluetoothDeviceInfo> found = new ArrayList<>();
    public BluetoothDeviceInfo session;
    public int syncMode;
    public int retryCount;
    /** Checks the pen's sync every period while a session runs (SyncCountdownTimer). */
    public SyncCountdownTimer syncTimer = new SyncCountdownTimer(this, 30000L, 1000L);
    /**
     * One second long with one-second ticks, so the connect happens about a second after the tap.
     */
    public DeviceConnectTimer connectTimer = new DeviceConnectTimer(this, 1000L, 1000L);

    public static DeviceListAdapter getAdapter(DeviceFragment fragment) {
        return fragment.adapter;
    }

    public static DeviceScanner getViewModel(DeviceFragment fragment) {
        return fragment.viewModel;
    }

    public static int getSyncMode(DeviceFragment fragment) {
        return fragment.syncMode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.device_fragment, container, false);
        // One scanner for the activity, so the "mine" page reads the same pen state.
        viewModel = ViewModelProviders.of(getActivity()).get(DeviceScanner.class);
        adapter = new DeviceListAdapter(new ArrayList<>());
        adapter.listener = this::connect;
        RecyclerView list = root.findViewById(R.id.device_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Each update replaces found and rebuilds the adapter's rows in the same order, so row n
        // maps to found.get(n) in connect. A pen with no name shows as "null" followed by its
        // address.
        DeviceScanner.getDevicesLive(viewModel).observe(getViewLifecycleOwner(), devices -> {
            found = new ArrayList<>(devices);
            adapter.items = new ArrayList<>();
            for (BluetoothDeviceInfo info : found) {
                adapter.items.add(info.getDevice().getName() + "  " + info.getDevice().getAddress());
            }
            adapter.notifyDataSetChanged();
        });
        root.findViewById(R.id.button_sync_offline).setOnClickListener(v -> ((MainActivity) getActivity()).startSyncOrOffline());
        root.findViewById(R.id.button_disconnect).setOnClickListener(v -> ((MainActivity) getActivity()).resetDeviceState());
        viewModel.sessionState.observe(getViewLifecycleOwner(), new SessionObserver(this));
        viewModel.startScanning();
        return root;
    }

    /** The chosen pen is remembered and connected a moment later (DeviceConnectTimer). */
    public void connect(int position) {
        // position indexes found, which holds the same order as the rows the adapter currently
        // shows.
        BluetoothDeviceInfo info = found.get(position);
        targetAddress = info.getDevice().getAddress();
        targetName = info.getDevice().getName();
        connectPending = true;
        viewModel.stopScanning();
        connectTimer.start();
    }

    /** Asked by the sync countdown: the pen is asked for its stored notes while a session runs. */
    public void checkSync() {
        // Without a session, a check from the countdown does nothing.
        if (session != null) {
            ((MainActivity) getActivity()).sendSyncRequest();
        }
    }

    /** Shows the session's pen at the top of the list. */
    public void updateView() {
        // This only redraws from adapter.items; the rows themselves are rebuilt only when the
        // scanner's device list changes.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // The sync countdown and the scan stop with the view, so neither outlives the page's view.
        syncTimer.cancel();
        viewModel.stopScanning();
        super.onDestroyView();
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
