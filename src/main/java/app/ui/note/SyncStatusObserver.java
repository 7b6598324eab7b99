/*
 * Observes a Boolean connection state for RecognitionFragment and always copies it to the binding.
 * When the state is true and the record view model holds record info, it also copies the sync
 * progress, the hidden and enabled flags and the page count. Whether the Wi-Fi tips show depends
 * on the hidden flag.
 */
package app.ui.note;

import androidx.lifecycle.Observer;

import com.pelvafen.benminote.ui.MainActivity;

import app.model.RecordInfo;

public class SyncStatusObserver implements Observer {
   public final RecognitionFragment fragment;

   public SyncStatusObserver(RecognitionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      // A null value would fail when it is unboxed in the condition below.
      Boolean connected = (Boolean) value;
      RecognitionFragment.getBinding(this.fragment).setConnected(connected);
      if(connected && RecognitionFragment.getRecordViewModel(this.fragment).getRecordInfo().getValue() != null) {
         RecognitionFragment.getBinding(this.fragment).setSyncProgress(MainActivity.syncProgress);
         RecognitionFragment.getBinding(this.fragment).setHidden(((RecordInfo)RecognitionFragment.getRecordViewModel(this.fragment).getRecordInfo().getValue()).hidden);
         // When the record is hidden, the Wi-Fi tips follow the activity's static isWaitingConnect
         // flag.
         if(((RecordInfo)RecognitionFragment.getRecordViewModel(this.fragment).getRecordInfo().getValue()).hidden) {
            // text is built from the first-launch flag but not used
            new StringBuilder("").append(MainActivity.isFirstLaunch).toString();
            RecognitionFragment.getBinding(this.fragment).setShowWifiTips(MainActivity.isWaitingConnect);
         } else {
            // Resets the static flag for the whole app, not just for this screen, before the tips
            // are hidden.
            MainActivity.isWaitingConnect = false;
            RecognitionFragment.getBinding(this.fragment).setShowWifiTips(false);
         }

         RecognitionFragment.getBinding(this.fragment).setDeviceEnabled(((RecordInfo)RecognitionFragment.getRecordViewModel(this.fragment).getRecordInfo().getValue()).enabled);
         RecognitionFragment target = this.fragment;
         // The page count is passed to updateBatteryFor, as NoteStatusObserver does.
         RecognitionFragment.updateBatteryFor(target, ((RecordInfo)RecognitionFragment.getRecordViewModel(target).getRecordInfo().getValue()).pageCount);
      }

   }
}
