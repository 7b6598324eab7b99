/*
 * RecyclerView adapter that shows each string in a plain padded TextView. A line containing the
 * address of the running session's device gets the battery level appended. Clicks report the row's
 * current position to an optional listener.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model.BluetoothDeviceInfo;

/**
 * One line per entry: the pens bound to the account on the "mine" page, the pens found nearby on
 * the pen page. The pen of the running session is marked with its battery level.
 */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.Holder> {
    public List<String> items;
    /**
     * When this is null, no line gets a battery mark.
     */
    public BluetoothDeviceInfo currentSession;
    public int batteryLevel;
    public OnItemClick listener;

    public interface OnItemClick {
        void onItemClick(int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    public DeviceListAdapter(List<String> items) {
        this.items = items;
    }

    /**
     * Rows are not refreshed here; the new level appears on the next bind.
     */
    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is in pixels, so its physical size changes with screen density.
        text.setPadding(24, 24, 24, 24);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String item = items.get(position);
        // Matching checks whether the line contains the device address. For example, a matching
        // line with batteryLevel 80 shows the line followed by two spaces and "80%".
        if (currentSession != null && item.contains(currentSession.getDevice().getAddress())) {
            item = item + "  " + batteryLevel + "%";
        }
        holder.text.setText(item);
        // The position is read when the click happens, so the listener gets the row's current
        // place even if rows moved after binding.
        holder.text.setOnClickListener(listener == null ? null : (View v) -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
