/*
 * Holds the views of a settings list with up to three named items and two headers, stored once by
 * the constructor after ViewDataBinding takes the component, root and local field count. The two
 * check flags are plain public fields with no setters here, so nothing in this class turns a
 * change to them into a rebind. Any subclass decides how the flags reach the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the two-choice settings list (settings_option): three item names, two headers and two
 * check flags.
 */
public abstract class CheckableBaseBinding extends ViewDataBinding {
    public final TextView itemNameOne;
    public final TextView itemNameTwo;
    public final TextView itemNameThree;
    public final LinearLayout layoutItemTwo;
    public final LinearLayout layoutItemThree;
    public final TextView headerOne;
    public final TextView headerTwo;
    public final TextView glCheckableVertical;
    public boolean firstChecked;
    public boolean secondChecked;

    public CheckableBaseBinding(Object component, View root, int localFieldCount, TextView itemNameOne,
            TextView itemNameTwo, TextView itemNameThree, LinearLayout layoutItemTwo, LinearLayout layoutItemThree,
            TextView headerOne, TextView headerTwo, TextView glCheckableVertical) {
        super(component, root, localFieldCount);
        this.itemNameOne = itemNameOne;
        this.itemNameTwo = itemNameTwo;
        this.itemNameThree = itemNameThree;
        this.layoutItemTwo = layoutItemTwo;
        this.layoutItemThree = layoutItemThree;
        this.headerOne = headerOne;
        this.headerTwo = headerTwo;
        this.glCheckableVertical = glCheckableVertical;
    }
}
