/*
 * Observes record-info updates for RecognitionFragment and copies the hidden flag, the enabled
 * flag and the page count into the binding. It acts only when the binding's pageMode is 2 and the
 * delivered value is non-null.
 */
package app.ui.note;

import androidx.lifecycle.Observer;

import app.model.RecordInfo;

public class NoteStatusObserver implements Observer {
   public final RecognitionFragment fragment;

   public NoteStatusObserver(RecognitionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      RecordInfo info = (RecordInfo) value;
      if(RecognitionFragment.getBinding(this.fragment).pageMode == 2 && info != null) {
         // The fields are read from the view model's current record info rather than from the
         // delivered info, so that value must be non-null too.
         RecognitionFragment.getBinding(this.fragment).setHidden(((RecordInfo)RecognitionFragment.getRecordViewModel(this.fragment).getRecordInfo().getValue()).hidden);
         RecognitionFragment.getBinding(this.fragment).setDeviceEnabled(((RecordInfo)RecognitionFragment.getRecordViewModel(this.fragment).getRecordInfo().getValue()).enabled);
         RecognitionFragment target = this.fragment;
         // The page count is passed to updateBatteryFor.
         RecognitionFragment.updateBatteryFor(target, ((RecordInfo)RecognitionFragment.getRecordViewModel(target).getRecordInfo().getValue()).pageCount);
      }

   }
}
