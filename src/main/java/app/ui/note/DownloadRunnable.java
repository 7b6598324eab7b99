package app.ui.note;

import java.io.IOException;

/**
 * Fetches the recognition files' archive into the recognition folder and unpacks it there; the
 * progress handler hears -1 when either step fails.
 */
public class DownloadRunnable implements Runnable {
    public final RecognitionFragment fragment;
    public final String url;
    public final String path;

    public DownloadRunnable(RecognitionFragment fragment, String url, String path) {
        this.fragment = fragment;
        this.url = url;
        this.path = path;
    }

    @Override
    public void run() {
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        try {
            fragment.downloadFile(url, fileName, path);
            if (!fragment.unzipFile(path, fileName)) {
                fragment.sendProgress(-1);
            }
        } catch (IOException e) {
            e.printStackTrace();
            fragment.sendProgress(-1);
        }
    }
}
