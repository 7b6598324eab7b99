/*
 * Counts taps in the static MainActivity.syncStep, which every instance shares. It toggles two
 * static offline-sync flags in MainActivity and shows a toast from the host view's context when a
 * mode is switched on.
 */
package app.ui.note;

import android.view.View;


import com.pelvafen.benminote.ui.MainActivity;
import android.widget.Toast;

// 连续点击：第 3 次开启离线下载同步，第 4 次切换为离线同步测试并重新计数
public class DebugTapListener implements View.OnClickListener {
    public final DebugTapHost owner;

    public DebugTapListener(DebugTapHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        MainActivity.syncStep = MainActivity.syncStep + 1;
        // The two modes exclude each other: each branch sets its own flag and clears the other.
        if (MainActivity.syncStep == 3) {
            Toast.makeText(owner.view.getContext(), "启动单机离线下载同步存档", Toast.LENGTH_SHORT).show();
            MainActivity.offlineDownloadSync = true;
            MainActivity.offlineSyncTest = false;
        }
        if (MainActivity.syncStep == 4) {
            // The counter resets here, so the fifth tap counts as 1. Three more taps are needed to
            // reach download sync again.
            MainActivity.syncStep = 0;
            Toast.makeText(owner.view.getContext(), "启动单机离线同步测试", Toast.LENGTH_SHORT).show();

            MainActivity.offlineSyncTest = true;
            MainActivity.offlineDownloadSync = false;
        }
    }
}
