/*
 * Does its work only when the countdown ends. If no update check has run yet and one is pending,
 * it compares the fragment's apkVersionCode with the installed version code. A newer code shows
 * the update prompt. Otherwise an APK already downloaded to the external files directory, if it
 * exists, is installed through the main activity.
 */
package app.ui.note;

import android.os.CountDownTimer;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.ui.MainActivity;

import java.io.File;

public class ApkUpdateTimer extends CountDownTimer {
    public final NoteListFragment fragment;

    public ApkUpdateTimer(NoteListFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    /**
     * Ticks are ignored, so the timer is only a delay before onFinish.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // 检测APK更新版本信息
        if (!NoteListFragment.appUpdateChecked) {
            // Both static flags gate the work: appUpdateChecked must be false and
            // pendingUpdateCheck must be true, or the timer ends with no effect.
            if (MainActivity.pendingUpdateCheck) {
                // 判断是否需要更新
                if (fragment.apkVersionCode > BratafenNoteApp.getVersionCode(fragment.getContext())) {
                    // Only a newer version code shows the prompt. pendingUpdateCheck is cleared
                    // only on this path.
                    String versionInfo = "Version info:" + fragment.apkVersionCode;
                    System.out.println(versionInfo);
                    MainActivity.pendingUpdateCheck = false;
                    fragment.showUpdatePrompt();
                } else {

                    // 检测升级文件是否存在，存在则弹出安装
                    String path = fragment.getContext().getExternalFilesDir(null).getPath() + "/bratafen.apk";
                    // Otherwise a previously downloaded bratafen.apk in the external files dir is
                    // installed after going back from this page.
                    File file = new File(path);
                    if (file.exists()) {
                        System.out.println("APK update exist");
                        // The order is fixed: leave the current page, restart the activity's
                        // pollTimer and mark the main page as left, then start the install.
                        fragment.getActivity().onBackPressed();
                        ((MainActivity) fragment.getActivity()).pollTimer.start();
                        MainActivity.isOnMainPage = false;
                        ((MainActivity) fragment.getActivity()).installApk();
                    } else {
                        System.out.println("APK update not exist");
                    }
                }
            }
        }
    }
}
