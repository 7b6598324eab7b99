package app.databinding2;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The editor's size popup (popup_size_selection, which is pen_size_transparent): one width slider
 * per tool, the marker's transparency slider and the confirm button. Only the active tool's
 * sliders are shown.
 */
public abstract class BrushSizeBinding extends ViewDataBinding {
    public final SeekBar penSeek;
    public final SeekBar pencilSeek;
    public final SeekBar markerSeek;
    public final SeekBar alphaSeek;
    public final SeekBar textSeek;
    public final TextView confirmButton;
    public boolean penVisible;
    public boolean pencilVisible;
    public boolean markerVisible;
    public boolean textVisible;

    public BrushSizeBinding(Object component, View root, int localFieldCount, SeekBar penSeek, SeekBar pencilSeek,
            SeekBar markerSeek, SeekBar alphaSeek, SeekBar textSeek, TextView confirmButton) {
        super(component, root, localFieldCount);
        this.penSeek = penSeek;
        this.pencilSeek = pencilSeek;
        this.markerSeek = markerSeek;
        this.alphaSeek = alphaSeek;
        this.textSeek = textSeek;
        this.confirmButton = confirmButton;
    }

    public abstract void setPenVisible(boolean visible);

    public abstract void setPencilVisible(boolean visible);

    public abstract void setMarkerVisible(boolean visible);

    public abstract void setTextVisible(boolean visible);
}
