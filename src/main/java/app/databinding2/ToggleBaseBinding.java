/*
 * Abstract base for bindings driven by a visible flag, an enabled flag and an AccountBindFragment;
 * subclasses implement the three setters.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.note.AccountBindFragment;

public abstract class ToggleBaseBinding extends ViewDataBinding{

    public ToggleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super( _bindingComponent,  _root,  _localFieldCount);
    }
public abstract void setVisible(boolean Visible);
public abstract void setEnabled(boolean Enabled);
public abstract void setItemState(@Nullable AccountBindFragment itemState);
/**
 * Forwards to setItemState, so both names reach the same subclass implementation, including how it
 * handles null.
 */
public void setFragment(AccountBindFragment fragment) {
    setItemState(fragment);
}

public boolean mVisible;
public boolean mEnabled;
public AccountBindFragment mItemState;
}
