package app.ui.note;

import androidx.fragment.app.Fragment;

/** A page that holds the note list (RefreshRunnable, ResetFlagRunnable). */
public class HomeFragment extends Fragment {
    public NoteListFragment noteListFragment;
}
