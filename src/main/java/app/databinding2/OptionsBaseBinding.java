package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OptionsBaseBinding extends ViewDataBinding{

    /**
     * The view arguments are accepted but never stored, so this base class exposes no view fields
     * to subclasses.
     */
    public OptionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,  final  android.widget.LinearLayout viewOne,  final  android.widget.LinearLayout viewTwo,  final  android.widget.LinearLayout viewThree,  final  android.widget.LinearLayout viewFour,  final  android.widget.LinearLayout viewFive,  final  android.widget.LinearLayout viewSix,  final  android.widget.LinearLayout viewSeven,  final  android.widget.TextView viewTitle,  final  android.widget.ImageView viewIcon,  final  android.widget.TextView viewText) {
        super( _bindingComponent,  _root,  _localFieldCount);
    }

}
