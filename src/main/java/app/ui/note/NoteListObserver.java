package app.ui.note;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles note list updates by database name. For bratafen-note-db, the cloud folder list is refilled
 * only when not cloud bound. For any other database it is refilled only when not syncing, and the
 * device limit is marked.
 */
public class NoteListObserver implements Observer {
   public final RecognitionFragment fragment;

   public NoteListObserver(RecognitionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      List notes = (List) value;
      if(notes != null && !RecognitionFragment.isCloudBound(this.fragment) && RecognitionFragment.getNoteModel(this.fragment).getDatabaseName().equals("bratafen-note-db")) {
         String countText = "" + notes.size();
         // Device ids and folder notes are emptied before the cloud folders are replaced with a
         // fresh copy of the list.
         RecognitionFragment.getDeviceIds(this.fragment).clear();
         RecognitionFragment.getFolderNotes(this.fragment).clear();
         RecognitionFragment.setCloudFolders(this.fragment, new ArrayList());
         RecognitionFragment.getCloudFolders(this.fragment).addAll(notes);
         RecognitionFragment.setCameraMode(this.fragment, true);
         System.out.println(new StringBuilder("Set mAllNoteEntity: ").append(RecognitionFragment.getCloudFolders(this.fragment)).toString());
      } else {
         // Also reached for a null list. Camera mode ends up true on both paths.
         RecognitionFragment.setCameraMode(this.fragment, true);
         RecognitionFragment.setGalleryMode(this.fragment, true);
      }

      if(notes != null && !RecognitionFragment.isSyncing(this.fragment) && !RecognitionFragment.getNoteModel(this.fragment).getDatabaseName().equals("bratafen-note-db")) {
         RecognitionFragment.setCloudFolders(this.fragment, new ArrayList());
         RecognitionFragment.getCloudFolders(this.fragment).addAll(notes);
         RecognitionFragment.setDeviceLimitReached(this.fragment, true);
      }

   }
}
