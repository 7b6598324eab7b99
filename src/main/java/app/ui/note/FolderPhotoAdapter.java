package app.ui.note;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos chosen for a new picture note, as file paths.
 */
public class FolderPhotoAdapter {
    public final List<String> photos = new ArrayList<>();
}
