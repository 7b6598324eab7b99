package app.ui.note;

import androidx.fragment.app.Fragment;

/** Named by the recognition download only for its simple name; it has no page of its own. */
public class NoteFragment extends Fragment {
}
