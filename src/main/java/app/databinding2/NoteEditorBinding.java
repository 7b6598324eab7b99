/*
 * Binds a note editor row from four setters. setFocused sets bit 1, setEditing bit 2, setNote bit
 * 8 and setPosition bit 16, each then requesting a rebind, while invalidateAll replaces the flags
 * with bit 32. executeBindings takes and clears the flags under the lock and derives state only
 * for the groups whose bits are set. It then writes just those views, so a setPosition call
 * touches positionText and nothing else.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.pelvafen.benminote.ui.InterceptImeEditText;
import com.pelvafen.benminote.ui.NoteGroupLayout;

import app.data.entity.RecordEntity;
import app.notes.entity.NoteRecord;
import app.model.ParcelableRecord;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NoteEditorBinding extends NoteEditorBaseBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Bits 1, 2, 8, 16 and 32 come from the setters and invalidateAll. Higher bits are set only
    * inside executeBindings to record which way a branch went.
    */
   public long mDirtyFlags;
   public final TextView positionText;
   public final ImageView marker;
   public final ImageView sort;
   public final ImageView remove;

   static {
      // Only slot 11 comes from an id. Slots 0 to 10 are the views whose tags the constructor
      // clears.
      sViewsWithIds.put(2131296744, 11);
   }

   public NoteEditorBinding(DataBindingComponent component, View view) {
      // 12 is the slot count: eleven tagged views plus the one id entry.
      this(component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds));
   }

   // The views are mapped once and handed to the super constructor.
   private NoteEditorBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Slot indices follow the layout: root 0, share 1, divider 3, clip 7, editor 8, order 9,
      // date 10 and the order dot 11.
      super(component, view, 0, (ImageView)bindings[7], (TextView)bindings[10], (NoteGroupLayout)bindings[1], (InterceptImeEditText)bindings[8], (LinearLayout)bindings[11], (TextView)bindings[9], (ConstraintLayout)bindings[0], (View)bindings[3]);
      // invalidateAll at the end replaces this with bit 32 alone. Every view-writing mask includes
      // 32, so the first pass refreshes every group.
      this.mDirtyFlags = -1L;
      this.clip.setTag((Object)null);
      this.positionText = (TextView)bindings[2];
      this.positionText.setTag((Object)null);
      this.marker = (ImageView)bindings[4];
      this.marker.setTag((Object)null);
      this.sort = (ImageView)bindings[5];
      this.sort.setTag((Object)null);
      this.remove = (ImageView)bindings[6];
      this.remove.setTag((Object)null);
      this.date.setTag((Object)null);
      this.share.setTag((Object)null);
      this.editor.setTag((Object)null);
      this.order.setTag((Object)null);
      this.clRoot.setTag((Object)null);
      this.divider.setTag((Object)null);
      view.setTag(R$id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // A setter that runs during the pass sets its bit again after the flags are cleared, so its
      // change leads to another pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // The variables are read once into locals, so every view written in this pass sees the same
      // values.
      boolean focused = this.isFocused;
      boolean editing = this.isEditing;
      NoteRecord note = this.noteData;
      int position = this.positionIndex;
      // 0x23 covers focused, editing and a full refresh, which are the inputs of the sort, remove
      // and divider visibility.
      long stateFlags = dirtyFlags & 0x23L;
      int dividerVisibility;
      if (stateFlags != 0L) {
         if (stateFlags != 0L) {
            // Bit 0x8000 records that editing is true, and the remove test below depends on it.
            if (editing) {
               dirtyFlags = dirtyFlags | 0x8000L | 524288L;
            } else {
               dirtyFlags = dirtyFlags | 0x4000L | 262144L;
            }
         }

         long editingFlags = dirtyFlags & 0x22L;
         if (editingFlags != 0L) {
            boolean editingValue = ViewDataBinding.safeUnbox(Boolean.valueOf(editing));
            if (editingFlags != 0L) {
               dirtyFlags |= editingValue ? 2048L : 1024L;
            }

            // The divider is GONE (8) while editing and VISIBLE (0) otherwise. It is applied only
            // when bit 2 or bit 32 is set.
            dividerVisibility = editingValue ? 8 : 0;
         } else {
            dividerVisibility = 0;
         }
      } else {
         dividerVisibility = 0;
      }

      // 0x28 means a note change or a full refresh. A null note leaves the date, editor text,
      // order text and description null and hides the marker.
      long noteFlags = dirtyFlags & 0x28L;
      String noText = null;
      String description;
      String orderText;
      String content;
      String dateText;
      int markerVisibility;
      if (noteFlags != 0L) {
         ParcelableRecord record;
         if (note != null) {
            description = note.description;
            record = note.record;
            orderText = note.orderText;
            content = note.text;
            dateText = note.dateText;
         } else {
            dateText = null;
            orderText = null;
            content = null;
            description = null;
            record = null;
         }

         boolean marked;
         if (record != null) {
            // The record must be a RecordEntity, or the cast throws ClassCastException. A null
            // record counts as not marked.
            marked = ((RecordEntity)record).marked;
         } else {
            marked = false;
         }

         if (noteFlags != 0L) {
            dirtyFlags |= marked ? 8192L : 4096L;
         }

         // Example: marked true gives VISIBLE (0); marked false, or no record, gives GONE (8).
         markerVisibility = marked ? 0 : 8;
      } else {
         markerVisibility = 0;
         dateText = null;
         orderText = null;
         content = null;
         description = null;
      }

      // Only a full refresh reaches this check, since no setter changes what isInEditMode returns.
      long editModeFlags = dirtyFlags & 0x20L;
      if (editModeFlags != 0L && editModeFlags != 0L) {
         dirtyFlags |= this.editor.isInEditMode() ? 512L : 256L;
      }

      // The position becomes its decimal string, so 3 gives "3". Without bit 16 or bit 32 the
      // label stays null and positionText is not written.
      String positionLabel = (dirtyFlags & 0x30L) != 0L ? "" + position : noText;
      boolean showRemove;
      // Remove starts true only when editing was recorded (0x8000) and the row is unfocused.
      // Editing with focus false gives true, and focus true gives false.
      if ((dirtyFlags & 0x88000L) != 0L && (dirtyFlags & 0x8000L) != 0L && !focused) {
         showRemove = true;
      } else {
         showRemove = false;
      }

      long visibilityFlags = dirtyFlags & 0x23L;
      int removeVisibility;
      int sortVisibility;
      if (visibilityFlags != 0L) {
         // Outside editing, both icons are forced off: remove loses its flag, and focused is
         // cleared so that sort hides too.
         if (!editing) {
            showRemove = false;
         }

         if (!editing) {
            focused = false;
         }

         if (visibilityFlags != 0L) {
            dirtyFlags |= showRemove ? 128L : 64L;
         }

         if ((dirtyFlags & 0x23L) != 0L) {
            dirtyFlags |= focused ? 131072L : 65536L;
         }

         // The result: remove shows when editing and unfocused, sort shows when editing and
         // focused, and neither shows when not editing.
         removeVisibility = showRemove ? 0 : 8;
         sortVisibility = focused ? 0 : 8;
      } else {
         sortVisibility = 0;
         removeVisibility = 0;
      }

      if ((dirtyFlags & 0x20L) != 0L) {
         // In a layout-editor preview isInEditMode is true and the clip is hidden. At run time it
         // is shown.
         this.clip.setVisibility(this.editor.isInEditMode() ? 8 : 0);
      }

      if ((dirtyFlags & 0x30L) != 0L) {
         TextViewBindingAdapter.setText(this.positionText, positionLabel);
      }

      if ((dirtyFlags & 0x28L) != 0L) {
         this.marker.setVisibility(markerVisibility);
         TextViewBindingAdapter.setText(this.date, dateText);
         TextViewBindingAdapter.setText(this.editor, content);
         TextViewBindingAdapter.setText(this.order, orderText);
         // The content description is set only when getBuildSdkInt reports API level 4 or later.
         if (ViewDataBinding.getBuildSdkInt() >= 4) {
            this.share.setContentDescription(description);
         }
      }

      // Sort and remove are written together because both derive from the same 0x23 inputs.
      if ((dirtyFlags & 0x23L) != 0L) {
         this.sort.setVisibility(sortVisibility);
         this.remove.setVisibility(removeVisibility);
      }

      if ((dirtyFlags & 0x22L) != 0L) {
         this.divider.setVisibility(dividerVisibility);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigning here drops any pending setter bits. No view is skipped, because bit 32 alone
         // selects every group.
         this.mDirtyFlags = 32L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Each setter writes its field before setting its bit under the lock, so the pass that sees the
    * bit also sees the value. It then notifies observers of its property id and schedules a
    * rebind.
    */
   @Override
   public void setEditing(boolean editing) {
      this.isEditing = editing;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(18);
      super.requestRebind();
   }

   /**
    * Bit 1 reaches only the sort and remove icons.
    */
   @Override
   public void setFocused(boolean focused) {
      this.isFocused = focused;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(30);
      super.requestRebind();
   }

   /**
    * Bit 8 refreshes the marker, date, editor, order and share description. A null note is
    * accepted.
    */
   @Override
   public void setNote(NoteRecord note) {
      this.noteData = note;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(45);
      super.requestRebind();
   }

   /**
    * Bit 16 refreshes only positionText.
    */
   @Override
   public void setPosition(int position) {
      this.positionIndex = position;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(13);
      super.requestRebind();
   }
}
