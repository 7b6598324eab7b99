/*
 * Reads the folder id, parent time and a flag from the arguments and inflates a title field. The
 * host activity then lays out the page and its top menu through the ScreenConfig callbacks. The
 * menu's done button builds a record from the typed title, inserts it through the application's
 * repository and pops back. The picture button hands the same folder values to the picture-note
 * page. addNote reads titleInput, so onCreateView must have run before done is pressed.
 */
package app.ui.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.databinding.NoteRepository;
import app.notes.entity.NoteRecord;
import app.pen.note.ui.ScreenConfig;
import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

import java.util.Date;

/** The add-a-note page of a folder (MainActivity.openAddNote): done keeps a note of that title in the folder. */
public class AddNoteFragment extends Fragment implements ScreenConfig {
    public int groupId;
    public long upperCreateTime;
    public boolean checkNoteFolder;
    public EditText titleInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments the three fields keep their defaults of 0, 0 and false.
        Bundle args = getArguments();
        if (args != null) {
            groupId = args.getInt("group_id");
            upperCreateTime = args.getLong("uppercreatetime_id");
            checkNoteFolder = args.getBoolean("check_notefolder");
        }
        View root = inflater.inflate(R.layout.fragment_addnote, container, false);
        titleInput = root.findViewById(R.id.title_input);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).applyPageLayout(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        View menu = inflater.inflate(R.layout.add_note_top_menu, parent, false);
        // Done saves through addNote; the picture button passes 0 as the third value to the
        // picture-note page.
        menu.findViewById(R.id.add_note_done).setOnClickListener(v -> addNote());
        menu.findViewById(R.id.add_picture_note).setOnClickListener(v ->
                ((MainActivity) getActivity()).openAddNoteFolderPic(groupId, upperCreateTime, 0));
        return menu;
    }

    /** Keeps a new note in the folder and goes back to it. */
    public void addNote() {
        // The title is taken as typed, so an empty field still yields a note with an empty title.
        NoteRecord note = newNote(titleInput.getText().toString(), groupId, upperCreateTime);
        ((BratafenNoteApp) getActivity().getApplication()).createRepository().insertNote(note);
        // The record is handed to the repository before the page leaves, and popping the back
        // stack returns to the page that pushed this one.
        getParentFragmentManager().popBackStack();
    }

    /**
     * Builds the record without saving it. upperFolder holds the parent time passed in, and both
     * timestamps share one Date object, so a new note's update time equals its creation time.
     */
    static NoteRecord newNote(String title, int groupId, long upperCreateTime) {
        NoteRecord note = new NoteRecord();
        note.title = title;
        note.groupId = groupId;
        note.upperFolder = upperCreateTime;
        note.createTime = new Date();
        note.updateTime = note.createTime;
        return note;
    }

    @Override
    public boolean showsHeader() {
        return true;
    }
}
