/*
 * Turns download status messages into updates of the fragment's progress dialog. Code -1 ends a
 * failed attempt, 0 resets the counters and start time and then falls through to 1, 1 redraws the
 * bar with a percentage and a speed, and 2 starts installing the package once the file is on disk.
 * The byte counts, speeds and timestamps live on the fragment and are reached through its static
 * accessors, so whatever sends these messages must update the downloaded size there first. A 0
 * should come before the 1s of a download, because 1 measures speed from the start time that 0
 * sets.
 */
package app.ui.note;

import android.os.Handler;
import android.os.Message;


import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import android.widget.Toast;

public class DownloadHandler extends Handler {
    public final NoteListFragment fragment;

    public DownloadHandler(NoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Handling is skipped when the thread running the handler has been interrupted; the base
        // call at the end still runs either way.
        if (!Thread.currentThread().isInterrupted()) {

            switch (msg.what) {
                // Failure path: the dialog is closed only if one exists, and the fragment is told
                // last, after sync has been turned off.
                case -1:
                    MainActivity.isCheckingUpdate = false;
                    Toast.makeText(this.fragment.getActivity(), this.fragment.getString(R.string.upgrade_exist), Toast.LENGTH_LONG).show();
                    if (NoteListFragment.getProgressDialog(this.fragment) != null) {
                        NoteListFragment.getProgressDialog(this.fragment).dismiss();
                    }
                    ((MainActivity) this.fragment.getActivity()).setSyncEnabled(false);
                    NoteListFragment.onDownloadFailed(this.fragment);
                    break;
                case 0:
                    NoteListFragment.setDownloadedSize(this.fragment, 0);
                    // The bar's maximum is the total size, so the progress values set here and
                    // below are raw sizes, not percentages.
                    NoteListFragment.getProgressBinding(this.fragment).progressBar.setMax(NoteListFragment.getTotalSize(this.fragment));
                    NoteListFragment.getProgressBinding(this.fragment).progressBar.setProgress(NoteListFragment.getDownloadedSize(this.fragment));
                    NoteListFragment.getProgressBinding(this.fragment).progressText.setText("0 %");
                    NoteListFragment.setSpeedKb(this.fragment, 0.0);
                    NoteListFragment.setSpeedMb(this.fragment, 0.0);
                    this.fragment.elapsedSeconds = 0L;
                    this.fragment.startTime = System.currentTimeMillis();
                    // fall through to the progress update
                case 1://用於更新進度條進度
                    this.fragment.currentTime = System.currentTimeMillis();
                    NoteListFragment.getProgressBinding(this.fragment).progressBar.setProgress(NoteListFragment.getDownloadedSize(this.fragment));
                    // Float division keeps the fraction before scaling: 512000 downloaded of
                    // 1024000 gives 0.5 * 100 = 50.
                    int percent = (int) ((float) NoteListFragment.getDownloadedSize(this.fragment) / NoteListFragment.getTotalSize(this.fragment) * 100);

                    // Whole seconds since the start; anything under one second is raised to 1 so
                    // the speed division below never divides by zero.
                    this.fragment.elapsedSeconds = (int) ((this.fragment.currentTime - this.fragment.startTime) / 1000);
                    if (this.fragment.elapsedSeconds == 0) {
                        this.fragment.elapsedSeconds = 1;
                    }
                    // This is the average speed over the whole download, not over the last
                    // interval: 512000 after 1 s gives 500.0 KB/s.
                    NoteListFragment.setSpeedKb(this.fragment, NoteListFragment.getDownloadedSize(this.fragment) / (this.fragment.elapsedSeconds) / 1024.0);

                    // From 1000 KB/s on, the speed is shown in MB/s: 1024000 after 1 s is 1000
                    // KB/s, which becomes 1000 / 1024 = 0.9765625, is formatted as .98 and is
                    // parsed back to 0.98.
                    if (NoteListFragment.getSpeedKb(this.fragment) >= 1000.0) {
                        NoteListFragment.setSpeedMb(this.fragment, NoteListFragment.getSpeedKb(this.fragment) / 1024.0);
                        // Locale.ROOT fixes the decimal separator as '.', which Double.parseDouble
                        // needs; a locale that uses a comma would make the parse fail.
                        DecimalFormat decimalFormat = new DecimalFormat("##.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
                        NoteListFragment.setSpeedMb(this.fragment, Double.parseDouble(decimalFormat.format(NoteListFragment.getSpeedMb(this.fragment))));
                        NoteListFragment.getProgressBinding(this.fragment).progressText.setText(percent + " %  -  " + NoteListFragment.getSpeedMb(this.fragment) + " MB/s");
                    } else {
                        // Below the threshold one decimal is kept, so 500.0 stays 500.0 and the
                        // text reads "50 %  -  500.0 KB/s".
                        DecimalFormat decimalFormat = new DecimalFormat("##.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
                        NoteListFragment.setSpeedKb(this.fragment, Double.parseDouble(decimalFormat.format(NoteListFragment.getSpeedKb(this.fragment))));
                        NoteListFragment.getProgressBinding(this.fragment).progressText.setText(percent + " %  -  " + NoteListFragment.getSpeedKb(this.fragment) + " KB/s");

                    }
                    break;
                case 2:

                    // Acts only if bratafen.apk exists in the download directory. Otherwise the done
                    // message has no effect.
                    if (new File(NoteListFragment.getViewModel(this.fragment).getDownloadDir(this.fragment.getContext()) + "/bratafen.apk").exists()) {
                        // Completion: the dialog is closed and sync turned off before installApk
                        // is asked to install the file.
                        Toast.makeText(this.fragment.getActivity(), "檔案下載完成", Toast.LENGTH_LONG).show();
                        MainActivity.isOnMainPage = false;
                        if (NoteListFragment.getProgressDialog(this.fragment) != null) {
                            NoteListFragment.getProgressDialog(this.fragment).dismiss();
                        }
                        ((MainActivity) this.fragment.getActivity()).setSyncEnabled(false);
                        ((MainActivity) this.fragment.getActivity()).installApk();
                    }
                    break;
                default:
                    break;
            }
        }
        super.handleMessage(msg);
    }
}
