package app.ui.note;

import android.content.Context;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.network.Model.BackgroundDownloadResponse;
import com.pelvafen.benminote.ui.MainActivity;

import app.notes.entity.NoteRecord;
import app.viewmodel.BackgroundDownloadViewModel;

import java.io.File;

/**
 * The background tabs of the view page: select switches the grid's edit mode, add downloads the
 * background (its pictures' zip, then its note data), more opens the management of the
 * downloaded backgrounds.
 */
public class DetailItemListener implements app.ui.ItemViewModel {
    public final NoteDetailFragment fragment;

    public DetailItemListener(NoteDetailFragment fragment) {
        this.fragment = fragment;
    }

    /** The folder a background is downloaded into: .BackgroundDownload/&lt;cloud id&gt;. */
    public static File folderOf(NoteDetailFragment fragment) {
        Context context = fragment.getContext();
        String root = NoteDetailFragment.getViewModel(fragment).getCachePath(context);
        return new File(root, String.valueOf(NoteDetailFragment.getNote(fragment).cloundId));
    }

    @Override
    public void onSelectClick() {
        boolean editing = !NoteDetailFragment.getAdapter(fragment).editable;
        NoteDetailFragment.getAdapter(fragment).setEditable(editing);
        NoteDetailFragment.setEditing(fragment, editing);
    }

    @Override
    public void onAddClick() {
        NoteRecord note = (NoteRecord) NoteDetailFragment.getNote(fragment);
        BackgroundDownloadViewModel viewModel = NoteDetailFragment.getViewModel(fragment);
        File folder = folderOf(fragment);
        folder.mkdirs();
        fragment.countDownTimer.start();
        viewModel.getDownload(note.cloundId).observe(fragment, body -> {
            BackgroundDownloadResponse data = body.isSuccessful() ? body.getResult() : null;
            if (data == null || data.getFileUrl() == null) {
                // No pictures to fetch: the note data alone is downloaded.
                NoteDetailFragment.postMessage(fragment, 1);
                return;
            }
            String url = data.getFileUrl();
            String name = url.substring(url.lastIndexOf('/') + 1);
            viewModel.startDownload(note.cloundId, url);
            // The disk executor runs one task at a time, so this follows the file's download.
            ((BratafenNoteApp) fragment.getActivity().getApplication()).appStore.diskExecutor.execute(() -> {
                if (new File(folder, name).exists()) {
                    fragment.extractAsync(name, folder, folder, 1);
                } else {
                    NoteDetailFragment.postMessage(fragment, 2);
                }
            });
        });
    }

    @Override
    public void onMoreClick() {
        ((MainActivity) fragment.getActivity()).openBackgroundManagement(NoteDetailFragment.getNote(fragment).title);
    }
}
