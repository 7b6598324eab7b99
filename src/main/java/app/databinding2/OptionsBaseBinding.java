/*
 * Abstract base for a settings options binding. Its constructor fixes the order in which a
 * subclass passes ten views, and it hands the binding component, root view and local field count
 * to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OptionsBaseBinding extends ViewDataBinding{

    /**
     * SettingsMenuBinding passes its slots in exactly this order, so reordering these parameters
     * changes which view lands in which argument.
     */
    public OptionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,  final  android.widget.LinearLayout cloudLayout,  final  android.widget.LinearLayout notifyLayout,  final  android.widget.LinearLayout changePasswordLayout,  final  android.widget.LinearLayout screenLockLayout,  final  android.widget.LinearLayout shakeSettingsLayout,  final  android.widget.LinearLayout soundSettingsLayout,  final  android.widget.LinearLayout updateLayout,  final  android.widget.TextView cloudStatus,  final  android.widget.ImageView settingsIcon,  final  android.widget.TextView goButton) {
        super( _bindingComponent,  _root,  _localFieldCount);
    }

}
