package app.ui.note;

import java.io.File;

/**
 * Unpacks a downloaded background zip off the main thread: the zip named fileTar in cachePath is
 * moved into fromTar and unpacked there; the page then hears 1 (done) or 2 (failed).
 */
public class ZipExtractRunnable implements Runnable {
    public final NoteDetailFragment fragment;
    public final String fileTar;
    public final File fromTar;
    public final File cachePath;
    public final int count;

    public ZipExtractRunnable(NoteDetailFragment fragment, String fileTar, File fromTar, File cachePath, int count) {
        this.fragment = fragment;
        this.fileTar = fileTar;
        this.fromTar = fromTar;
        this.cachePath = cachePath;
        this.count = count;
    }

    @Override
    public void run() {
        fromTar.mkdirs();
        File zip = new File(cachePath, fileTar);
        if (!cachePath.equals(fromTar)) {
            zip.renameTo(new File(fromTar, fileTar));
        }
        boolean unpacked = NoteDetailFragment.unzip(fragment, fromTar.getPath() + "/", fileTar);
        NoteDetailFragment.postMessage(fragment, unpacked ? 1 : 2);
    }
}
