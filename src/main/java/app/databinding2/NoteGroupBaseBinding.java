/*
 * Declares the shared shape of note group bindings. The constructor stores five views that a
 * subclass has located, and each subclass implements the three setters for the group record, the
 * selected flag and the checked state.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.notes.entity.NoteRecord;

import com.pelvafen.benminote.ui.NoteGroupLayout;

public abstract class NoteGroupBaseBinding extends ViewDataBinding{

    public NoteGroupBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,  final  NoteGroupLayout mNoteGroup,  final  CardView mCard,  final  ImageView mIcon,  final  ConstraintLayout mRootLayout,  final  View mDivider) {
        super( _bindingComponent,  _root,  _localFieldCount);
        this.mNoteGroup = mNoteGroup;
        this.mCard = mCard;
        this.mIcon = mIcon;
        this.mRootLayout = mRootLayout;
        this.mDivider = mDivider;
    }
/**
 * Each subclass decides how these values reach its views and when it rebinds.
 */
public abstract void setGroupState(@Nullable NoteRecord GroupState);
public abstract void setSelectedFlag(boolean SelectedFlag);
public abstract void setChecked(boolean Checked);

public final  NoteGroupLayout mNoteGroup;
public final  CardView mCard;
public final  ImageView mIcon;
public final  ConstraintLayout mRootLayout;
public final  View mDivider;
/**
 * These fields are not written in this class; any values come from subclasses.
 */
public boolean mFlagB;
public boolean mFlagC;
public NoteRecord mState;
public boolean mFlagE;
}
