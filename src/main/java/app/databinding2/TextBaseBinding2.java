/*
 * Abstract base binding that takes one text view and holds a boxed Boolean flag, which can be null
 * as well as true or false.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding2 extends ViewDataBinding{

    public TextBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,  final  android.widget.TextView mBindingCheck) {
        super( _bindingComponent,  _root,  _localFieldCount);
    }

public Boolean mFlag;
}
