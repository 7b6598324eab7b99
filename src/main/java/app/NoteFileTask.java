package app;

import com.pelvafen.benminote.BratafenNoteApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.databinding.NoteRepository;

/**
 * One file job of the note screens, picked by what it is given: an http(s) address is a
 * background's file, fetched into the background downloads folder as "&lt;id&gt;/&lt;file name&gt;";
 * anything else is the path of a note's file, which is deleted.
 */
public class NoteFileTask implements Runnable {
    public final NoteRepository repository;
    public final int id;
    public final String target;

    public NoteFileTask(NoteRepository repository, int id, String target) {
        this.repository = repository;
        this.id = id;
        this.target = target;
    }

    @Override
    public void run() {
        if (target == null) {
            return;
        }
        if (!target.startsWith("http://") && !target.startsWith("https://")) {
            repository.deleteFile(target);
            return;
        }
        File folder = new File(repository.getBackgroundDownloadDirPath(BratafenNoteApp.appContext), String.valueOf(id));
        folder.mkdirs();
        String name = target.substring(target.lastIndexOf('/') + 1);
        File part = new File(folder, name + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            // Only a whole file takes the name, so a broken download leaves no half file behind.
            part.renameTo(new File(folder, name));
        } catch (Exception e) {
            e.printStackTrace();
            part.delete();
        }
    }
}
