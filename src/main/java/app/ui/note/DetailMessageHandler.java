package app.ui.note;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.pelvafen.benminote.R;

import app.notes.entity.NoteRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


/**
 * The steps of a background's download on the view page: 1 the pictures are in place, so the
 * note data is fetched for each; 3 the note data is saved, so the background joins the downloaded
 * list; 2 the download failed or timed out.
 */
public class DetailMessageHandler extends Handler {
    public final NoteDetailFragment fragment;

    public DetailMessageHandler(NoteDetailFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (fragment.getContext() == null) {
            return;
        }
        NoteRecord note = (NoteRecord) NoteDetailFragment.getNote(fragment);
        File folder = DetailItemListener.folderOf(fragment);
        switch (msg.what) {
            case 1:
                // The note data is kept beside each picture under the picture's own name, where the
                // editor reads it when that picture is a note's paper; with no picture, under the id.
                List<String> names = new ArrayList<>();
                for (File picture : BackgroundManageFragment.pictures(folder)) {
                    names.add(picture.getName().substring(0, picture.getName().lastIndexOf('.')));
                }
                if (names.isEmpty()) {
                    names.add(String.valueOf(note.cloundId));
                }
                for (String name : names) {
                    fragment.downloadNote(note.cloundId, folder.getPath(), new File(folder, name + ".txt").getPath(), names.size());
                }
                break;
            case 3:
                fragment.countDownTimer.cancel();
                fragment.deleteBackgroundZip();
                BackgroundManageFragment.addEntry(fragment.getContext(), NoteDetailFragment.getViewModel(fragment).repository,
                        note.cloundId, note.title, note.numberOfResources, note.isGlobal);
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.background_downloaded), Toast.LENGTH_SHORT).show();
                break;
            case 2:
                fragment.countDownTimer.cancel();
                fragment.deleteBackgroundZip();
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.background_download_failed), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
