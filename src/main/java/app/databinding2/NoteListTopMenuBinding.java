/*
 * Finds the title and every menu entry by id once, in the constructor, and exposes them as final
 * fields; this class sets no text or listeners. Only the title is typed as a TextView, so the
 * other entries accept clicks but need a cast for anything view-specific.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pelvafen.benminote.R;

/**
 * Binding of layout note_list_top_menu: the home list's title and its menu entries (search,
 * sort, refresh, sync, device, mine, scan, rate).
 */
public class NoteListTopMenuBinding extends PlainLayoutBinding {
    public final TextView titleText;
    public final View searchButton;
    public final View sortAnchor;
    public final View refreshButton;
    public final View syncButton;
    public final View deviceButton;
    public final View mineButton;
    public final View scanButton;
    public final View rateButton;

    public NoteListTopMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleText = root.findViewById(R.id.title);
        searchButton = root.findViewById(R.id.search);
        sortAnchor = root.findViewById(R.id.sort);
        refreshButton = root.findViewById(R.id.refresh);
        syncButton = root.findViewById(R.id.sync);
        deviceButton = root.findViewById(R.id.device);
        mineButton = root.findViewById(R.id.mine);
        scanButton = root.findViewById(R.id.scan);
        rateButton = root.findViewById(R.id.rate);
    }
}
