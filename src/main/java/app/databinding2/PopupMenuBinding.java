/*
 * Binds a popup layout of image buttons to a NoteEditFragment and a selected position. The two
 * setters mark bits in mDirtyFlags and request a rebind. executeBindings reads and clears those
 * bits, shifts the buttons that match the position by a scroll offset, and attaches three click
 * listeners on a full invalidation. Clicks reach handleClick with id 1, 2 or 3. Depending on the
 * id, it shows the fragment's color popup, opens a background picker on MainActivity, or builds
 * once and then shows the fragment's tool popup.
 */
package app.databinding2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bratafen.note.render.AppUtil;
import app.notes.entity.NoteRecord;
import app.ui.listener.ButtonClickListener;
import app.ui.note.NoteEditFragment;
import app.notes.core.ui.note.ToolPopupDismissListener;
import app.util.AppUtils;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

public class PopupMenuBinding
  extends PopupMenuBindingBase
  implements ButtonClickListener.ClickCallback
{
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final ImageView nextButton;
  @NonNull
  public final ImageView previousButton;
  /**
   * Created through AppUtils.bindHolder with id 3 and attached to previousButton, so its id
   * matches the tool-popup branch of handleClick.
   */
  public final View.OnClickListener dataBindingClick;
  public final View.OnClickListener firstClick;
  public final View.OnClickListener secondClick;
  public PopupMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    // The layout has 12 binding slots. Slot 0 is the container, slots 9 and 10 are the next and
    // previous buttons, slot 11 is the view found through sViewsWithIds, and the rest go to the
    // base class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, PopupMenuBinding.sIncludes, PopupMenuBinding.sViewsWithIds));
  }

  // bindings holds the views found in the layout, indexed by their binding position
  private PopupMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The order of these casts must follow the base constructor's parameter order. Every slot is
    // an ImageView, so a swap would bind the wrong button to a field without any error.
    super(bindingComponent, root, 0,
    (ImageView) bindings[2],
    (ImageView) bindings[4],
    (ImageView) bindings[3],
    (ImageView) bindings[1],
    (ImageView) bindings[11],
    (ImageView) bindings[8],
    (ImageView) bindings[7],
    (ImageView) bindings[6],
    (ImageView) bindings[5]);

    this.frameButton.setTag(null);
    this.menuButton.setTag(null);
    this.gumButton.setTag(null);
    this.container = ((LinearLayout) bindings[0]);
    this.container.setTag(null);
    this.previousButton = ((ImageView) bindings[10]);
    this.previousButton.setTag(null);
    this.nextButton = ((ImageView) bindings[9]);
    this.nextButton.setTag(null);

    this.colorButton.setTag(null);
    this.markerButton.setTag(null);
    this.brushButton.setTag(null);
    this.backButton.setTag(null);
    this.pencilButton.setTag(null);

    // Ids 3, 2 and 1 choose the branch in handleClick. The listeners are created before
    // invalidateAll so that the first executeBindings pass has them to attach.
    this.dataBindingClick = AppUtils.bindHolder(root, androidx.databinding.library.R.id.dataBinding, this, this, 3);
    this.secondClick = new ButtonClickListener(this, 2);
    this.firstClick = new ButtonClickListener(this, 1);
    this.invalidateAll();
  }

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static
  {
    // Only this id is looked up through the id table, and its view lands in slot 11.
    sViewsWithIds.put(R.id.linearLayout, 11);
  }

  /**
   * Bit 0x1 marks a position change, 0x2 a view-model change and 0x4 a full invalidation. The
   * constructor's invalidateAll replaces the starting all-ones value with 0x4.
   */
  public long mDirtyFlags = -1L;

  @Override
  public void setViewModel(@Nullable NoteEditFragment newVal)
  {
    this.viewModel = newVal;
    synchronized(this) {
      // No branch of executeBindings reads bit 0x2. The fragment is only read when handleClick
      // runs, so storing it is enough for later clicks to use it.
      this.mDirtyFlags |= 0x2L;
    }
    super.notifyPropertyChanged(39);
    super.requestRebind();
  }


  @Override
  public void setPosition(int newVal)
  { this.position = newVal;
  synchronized(this) {
    // Bit 0x1 makes the next executeBindings recompute all seven scroll offsets from the new
    // position.
    this.mDirtyFlags |= 0x1L;
  }
  super.notifyPropertyChanged(60);
  requestRebind();
}

  @Override
  public void executeBindings()
  {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the setters' lock means a change made during this pass
    // sets fresh bits and starts another pass.
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    int position = this.position;
    boolean liftPencil  = false;
    boolean liftMarker  = false;
    boolean liftFrame  = false;
    float pencilPosition  = 0;
    float backPosition  = 0;
    float markerPosition  = 0;
    float brushPosition  = 0;
    float framePosition  = 0;
    float gumPosition  = 0;
    float menuPosition  = 0;
    NoteEditFragment viewModel = this.viewModel;

    // A position change or a full invalidation recomputes the offsets. Position 6 lifts the pencil
    // and back buttons, 1 lifts the marker and brush, 2 lifts the frame, and 7 lifts the gum and
    // menu. Any other value, such as 0, leaves all seven at the normal offset.
    if ((dirtyFlags & 0x5L) != 0)
    {
      liftPencil = (position) == (6);
      liftMarker = (position) == (1);
      liftFrame = (position) == (2);
      boolean liftGum = (position) == (7);
      if((dirtyFlags & 0x5L) != 0) {
        if(liftPencil) {
          dirtyFlags |= 0x40L;
          dirtyFlags |= 0x4000L;
        }
        else
        {
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x2000L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(liftMarker) {
          dirtyFlags |= 0x400L;
          dirtyFlags |= 0x10000L;
        }
        else
        {
          dirtyFlags |= 0x200L;
          dirtyFlags |= 0x8000L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(liftFrame) {
          dirtyFlags |= 0x10L;
        }
        else
        {
          dirtyFlags |= 0x8L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(liftGum) {
          dirtyFlags |= 0x100L;
          dirtyFlags |= 0x1000L;
        }
        else
        {
          dirtyFlags |= 0x80L;
          dirtyFlags |= 0x800L;
        }
      }
      // A lifted button takes the fade dimension and every other button takes the normal one. With
      // position 1, only markerPosition and brushPosition read fade.
      pencilPosition  = liftPencil ? this.pencilButton.getResources().getDimension(R.dimen.fade) : this.pencilButton.getResources().getDimension(R.dimen.normal);
      backPosition  = liftPencil ? this.backButton.getResources().getDimension(R.dimen.fade) : this.backButton.getResources().getDimension(R.dimen.normal);
      markerPosition  = liftMarker ? this.markerButton.getResources().getDimension(R.dimen.fade) : this.markerButton.getResources().getDimension(R.dimen.normal);
      brushPosition  = liftMarker ? this.brushButton.getResources().getDimension(R.dimen.fade) : this.brushButton.getResources().getDimension(R.dimen.normal);
      framePosition  = liftFrame ? this.frameButton.getResources().getDimension(R.dimen.fade) : this.frameButton.getResources().getDimension(R.dimen.normal);
      gumPosition  = liftGum ? this.gumButton.getResources().getDimension(R.dimen.fade) : this.gumButton.getResources().getDimension(R.dimen.normal);
      menuPosition  = liftGum ? this.menuButton.getResources().getDimension(R.dimen.fade) : this.menuButton.getResources().getDimension(R.dimen.normal);
    }

    if ((0x5L & dirtyFlags) != 0)
    {
      // The cast to int truncates the pixel dimension, so an offset of 12.75 becomes 12.
      this.frameButton.setScrollY((int) framePosition);
      this.menuButton.setScrollY((int) menuPosition);
      this.gumButton.setScrollY((int) gumPosition);
      this.markerButton.setScrollY((int) markerPosition);
      this.brushButton.setScrollY((int) brushPosition);
      this.backButton.setScrollY((int) backPosition);
      this.pencilButton.setScrollY((int) pencilPosition);
    }
    // Listeners are attached only when bit 0x4 is set. invalidateAll is the only method here that
    // sets it, so the setters never reattach them.
    if ((0x4L & dirtyFlags) != 0)
    {
      this.previousButton.setOnClickListener(this.dataBindingClick);
      this.nextButton.setOnClickListener(this.secondClick);
      this.colorButton.setOnClickListener(this.firstClick);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(this.mDirtyFlags != 0)
      {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public final void handleClick(int sourceId, View view)
  {    switch(sourceId)
    {
      case 1: {
        NoteEditFragment viewModelP = this.viewModel;
        if(viewModelP != null)
        {


          PopupWindow p = viewModelP.getColorPopupWindow();
          View popupView = p.getContentView();
          // A measure spec of 0 is the unspecified mode, so the content view is measured at its
          // natural size.
          popupView.measure(0, 0);

          int[] loc_int = new int[2];
          viewModelP.mainBinding.toolbar.colorButton.getLocationOnScreen(loc_int);
          int locationX = loc_int[0];
          int locationY = loc_int[1];

          final int buttonHeight = viewModelP.mainBinding.toolbar.colorButton.getHeight();
          int popupHeight = popupView.getMeasuredHeight();


          DisplayMetrics displayMetrics = new DisplayMetrics();
          AppUtils.getDisplayMetrics(viewModelP,displayMetrics);
          final int height = displayMetrics.heightPixels;
          int width = displayMetrics.widthPixels;
          // The popup's y offset is the screen height less two tenths of it, using integer
          // division. A height of 2000 gives 200 and y 1600, and a height of 1999 gives 199 and y
          // 1601.
          int dimens = height/10;
          // Gravity 0 is no gravity, so the popup is placed at x 0 and the computed y from the
          // root's window origin.
          p.showAtLocation(viewModelP.mainBinding.getRoot(), 0 , 0, height - dimens*2);
        }

        break;
      }
      case 2: {
        NoteEditFragment viewModelP = this.viewModel;
        if(viewModelP != null)
        {
          // "1" is the default background number, which becomes index 0 after the subtraction
          // below.
          String currentAddress = "1";
          viewModelP.pencilActive = false;
          viewModelP.markerActive = false;
          viewModelP.brushActive = false;
          viewModelP.textActive = false;
          // When defaultZero is positive, only a paper path containing ".BackgroundDownload" is
          // examined. For "d.BackgroundDownload4/c07.png", the two characters before the last dot
          // give "07", and the character before the last slash gives 4. If defaultZero is 4,
          // currentAddress becomes "07".
          if(AppUtil.defaultZero > 0) {
            try {
              if (((NoteRecord) viewModelP.noteItem).paper.contains(".BackgroundDownload")) {
                int nextNumberIndex = ((NoteRecord) viewModelP.noteItem).paper.lastIndexOf(".");

                int nextNumberIndex2 = ((NoteRecord) viewModelP.noteItem).paper.lastIndexOf("/");
                int backgroundNumberIndex = nextNumberIndex - 2;
                String backgroundAddress = ((NoteRecord) viewModelP.noteItem).paper.substring(backgroundNumberIndex, nextNumberIndex);
                int backgroundNumber = Integer.parseInt(((NoteRecord) viewModelP.noteItem).paper.substring(nextNumberIndex2 - 1, nextNumberIndex2));
                if(backgroundNumber == AppUtil.defaultZero.intValue())currentAddress = backgroundAddress;
              }
            } catch (Exception ex)
            {
              ex.printStackTrace();
            }
          }else{
            // Paths of 7 to 19 characters take the single character at index 6 as the number; a
            // note with no paper or a shorter one shows the default one, "1".
            if (((NoteRecord) viewModelP.noteItem).paper != null && ((NoteRecord) viewModelP.noteItem).paper.length() > 6 && ((NoteRecord) viewModelP.noteItem).paper.length() < 20) {
              currentAddress = ((NoteRecord) viewModelP.noteItem).paper.substring(6, 7);
            }
          }
          ((MainActivity) viewModelP.getActivity()).openAddNoteFolderPic(Integer.parseInt(currentAddress) - 1, (long) ((NoteRecord) viewModelP.noteItem).cloundId, 3);
        }
        break;
      }
      case 3: {
        NoteEditFragment viewModelP = this.viewModel;
        if(viewModelP != null)
        {
          // The tool popup is built on the first click and kept on the fragment, so later clicks
          // reuse the same window and its dismiss listener.
          if (viewModelP.toolPopupWindow == null) {
            // A size of -2 means wrap content in both dimensions. The true argument makes the
            // window focusable.
            viewModelP.toolPopupWindow = new PopupWindow(viewModelP.mainBinding.getRoot(), -2, -2, true);
            viewModelP.toolPopupWindow.setOutsideTouchable(true);
            viewModelP.toolPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            viewModelP.toolPopupWindow.setContentView(viewModelP.penPanelBinding.getRoot());
            viewModelP.toolPopupWindow.setOnDismissListener(new ToolPopupDismissListener(viewModelP));
          }
          PopupWindow p = viewModelP.toolPopupWindow;
          View popupView = p.getContentView();
          popupView.measure(0, 0);

          int[] loc_int = new int[2];
          viewModelP.mainBinding.toolbar.colorButton.getLocationOnScreen(loc_int);
          int locationX = loc_int[0];
          int locationY = loc_int[1];

          final int buttonHeight = viewModelP.mainBinding.toolbar.colorButton.getHeight();
          int popupHeight = popupView.getMeasuredHeight();

          DisplayMetrics displayMetrics = new DisplayMetrics();
          AppUtils.getDisplayMetrics(viewModelP,displayMetrics);
          final int height = displayMetrics.heightPixels;
          int width = displayMetrics.widthPixels;
          int dimens = height/10;
          // Drawing is turned off before the tool popup appears. The dismiss listener is given the
          // fragment so it can act when the popup closes.
          viewModelP.noteViewModel.setDrawingEnabled(false);
          // Gravity 1 centers the popup horizontally, with the same y offset as the color popup.
          p.showAtLocation(viewModelP.mainBinding.getRoot(), 1 , 0, height - dimens*2);
        }
        break;
      }
    }
  }
}
