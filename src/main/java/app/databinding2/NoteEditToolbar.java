package app.databinding2;

import android.widget.ImageView;

/**
 * The tool bar included in the note editor page: one button per tool with its icon, the current
 * tool's icon and the colour button.
 */
public class NoteEditToolbar {
    public final ImageView penButton;
    public final ImageView pencilButton;
    public final ImageView markerButton;
    public final ImageView eraserButton;
    public final ImageView colorButton;
    public final ImageView penIcon;
    public final ImageView pencilIcon;
    public final ImageView markerIcon;
    public final ImageView currentIcon;

    public NoteEditToolbar(ImageView penButton, ImageView pencilButton, ImageView markerButton, ImageView eraserButton,
            ImageView colorButton, ImageView penIcon, ImageView pencilIcon, ImageView markerIcon, ImageView currentIcon) {
        this.penButton = penButton;
        this.pencilButton = pencilButton;
        this.markerButton = markerButton;
        this.eraserButton = eraserButton;
        this.colorButton = colorButton;
        this.penIcon = penIcon;
        this.pencilIcon = pencilIcon;
        this.markerIcon = markerIcon;
        this.currentIcon = currentIcon;
    }
}
