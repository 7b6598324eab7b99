/*
 * Binds a bar of four image buttons to a NoteEditorViewModel. The constructor maps the layout into
 * a thirteen-slot array and passes the guidelines and images to GuidelineBindingBase. It also
 * creates one ButtonHandler per button, with ids 1 to 4. invalidateAll sets dirty bit 0x8, and the
 * next executeBindings attaches those handlers. A click then comes back through handleClick, which
 * reads the current view model and calls the matching button method.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.pelvafen.benminote.R;

import app.binding.listener.ButtonHandler;
import app.ui.NoteEditorViewModel;
import androidx.databinding.DataBindingComponent;

public class ButtonBarBinding extends GuidelineBindingBase implements ButtonHandler.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fills slots 5 to 12 of the thirteen-slot array from these view ids. Slots 0 to 4 come from
     * the layout's binding tags, and slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline4, 5);
        sViewsWithIds.put(R.id.title_guideline_5, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
        sViewsWithIds.put(R.id.rightmost, 8);
        sViewsWithIds.put(R.id.title_guideline_6, 9);
        sViewsWithIds.put(R.id.col0, 10);
        sViewsWithIds.put(R.id.col1, 11);
        sViewsWithIds.put(R.id.col3, 12);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener callback0;
    public final View.OnClickListener callback3;
    public final View.OnClickListener callback1;
    public final View.OnClickListener callback2;

    public ButtonBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Guideline) bindings[11]
                , (Guideline) bindings[10]
                , (Guideline) bindings[5]
                , (Guideline) bindings[12]
                , (Guideline) bindings[8]
                , (Guideline) bindings[7]
                , (ImageView) bindings[6]
                , (ImageView) bindings[1]
                , (ImageView) bindings[9]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
        );
        // Clears the binding tags from the four buttons and the root layout, then tags root with
        // this binding so the library can find it from the view.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R$id.dataBinding, this);
        // Each handler carries the id that handleClick switches on: callback0 is id 1, callback1
        // is id 2, callback2 is id 3 and callback3 is id 4, always one above the digit in the
        // name.
        callback0 = new ButtonHandler(this, 1);
        callback3 = new ButtonHandler(this, 4);
        callback1 = new ButtonHandler(this, 2);
        callback2 = new ButtonHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void setViewModel(NoteEditorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoteEditorViewModel ViewModel = this.viewModel;

        if ((dirtyFlags & 0x8L) != 0) {
            this.firstButton.setOnClickListener(callback0);
            this.secondButton.setOnClickListener(callback1);
            this.thirdButton.setOnClickListener(callback2);
            this.fourthButton.setOnClickListener(callback3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // sourceId is the number the ButtonHandler of the clicked button was created with
    @Override
    public final void handleClick(int sourceId, View view) {
        // A click while viewModel is null does nothing in every case, and an id outside 1 to 4
        // matches no case.
        switch(sourceId) {
            case 1: {
                NoteEditorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFirstButtonClick();
                }
                break;
            }
            case 2: {
                NoteEditorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSecondButtonClick();
                }
                break;
            }
            case 3: {
                NoteEditorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onThirdButtonClick();
                }
                break;
            }
            case 4: {
                NoteEditorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFourthButtonClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
