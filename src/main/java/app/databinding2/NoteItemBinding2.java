/*
 * Binds one note row. The presenter supplies the title, subtitle, body text and description, and
 * its own state's pinned flag picks the hint icon. The bound state's selected, highlighted and
 * coverPath values decide the expand panel, while the focused, checked and expanded flags decide
 * the left and right icons. Each setter stores its value, ORs in one dirty bit and requests a
 * rebind. executeBindings takes and clears the bits under the lock and redraws only the views
 * whose mask overlaps them. It also rebuilds the card's click and long-click listeners from the
 * presenter, its callback, its groupId and focus.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.InterceptImeEditText;

import app.data.entity.NoteEntity;
import app.notes.entity.NoteRecord;
import app.model.ParcelableRecord;
import app.ui.NoteDeleteLongClick;
import app.ui.NoteEditClick;
import app.ui.NoteEditLongClick;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NoteItemBinding2 extends BaseItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only expand_overlay is looked up by id, into slot 11 of the twelve-slot array. Slots 0 to 10
     * come from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.expand_overlay, 11);
    }
    /**
     * Setter bits are 0x1 checked, 0x2 focused, 0x4 state, 0x8 presenter and 0x20 expanded, and
     * invalidateAll writes 0x40. The -1 start is replaced by 0x40 in the constructor, and
     * executeBindings adds higher bits only to its local copy.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView subtitleText;

    public NoteItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private NoteItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (ImageView) bindings[3]
                , (CardView) bindings[1]
                , (InterceptImeEditText) bindings[8]
                , (LinearLayout) bindings[11]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
        );
        // Clears the binding tags the layout placed on each mapped view, then tags root with this
        // binding.
        this.checkIcon.setTag(null);
        this.hintIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.leftIcon = (ImageView) bindings[5];
        this.leftIcon.setTag(null);
        this.rightIcon = (ImageView) bindings[6];
        this.rightIcon.setTag(null);
        this.subtitleText = (TextView) bindings[9];
        this.subtitleText.setTag(null);
        this.card.setTag(null);
        this.editor.setTag(null);
        this.touchTarget.setTag(null);
        this.expandPanel.setTag(null);
        root.setTag(R$id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setState(ParcelableRecord state) {
        // Bit 0x4 falls in the 0x44 and 0x4e masks, so a new state redraws the expand panel and
        // rebuilds the card listeners, which capture the state.
        this.state = state;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setFocused(boolean focused) {
        // Bit 0x2 falls in the 0x63 and 0x4e masks, so focus changes both side icons and the card
        // listeners.
        this.focused = focused;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        // Bit 0x1 lies only in the 0x63 mask, so checking affects just the left and right icons.
        this.checked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear happen under the lock, so a setter called mid-pass keeps its bit for
        // the next pass. Later blocks test these masks: 0x63 for the icons, 0x44 for the expand
        // panel, 0x48 for the texts and hint icon, 0x4e for the card listeners and 0x40 for the
        // check icon.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checked = this.checked;
        boolean focused = this.focused;
        ParcelableRecord state = this.state;
        NoteRecord presenter = this.presenter;
        boolean expanded = this.expanded;

        // When a checked, focused, expanded or full-invalidate bit is pending, focus is recorded
        // as 0x10000; the focusedNotChecked test below reads that bit.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x63L) != 0) {
                if (focused) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x2000000L;
                }
            }
        }

        int expandPanelVisibility = 0;
        boolean recordSelected = false;
        String description = null;
        String titleString = null;
        String subtitleString = null;
        String contentString = null;
        Drawable pinDrawable = null;
        if ((dirtyFlags & 0x4eL) != 0) {
            if ((dirtyFlags & 0x44L) != 0) {
                // A non-null state must be a NoteEntity, because the cast throws otherwise. A null
                // state counts as not selected.
                if (state != null) {
                    // read state.selected
                    recordSelected = ((NoteEntity) state).selected;
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    // 0x2000 marks an unselected record, the only case in which highlighted and
                    // coverPath are read below.
                    if (recordSelected) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x48L) != 0) {
                ParcelableRecord presenterState = null;
                if (presenter != null) {
                    description = presenter.description;
                    presenterState = presenter.state;
                    subtitleString = presenter.subtitle;
                    contentString = presenter.text;
                    titleString = presenter.title;
                }
                boolean pinned = false;
                // Pinned comes from the presenter's own state, not the bound state. A null
                // presenter or presenter state counts as unpinned and gets the arrow drawable.
                if (presenterState != null) {
                    // read presenter.state.pinned
                    pinned = ((NoteEntity) presenterState).pinned;
                }
                if ((dirtyFlags & 0x48L) != 0) {
                    if (pinned) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                pinDrawable = pinned ? getDrawableFromResource(hintIcon, R.drawable.ic_pinned_12dp) : getDrawableFromResource(hintIcon, R.drawable.ic_arrow_back_24dp);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (editor.isInEditMode()) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        }
        // This equals focused and not checked, since 0x10000 is set only above, when focused and a
        // 0x63 bit is pending.
        boolean focusedNotChecked = (dirtyFlags & 0x4010000L) != 0 && (dirtyFlags & 0x10000L) != 0 && !checked;
        boolean recordHighlighted = false;
        if ((dirtyFlags & 0x2000L) != 0) {
            if (state != null) {
                // read state.highlighted
                recordHighlighted = ((NoteEntity) state).highlighted;
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                if (recordHighlighted) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        boolean checkedAndFocused;
        if ((dirtyFlags & 0x63L) != 0) {
            checkedAndFocused = checked;
            if (!focused) {
                focusedNotChecked = false;
                checkedAndFocused = false;
            }
            if ((dirtyFlags & 0x63L) != 0) {
                if (focusedNotChecked) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x63L) != 0) {
                if (checkedAndFocused) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            checkedAndFocused = false;
            focusedNotChecked = false;
        }
        // 0x10000000 marks focused and not checked, and 0x400 marks focused and checked, so
        // notExpanded here is focused and not expanded.
        boolean notExpanded = (dirtyFlags & 0x10000400L) != 0 && !expanded;
        boolean hasCoverPath = false;
        if ((dirtyFlags & 0x100L) != 0) {
            String coverPath = null;
            if (state != null) {
                // read state.coverPath
                coverPath = ((NoteEntity) state).coverPath;
            }
            hasCoverPath = coverPath != null;
        }
        // Example: a state with selected false, highlighted true and a non-null coverPath sets
        // 0x2000, then 0x100, then hasCoverPath true, so this is true. With highlighted false it
        // stays false.
        boolean showExpandPanel = (dirtyFlags & 0x2000L) != 0 && recordHighlighted && hasCoverPath;
        int leftIconVisibility;
        int rightIconVisibility;
        if ((dirtyFlags & 0x63L) != 0) {
            // showLeftIcon is focused, checked and not expanded, and notExpanded is then narrowed
            // to focused, not checked and not expanded. Example: focused true, checked true and
            // expanded false give the left icon VISIBLE and the right icon GONE.
            boolean showLeftIcon = checkedAndFocused && notExpanded;
            if (!focusedNotChecked) {
                notExpanded = false;
            }
            if ((dirtyFlags & 0x63L) != 0) {
                if (showLeftIcon) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x63L) != 0) {
                if (notExpanded) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            leftIconVisibility = showLeftIcon ? View.VISIBLE : View.GONE;
            // Only focused, not checked and not expanded shows the right icon.
            rightIconVisibility = notExpanded ? View.VISIBLE : View.GONE;
        } else {
            // These zeros equal View.VISIBLE but are never applied, because the icon visibilities
            // are written only under the same 0x63 mask.
            leftIconVisibility = 0;
            rightIconVisibility = 0;
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // A selected record always shows the panel; otherwise it needs both highlighted and a
            // cover path. With a null state the panel is GONE.
            if (recordSelected) {
                showExpandPanel = true;
            }
            if ((dirtyFlags & 0x44L) != 0) {
                if (showExpandPanel) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if (!showExpandPanel) {
                expandPanelVisibility = View.GONE;
            }
        }

        // On a full invalidate the check icon is hidden, and nothing else in this pass shows it.
        if ((dirtyFlags & 0x40L) != 0) {
            this.editor.isInEditMode();
            this.checkIcon.setVisibility(View.GONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.hintIcon.setImageDrawable(pinDrawable);
            // With a null presenter the title, subtitle, body text and description are all set to
            // null.
            TextViewBindingAdapter.setText(titleText, titleString);
            TextViewBindingAdapter.setText(subtitleText, subtitleString);
            TextViewBindingAdapter.setText(this.editor, contentString);
            if (getBuildSdkInt() >= 4) {
                this.touchTarget.setContentDescription(description);
            }
        }
        if ((dirtyFlags & 0x63L) != 0) {
            this.leftIcon.setVisibility(leftIconVisibility);
            this.rightIcon.setVisibility(rightIconVisibility);
        }
        // With no presenter or no callback the card takes no clicks. Every branch but the unfocused
        // one drops the long click, so a recycled card keeps no delete of an earlier note.
        if ((dirtyFlags & 0x4eL) != 0) {
            View card = this.card;
            if (presenter == null || presenter.callback == null) {
                card.setOnClickListener(null);
                card.setOnLongClickListener(null);
            } else if (focused) {
                // groupId is checked for null first because comparing it with 5 unboxes it. While
                // focused, only group 5 gets a click listener.
                if (presenter.groupId != null && presenter.groupId == 5) {
                    card.setOnClickListener(new NoteEditClick(presenter));
                    card.setOnLongClickListener(null);
                } else {
                    card.setOnClickListener(null);
                    card.setOnLongClickListener(null);
                }
            } else {
                card.setOnClickListener(new NoteEditLongClick(presenter, state));
                card.setOnLongClickListener(new NoteDeleteLongClick(presenter));
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Written only under 0x44, so it follows state changes and full invalidates but not
            // focus or presenter changes.
            this.expandPanel.setVisibility(expandPanelVisibility);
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
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(NoteRecord presenter) {
        // Bit 0x8 falls in the 0x48 and 0x4e masks, so the texts, hint icon, description and card
        // listeners are redrawn.
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        // Bit 0x20 lies only in the 0x63 mask, so expanding changes just the two side icons.
        this.expanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
