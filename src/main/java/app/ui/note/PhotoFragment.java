package app.ui.note;

import androidx.fragment.app.Fragment;

/**
 * The page that hosts picture downloads (ImageDownloadTask).
 */
public class PhotoFragment extends Fragment {
}
