package app.ui.note;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.NoteRepository;
import app.databinding2.FragmentAddnotefolderpicBinding;
import app.notes.entity.NoteRecord;

import app.pen.note.ui.ScreenConfig;
import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.Channels;

/**
 * The add-a-picture-note page of a folder (MainActivity.openAddNoteFolderPic): photos are picked
 * from the gallery (request code 4); done keeps a note of the title whose paper is the first photo.
 */
public class AddNoteFolderPicFragment extends Fragment implements ScreenConfig {
    public int groupId;
    public long upperCreateTime;
    public int category;
    public FragmentAddnotefolderpicBinding binding;
    public final FolderPhotoAdapter photoAdapter = new FolderPhotoAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            groupId = args.getInt("group_id");
            upperCreateTime = args.getLong("uppercreatetime_id");
            category = args.getInt("category");
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_addnotefolderpic, container, false);
        binding.titleInput.setOnFocusChangeListener(new TitleFocusListener(this));
        binding.titleInput.setOnEditorActionListener(new NoteEditorActionListener(this));
        if (category == 3) {
            // Opened by the editor's tool selector: each downloaded background's picture is a paper
            // too, with its note data beside it.
            binding.downloadedPapers.setVisibility(View.VISIBLE);
            NoteRepository repository = ((BratafenNoteApp) getActivity().getApplication()).createRepository();
            for (String[] entry : BackgroundManageFragment.readEntries(getContext(), repository)) {
                for (File picture : BackgroundManageFragment.pictures(new File(repository.getBackgroundDownloadDirPath(getContext()), entry[0]))) {
                    ImageView paper = (ImageView) inflater.inflate(R.layout.downloaded_paper, binding.downloadedPaperList, false);
                    paper.setImageBitmap(BitmapFactory.decodeFile(picture.getPath()));
                    paper.setContentDescription(entry[1]);
                    paper.setOnClickListener(v -> usePaper(picture.getPath()));
                    binding.downloadedPaperList.addView(paper);
                }
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).applyPageLayout(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        View menu = inflater.inflate(R.layout.addnotefolderpic_top_menu, parent, false);
        menu.findViewById(R.id.add_photo).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 4));
        menu.findViewById(R.id.add_note_done).setOnClickListener(v -> {
            if (!new NoteEditorActionListener(this).onEditorAction(binding.titleInput, EditorInfo.IME_ACTION_DONE, null)) {
                addNote();
            }
        });
        if (category == 3) {
            // Opened by the editor's tool selector: back to the default paper, or to the downloaded
            // backgrounds, which are papers too.
            menu.findViewById(R.id.paper_controls).setVisibility(View.VISIBLE);
            menu.findViewById(R.id.img_default_paper).setOnClickListener(v -> {
                MainActivity main = (MainActivity) getActivity();
                getParentFragmentManager().popBackStackImmediate();
                ((NoteEditFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_main)).reloadPaper();
            });
            menu.findViewById(R.id.img_background_management).setOnClickListener(v ->
                    ((MainActivity) getActivity()).openBackgroundManagement(""));
        }
        return menu;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri photo = data == null ? null : data.getData();
        if (requestCode == 4 && resultCode == Activity.RESULT_OK && photo != null) {
            // A copy of the picture in the app's files, as the editor's gallery makes one, is what
            // a note's paper names: the editor decodes a file path.
            String path;
            try (InputStream in = getContext().getContentResolver().openInputStream(photo)) {
                File copy = File.createTempFile("JPEG_", ".jpg", getContext().getExternalFilesDir(null));
                try (FileOutputStream out = new FileOutputStream(copy)) {
                    out.getChannel().transferFrom(Channels.newChannel(in), 0, Long.MAX_VALUE);
                }
                path = copy.getPath();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            if (category == 3) {
                // Opened by the editor's tool selector: the copy becomes the open note's paper.
                usePaper(path);
                return;
            }
            photoAdapter.photos.add(path);
            binding.photo.setImageURI(Uri.fromFile(new File(path)));
        }
    }

    /** The open note's paper becomes this picture, which the editor takes up when it shows again. */
    public void usePaper(String path) {
        MainActivity.defaultPaperStyle = path;
        MainActivity.paperChangePending = true;
        getParentFragmentManager().popBackStack();
    }

    /** Keeps the picture note in the folder and goes back to it. */
    public void addNote() {
        NoteRecord note = AddNoteFragment.newNote(binding.titleInput.getText().toString(), groupId, upperCreateTime);
        note.paper = photoAdapter.photos.get(0);
        note.paperBackgroundTotalNum = photoAdapter.photos.size();
        ((BratafenNoteApp) getActivity().getApplication()).createRepository().insertNote(note);
        getParentFragmentManager().popBackStack();
    }

    public static FragmentAddnotefolderpicBinding getBinding(AddNoteFolderPicFragment f) {
        return f.binding;
    }

    public static FolderPhotoAdapter getPhotoAdapter(AddNoteFolderPicFragment f) {
        return f.photoAdapter;
    }

    @Override
    public boolean showsHeader() {
        return true;
    }
}
