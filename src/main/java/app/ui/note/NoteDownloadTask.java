/*
 * Must run on the main thread, since it registers a LiveData observer on the fragment. It enables
 * sync on the main activity and observes the background note for the result's id. On success it
 * saves a semicolon-joined note record locally, then redraws the strokes in the note view, caches
 * a rendered thumbnail and stores the page count. Sync is turned off again on both success and
 * failure.
 */
package app.ui.note;

import android.graphics.Bitmap;


import com.pelvafen.benminote.R;
import com.pelvafen.benminote.network.Model.BackgroundDownloadResponse;
import com.pelvafen.benminote.ui.MainActivity;

import app.note.json.NoteJson;
import bratafen.note.render.StrokeRenderer;

import java.util.List;
import android.widget.Toast;

public class NoteDownloadTask implements Runnable {
    public final NoteEditFragment fragment;
    public final BackgroundDownloadResponse result;

    public NoteDownloadTask(NoteEditFragment fragment, BackgroundDownloadResponse result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
        ((MainActivity) fragment.getActivity()).setSyncEnabled(true);
        // The observer is never removed, so each later emission of this LiveData repeats the save
        // and redraw.
        NoteEditFragment.getNoteViewModel(fragment).getBackgroundLive(result.getId()).observe(fragment, noteData -> {
            // On failure the view and its strokes stay as they are, and the server's message is
            // shown.
            String content = "";
            // 返回笔记笔迹
            if (noteData.isSuccessful()) {
                BackgroundDownloadResponse payload = noteData.getResult();
                content = payload.getNoteData();

                // Fields are joined in this order, each followed by a semicolon: id, name, folder
                // id, has-data flag, model name, usn, then the raw note data. For example
                // 5;Title;2;true;M;17; followed by the data.
                String json = "";
                json += payload.getId() + ";";
                json += payload.getName() + ";";
                json += payload.getFolderId() + ";";
                json += payload.getHasNoteData() + ";";
                json += payload.getModelName() + ";";
                json += payload.getUsn() + ";";
                json += payload.getNoteData();

                // 保存到本地
                String saveChecksum = "Save is " + NoteEditFragment.getNoteSettings(fragment).saveNoteData(fragment.getContext(), NoteEditFragment.getBackgroundDownloadPath(fragment), json);

                Toast.makeText(fragment.getContext(), fragment.getString(R.string.pull_complete), Toast.LENGTH_SHORT).show();

            } else {
                ((MainActivity) fragment.getActivity()).setSyncEnabled(false);
                Toast.makeText(fragment.getContext(), noteData.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // 更新笔迹数据到渲染View
            NoteEditFragment.setNoteChanged(fragment, true);
            // The view is cleared before the parsed pages are drawn, so old strokes do not mix
            // with the downloaded ones.
            NoteEditFragment.getMainBinding(fragment).noteView.clear();

            ((MainActivity) fragment.getActivity()).setSyncEnabled(false);

            // The same parsed pages feed the view, the thumbnail and paperCount.
            List pages = NoteJson.parseDrawing(content, false);
            String test = content.length() + " - " + pages.size();

            NoteEditFragment.getMainBinding(fragment).noteView.drawStrokes(pages);

            // 更新渲染View
            Bitmap bitmap = StrokeRenderer.renderToBitmap(pages);

            String testBitmap = bitmap.getWidth() + " - " + bitmap.getHeight();

            NoteEditFragment.getNoteViewModel(fragment).cacheThumbnail(bitmap);

            // One count per parsed page.
            fragment.paperCount = pages.size();
        });
    }
}
