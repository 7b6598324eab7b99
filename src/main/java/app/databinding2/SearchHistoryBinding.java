/*
 * Binds the search-history screen from three inputs: setIsEmpty sets bit 1, setIsLoading bit 2 and
 * setHistoryKeyword bit 8, while invalidateAll replaces the flags with 16. executeBindings
 * snapshots and clears the flags. It then updates the tab container from empty, the title from the
 * keyword, and the history layout and view pager from empty and loading together. When empty, the
 * tabs show and the history and pager hide; otherwise loading picks the pager and not loading
 * picks the history.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelvafen.benminote.ui.TagsView;

import app.util.AppUtils;
import app.viewmodel.NoteSearchViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchHistoryBinding extends SearchHistoryBaseBinding {
   public static final ViewDataBinding.IncludedLayouts INCLUDES;
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   /**
    * Bits 32 and above are set only during executeBindings to record branches. Bit 0x40 in
    * particular means not empty.
    */
   public long mDirtyFlags;
   public final FrameLayout searchFrame;
   public final LinearLayout tabContainer;
   public final TextView viewTitle;
   public final LinearLayout historyLayout;

   static {
      INCLUDES = null;
      VIEWS_WITH_IDS.put(2131296897, 5);
      // Slots 5 and 6 come from ids. Slots 0 to 4 are tagged views, whose tags the constructor
      // clears.
      VIEWS_WITH_IDS.put(2131296969, 6);
   }

   public SearchHistoryBinding(DataBindingComponent component, View view) {
      // 7 is the slot count: five tagged views plus two id entries.
      this(component, view, ViewDataBinding.mapBindings(component, view, 7, INCLUDES, VIEWS_WITH_IDS));
   }

   // The views are mapped once and handed to the super constructor.
   private SearchHistoryBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (ViewPager)bindings[4], (TagsView)bindings[5], (TabLayout)bindings[6]);
      // invalidateAll below leaves only bit 16. Every view-writing mask (0x11, 0x13, 0x18)
      // includes it.
      this.mDirtyFlags = -1L;
      this.searchFrame = (FrameLayout)bindings[0];
      this.searchFrame.setTag((Object)null);
      this.tabContainer = (LinearLayout)bindings[1];
      this.tabContainer.setTag((Object)null);
      this.viewTitle = (TextView)bindings[2];
      this.viewTitle.setTag((Object)null);
      this.historyLayout = (LinearLayout)bindings[3];
      this.historyLayout.setTag((Object)null);
      this.viewPager.setTag((Object)null);
      view.setTag(R$id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      boolean empty = this.isEmpty;
      boolean loading = this.isLoading;
      String titleText = null;
      int keyword = this.historyKeyword;
      boolean notEmpty;
      int tabVisibility;
      // 0x13 means empty, loading or a full refresh, the inputs shared by the tab, history and
      // pager visibility.
      if ((dirtyFlags & 0x13L) != 0L) {
         if ((dirtyFlags & 0x11L) != 0L) {
            dirtyFlags |= empty ? 16384L : 8192L;
         }

         notEmpty = !empty;

         if ((dirtyFlags & 0x13L) != 0L) {
            if (notEmpty) {
               // 0x40 records not empty for the history test below.
               dirtyFlags = dirtyFlags | 0x40L | 4096L;
            } else {
               dirtyFlags = dirtyFlags | 0x20L | 2048L;
            }
         }

         // The tab container is GONE (8) when results exist and VISIBLE (0) when empty, so empty
         // false gives 8.
         tabVisibility = (dirtyFlags & 0x11L) != 0L && !empty ? 8 : 0;
      } else {
         tabVisibility = 0;
         notEmpty = false;
      }

      if ((dirtyFlags & 0x18L) != 0L) {
         // The title is built only when bit 8 or bit 16 is set. Otherwise titleText stays null and
         // viewTitle is left untouched.
         titleText = AppUtils.concatInt("Search history", keyword);
      }

      boolean showHistory;
      // History starts true only when the list is not empty (0x40) and not loading.
      if ((dirtyFlags & 0x1040L) != 0L && (dirtyFlags & 0x40L) != 0L && !loading) {
         showHistory = true;
      } else {
         showHistory = false;
      }

      long bindFlags = dirtyFlags & 0x13L;
      int historyVisibility;
      int pagerVisibility;
      if (bindFlags != 0L) {
         // When empty, both flags are cleared, so history and pager hide whatever the loading
         // state.
         if (!notEmpty) {
            showHistory = false;
         }

         if (!notEmpty) {
            loading = false;
         }

         if (bindFlags != 0L) {
            dirtyFlags |= showHistory ? 1024L : 512L;
         }

         if ((dirtyFlags & 0x13L) != 0L) {
            dirtyFlags |= loading ? 256L : 128L;
         }

         // Example: empty false with loading true gives history GONE and pager VISIBLE. Empty
         // false with loading false gives history VISIBLE and pager GONE.
         historyVisibility = showHistory ? 0 : 8;
         pagerVisibility = !loading ? 8 : 0;
      } else {
         pagerVisibility = 0;
         historyVisibility = 0;
      }

      if ((dirtyFlags & 0x11L) != 0L) {
         this.tabContainer.setVisibility(tabVisibility);
      }

      if ((dirtyFlags & 0x18L) != 0L) {
         TextViewBindingAdapter.setText(this.viewTitle, titleText);
      }

      if ((dirtyFlags & 0x13L) != 0L) {
         this.historyLayout.setVisibility(historyVisibility);
         // History and pager share the 0x13 inputs, so a lone setHistoryKeyword call leaves both
         // untouched.
         this.viewPager.setVisibility(pagerVisibility);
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
         // Assigning here drops any pending setter bits, but bit 16 alone still selects every view
         // group.
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * The keyword is stored before bit 8 is set, so the next pass reads the new value. It refreshes
    * only the title.
    */
   @Override
   public void setHistoryKeyword(int historyKeyword) {
      this.historyKeyword = historyKeyword;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(4);
      super.requestRebind();
   }

   /**
    * Bit 1 reaches the tab container as well as the history and pager visibility.
    */
   @Override
   public void setIsEmpty(boolean isEmpty) {
      this.isEmpty = isEmpty;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(9);
      super.requestRebind();
   }

   /**
    * Bit 2 changes only the history and pager, not the tab container.
    */
   @Override
   public void setIsLoading(boolean isLoading) {
      this.isLoading = isLoading;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(41);
      super.requestRebind();
   }

   @Override
   public void setViewModel(NoteSearchViewModel viewModel) {
   }
}
