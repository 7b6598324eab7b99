/*
 * Binds an item options row whose visible controls depend on selectedIndex and whose two add
 * buttons change text and image with showIcon. mapBindings fills 14 slots. Most views go to
 * NoteDetailBinding, while four LinearLayouts and eight click listeners are kept here. Each setter
 * stores its value, sets a dirty bit and requests a rebind, and executeBindings recomputes only
 * the parts whose bits are set. handleClick maps click source ids 1 to 8 onto the viewModel's
 * select, add and more actions, reading viewModel at click time.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ItemViewModel;
import app.ui.listener.ButtonClickListener;
import app.ui.note.AddNoteFolderPicFragment;
import app.ui.note.BackgroundManageFragment;
import app.ui.note.NoteDetailFragment;

import com.evtatec.iink.R;

import app.util.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemOptionsBinding extends NoteDetailBinding
        implements ButtonClickListener.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x4 for viewModel, 0x8 for showIcon, 0x20 for selectedIndex, and 0x80 for a full
     * refresh from invalidateAll. The starting -1 is replaced when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1;
    public final android.widget.LinearLayout mboundView10;
    public final android.widget.LinearLayout mboundView2;
    public final android.widget.LinearLayout mboundView4;
    public final android.widget.LinearLayout mboundView7;
    /**
     * The number in each listener's name is the source id it was built with, which is the value
     * handleClick switches on.
     */
    public final android.view.View.OnClickListener mClickListener5;
    public final android.view.View.OnClickListener mClickListener1;
    public final android.view.View.OnClickListener mClickListener6;
    public final android.view.View.OnClickListener mClickListener7;
    public final android.view.View.OnClickListener mClickListener3;
    public final android.view.View.OnClickListener mClickListener2;
    public final android.view.View.OnClickListener mClickListener8;
    public final android.view.View.OnClickListener mClickListener4;

    static {
        sViewsWithIds.put(R.id.gl_hor, 11);
        sViewsWithIds.put(R.id.item_add_folder_text, 12);
        sViewsWithIds.put(R.id.item_page_select_indicator, 13);
    }

    public ItemOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 10 are the layout's bound views, and slots 11 to 13 come from the ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 11
        // (gl_hor) goes first and slot 0, the root ConstraintLayout, goes last.
        super(bindingComponent, root, 0, (Guideline) bindings[11], (ImageView) bindings[9], (TextView) bindings[13],
                (ImageView) bindings[3], (ImageView) bindings[6], (TextView) bindings[5], (TextView) bindings[8],
                (ImageView) bindings[1], (TextView) bindings[12], (ConstraintLayout) bindings[0]);
        this.moreIcon.setTag(null);
        this.addIcon.setTag(null);
        this.secondAddIcon.setTag(null);
        this.addText.setTag(null);
        this.secondAddText.setTag(null);
        this.selectIcon.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.rootLayout.setTag(null);
        // Listener 5 is built through AppUtils.bindHolder instead of ButtonClickListener. It is
        // the listener later attached to secondAddIcon.
        this.mClickListener5 = AppUtils.bindHolder(root, androidx.databinding.library.R.id.dataBinding, this, ItemOptionsBinding.this, 5);
        this.mClickListener1 = new ButtonClickListener(this, 1);
        this.mClickListener6 = new ButtonClickListener(this, 6);
        this.mClickListener7 = new ButtonClickListener(this, 7);
        this.mClickListener3 = new ButtonClickListener(this, 3);
        this.mClickListener2 = new ButtonClickListener(this, 2);
        this.mClickListener8 = new ButtonClickListener(this, 8);
        this.mClickListener4 = new ButtonClickListener(this, 4);
        // The first pass that follows attaches all listeners and sets initial visibility, labels
        // and drawables.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 128 is 0x80, which is tested for the listeners and is also part of both masks 0x88
            // and 0xa0, so a full refresh redoes every step of executeBindings.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable ItemViewModel ViewModel) {
        // Nothing on screen depends on viewModel. handleClick reads this field when a click
        // arrives, so a new view model applies from the next click.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setFolderPicFragment(@Nullable AddNoteFolderPicFragment fragment) {
    }

    @Override
    public void setBackgroundManageFragment(@Nullable BackgroundManageFragment fragment) {
    }

    @Override
    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        synchronized(this) {
            // 0x8 falls inside the 0x88 mask, so the next pass reloads both labels and both add
            // drawables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setNoteDetailFragment(@Nullable NoteDetailFragment fragment) {
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        synchronized(this) {
            // 0x20 falls inside the 0xa0 mask, so the next pass recomputes the visibility of all
            // eight bound views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals give the whole pass one consistent read of each property.
        ItemViewModel viewModel = this.viewModel;
        boolean showIcon = this.showIcon;
        int selectedIndex = this.selectedIndex;
        long showIconDirty = dirtyFlags & 0x88L;
        String addLabel = null;
        Drawable addDrawable;
        Drawable secondAddDrawable;
        String secondAddLabel;

        if (showIconDirty != 0) {
            if (showIconDirty != 0) {
                if (showIcon) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                }
            }
            // showIcon picks one of two string resources and one of two drawable resources. Both
            // add views get the same choice, so addText and secondAddText match, as do addIcon and
            // secondAddIcon.
            addLabel = ((showIcon) ? (this.addText.getResources().getString(2131755076)) : (this.addText.getResources().getString(2131755082)));
            addDrawable = ((showIcon) ? (getDrawableFromResource(this.addIcon, 2131230993)) : (getDrawableFromResource(this.addIcon, 2131230988)));
            secondAddDrawable = ((showIcon) ? (getDrawableFromResource(this.secondAddIcon, 2131230993)) : (getDrawableFromResource(this.secondAddIcon, 2131230988)));
            secondAddLabel = ((showIcon) ? (this.secondAddText.getResources().getString(2131755076)) : (this.secondAddText.getResources().getString(2131755082)));
        } else {
            // These nulls are never applied, because the apply step tests the same 0x88 mask.
            secondAddLabel = null;
            secondAddDrawable = null;
            addDrawable = null;
        }

        long selectedIndexDirty = dirtyFlags & 0xa0L;
        int indexOneVisibility;
        int indexZeroVisibility;
        int indexTwoVisibility;
        if (selectedIndexDirty != 0) {
            // At most one of the three tests is true. Any other index, such as -1 or 3, leaves all
            // three false and hides all eight views.
            boolean selectedIndexOne = (selectedIndex) == (1);
            boolean selectedIndexZero = (selectedIndex) == (0);
            boolean selectedIndexTwo = (selectedIndex) == (2);
            if (selectedIndexDirty != 0) {
                dirtyFlags |= selectedIndexOne ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xa0L) != 0) {
                dirtyFlags |= selectedIndexZero ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0xa0L) != 0) {
                dirtyFlags |= selectedIndexTwo ? 0x800L : 0x400L;
            }
            indexOneVisibility = selectedIndexOne ? View.VISIBLE : View.GONE;
            indexZeroVisibility = selectedIndexZero ? View.VISIBLE : View.GONE;
            indexTwoVisibility = selectedIndexTwo ? View.VISIBLE : View.GONE;
        } else {
            indexTwoVisibility = 0;
            indexZeroVisibility = 0;
            indexOneVisibility = 0;
        }

        // In this class, bit 0x80 comes only from invalidateAll. Listeners are therefore attached
        // on a full refresh, such as the one from the constructor, and not when showIcon or
        // selectedIndex change.
        if ((dirtyFlags & 0x80L) != 0) {
                this.moreIcon.setOnClickListener(mClickListener7);
                this.addIcon.setOnClickListener(mClickListener3);
                this.secondAddIcon.setOnClickListener(mClickListener5);
                this.selectIcon.setOnClickListener(mClickListener1);
                this.mboundView10.setOnClickListener(mClickListener8);
                this.mboundView2.setOnClickListener(mClickListener2);
                this.mboundView4.setOnClickListener(mClickListener4);
                this.mboundView7.setOnClickListener(mClickListener6);
        }
        // Worked case: selectedIndex 1 shows moreIcon, secondAddIcon, mboundView10 and mboundView7
        // and hides the other four. Index 0 shows selectIcon and mboundView2, and index 2 shows
        // addIcon and mboundView4.
        if ((dirtyFlags & 0xa0L) != 0) {
                this.moreIcon.setVisibility(indexOneVisibility);
                this.addIcon.setVisibility(indexTwoVisibility);
                this.secondAddIcon.setVisibility(indexOneVisibility);
                this.selectIcon.setVisibility(indexZeroVisibility);
                this.mboundView10.setVisibility(indexOneVisibility);
                this.mboundView2.setVisibility(indexZeroVisibility);
                this.mboundView4.setVisibility(indexTwoVisibility);
                this.mboundView7.setVisibility(indexOneVisibility);
        }
        // Drawables and labels are written together, only when a showIcon change or a full refresh
        // is pending.
        if ((dirtyFlags & 0x88L) != 0) {
                this.addIcon.setImageDrawable(addDrawable);
                this.secondAddIcon.setImageDrawable(secondAddDrawable);
                TextViewBindingAdapter.setText(this.addText, addLabel);
                TextViewBindingAdapter.setText(this.secondAddText, secondAddLabel);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        boolean flag = false;

        // Ids 1 and 2 (selectIcon, mboundView2) go to onSelectClick. Ids 3 to 6 (addIcon,
        // mboundView4, secondAddIcon, mboundView7) go to onAddClick. Ids 7 and 8 (moreIcon,
        // mboundView10) go to onMoreClick.
        switch(sourceId) {
            case 8: {
                // Copying the field to a local makes the null check and the call use the same
                // object even if setViewModel runs in between. With no view model set, the click
                // does nothing.
                ItemViewModel ViewModel = viewModel;
                flag = (ViewModel!= null) ? true : false;
                if (flag) {
                    ViewModel.onMoreClick();
                }
                break;
            }
            case 6: {
                ItemViewModel ViewModel = viewModel;
                flag = (ViewModel!= null) ? true : false;
                if (flag) {
                    ViewModel.onAddClick();
                }
                break;
            }
            case 7: {
                ItemViewModel ViewModel = viewModel;
                flag = (ViewModel!= null) ? true : false;
                if (flag) {
                    ViewModel.onMoreClick();
                }
                break;
            }
            case 5: {
                ItemViewModel ViewModel = viewModel;
                flag = (ViewModel!= null) ? true : false;
                if (flag) {
                    ViewModel.onAddClick();
                }
                break;
            }
            case 1: {
                ItemViewModel ViewModel = viewModel;
                flag = (ViewModel!= null) ? true : false;
                if (flag) {
                    ViewModel.onSelectClick();
                }
                break;
            }
            case 4: {
                ItemViewModel ViewModel = viewModel;
                flag = (ViewModel!= null) ? true : false;
                if (flag) {
                    ViewModel.onAddClick();
                }
                break;
            }
            case 2: {
                ItemViewModel ViewModel = viewModel;
                flag = (ViewModel!= null) ? true : false;
                if (flag) {
                    ViewModel.onSelectClick();
                }
                break;
            }
            case 3: {
                ItemViewModel ViewModel = viewModel;
                flag = (ViewModel!= null) ? true : false;
                if (flag) {
                    ViewModel.onAddClick();
                }
                break;
            }
            // Any source id outside 1 to 8 is ignored.
            default:
                break;
        }
    }
}
