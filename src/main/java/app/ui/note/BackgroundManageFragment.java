/*
 * Reads list.txt through the repository, splits its comma-separated entries into semicolon fields
 * and hands those matching the search text to the row adapter. Removing and adding both rebuild
 * the whole list text from entries read fresh and write it back, so the file is what the rows come
 * from. Removal also deletes the background's folder and then rereads the list. Opening a row
 * collects the folder's picture files into a record that the activity's view page receives. The
 * binding and adapter are created in onCreateView, which must run before refreshList or
 * setEditing.
 */
package app.ui.note;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.NoteRepository;
import app.databinding2.ListBackgroundBindingBase;
import app.notes.entity.NoteRecord;
import app.pen.note.ui.ScreenConfig;
import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The background management list (MainActivity.openBackgroundManagement): the downloaded
 * backgrounds that .BackgroundDownload/list.txt names, filtered by the searched name. A row opens
 * its background's pictures; in edit mode (a long press, left with back) a row is removed.
 */
public class BackgroundManageFragment extends Fragment implements ScreenConfig {
    public String searchName;
    public ListBackgroundBindingBase binding;
    public BackgroundListAdapter adapter;

    public static BackgroundListAdapter getAdapter(BackgroundManageFragment fragment) {
        return fragment.adapter;
    }

    public static ListBackgroundBindingBase getBinding(BackgroundManageFragment fragment) {
        return fragment.binding;
    }

    public static void refreshList(BackgroundManageFragment fragment) {
        fragment.refreshList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // A missing or empty search name shows every entry, because refreshList treats null and
        // empty alike.
        searchName = args == null ? null : args.getString("bg_search_name");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_backgroundmanagement, container, false);
        adapter = new BackgroundListAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // The rows are filled from disk at once, before the view is returned.
        refreshList();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).applyPageLayout(this);
        // Focus lets the key listener receive the back key.
        View view = getView();
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new BackKeyListener(this));
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        View header = inflater.inflate(R.layout.backgroundmanagement_top_menu, parent, false);
        header.findViewById(R.id.bg_search).setOnClickListener(v -> ((MainActivity) getActivity()).openBackgroundSearch());
        return header;
    }

    @Override
    public boolean showsHeader() {
        return true;
    }

    public NoteRepository repository() {
        return ((BratafenNoteApp) getActivity().getApplication()).createRepository();
    }

    public void refreshList() {
        List<String[]> shown = new ArrayList<>();
        for (String[] entry : readEntries(getContext(), repository())) {
            // Matching is a case-sensitive substring test on the name field; the search "sea"
            // keeps "seaside" but not "Sea".
            if (searchName == null || searchName.isEmpty() || entry[1].contains(searchName)) {
                shown.add(entry);
            }
        }
        adapter.setEntries(shown);
    }

    public void setEditing(boolean editing) {
        adapter.setEditing(editing);
        // The adapter's delete marks and the layout's bound editing flag change together.
        binding.setEditing(editing);
    }

    /** Opens a downloaded background's pictures, the files of its folder, in the view page. */
    public void openBackground(String[] entry) {
        // The cover is the comma-joined paths of the pictures, the first with no leading comma.
        // With files a.png and b.jpg the cover is ".../a.png,.../b.jpg" and the count is 2.
        StringBuilder cover = new StringBuilder();
        int count = 0;
        for (File file : pictures(new File(repository().getBackgroundDownloadDirPath(getContext()), entry[0]))) {
            cover.append(count++ == 0 ? "" : ",").append(file.getPath());
        }
        NoteRecord note = new NoteRecord();
        // parseInt throws NumberFormatException if the id field isn't a whole number.
        note.cloundId = Integer.parseInt(entry[0]);
        note.title = entry[1];
        note.isGlobal = true;
        note.cover = cover.toString();
        note.numberOfResources = count;
        ((MainActivity) getActivity()).openBackgroundView(note);
    }

    /** The pictures of a downloaded background's folder. */
    public static File[] pictures(File folder) {
        // Only names ending in lower-case .png or .jpg count. listFiles returns null when the path
        // isn't a readable directory, and that becomes an empty array.
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".png") || name.endsWith(".jpg"));
        return files == null ? new File[0] : files;
    }

    /** Removes a background from the list and its folder from the disk. */
    public void removeBackground(String[] entry) {
        NoteRepository repository = repository();
        // The list is read anew rather than taken from the adapter, so entries hidden by the
        // search filter are kept when the file is rewritten.
        List<String[]> entries = readEntries(getContext(), repository);
        StringBuilder kept = new StringBuilder();
        for (String[] other : entries) {
            if (!other[0].equals(entry[0])) {
                // Each kept entry is rejoined with semicolons and followed by a comma, so the
                // fields 5, Sky, 3, true become "5;Sky;3;true,".
                kept.append(String.join(";", other)).append(",");
            }
        }
        repository.writeBackgroundList(getContext(), null, kept.toString());
        File folder = new File(repository.getBackgroundDownloadDirPath(getContext()), entry[0]);
        File[] files = folder.listFiles();
        // Files are deleted one level deep before the folder, because File.delete removes a
        // directory only when it is empty; failed deletes are ignored.
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
        folder.delete();
        refreshList();
    }

    /**
     * The downloaded backgrounds of list.txt, each "id;name;count;global", without the default
     * entry (id 0) that the list always starts with.
     */
    public static List<String[]> readEntries(Context context, NoteRepository repository) {
        repository.getBackgroundDownloadDirPath(context);
        String text = MainActivity.readFileText(new File(repository.getBackgroundListPath(context)));
        List<String[]> entries = new ArrayList<>();
        // An entry needs at least four fields, so malformed items are skipped. For example,
        // "0;Default;1;true,7;Sky;4;false," yields only the entry with id 7.
        for (String item : text.split(",")) {
            String[] fields = item.trim().split(";");
            if (fields.length >= 4 && !fields[0].equals("0")) {
                entries.add(fields);
            }
        }
        return entries;
    }

    /** Adds (or renews) a downloaded background in list.txt. */
    public static void addEntry(Context context, NoteRepository repository, int id, String name, int count, boolean global) {
        StringBuilder list = new StringBuilder();
        for (String[] entry : readEntries(context, repository)) {
            // Any entry with the same id is left out and the new one is appended at the end, so
            // adding an existing id replaces it instead of duplicating it.
            if (!entry[0].equals(String.valueOf(id))) {
                list.append(String.join(";", entry)).append(",");
            }
        }
        // global is appended as "true" or "false", and readEntries keeps that fourth field as
        // text.
        list.append(id).append(";").append(name).append(";").append(count).append(";").append(global).append(",");
        repository.writeBackgroundList(context, null, list.toString());
    }
}
