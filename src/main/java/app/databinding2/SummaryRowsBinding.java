/*
 * Holds five rows, each a LinearLayout with its TextView, for subclasses. The constructor passes
 * the component, root and observed-field count to ViewDataBinding and stores the row views in
 * order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryRowsBinding extends ViewDataBinding {
    public final LinearLayout row1Layout;
    public final TextView row1Text;
    public final LinearLayout row2Layout;
    public final TextView row2Text;
    public final LinearLayout row3Layout;
    public final TextView row3Text;
    public final LinearLayout row4Layout;
    public final TextView row4Text;
    public final LinearLayout row5Layout;
    public final TextView row5Text;

    /**
     * The rows are taken as layout and text pairs in order. The container and icon come last among
     * the parameters.
     */
    public SummaryRowsBinding(Object bindingComponent, View view, int n, LinearLayout row1Layout, TextView row1Text,
            LinearLayout row2Layout, TextView row2Text, LinearLayout row3Layout, TextView row3Text,
            LinearLayout row4Layout, TextView row4Text, LinearLayout row5Layout, TextView row5Text,
            LinearLayout container, ImageView icon) {
        super(bindingComponent, view, n);
        this.row1Layout = row1Layout;
        this.row1Text = row1Text;
        this.row2Layout = row2Layout;
        this.row2Text = row2Text;
        this.row3Layout = row3Layout;
        this.row3Text = row3Text;
        this.row4Layout = row4Layout;
        this.row4Text = row4Text;
        this.row5Layout = row5Layout;
        this.row5Text = row5Text;
    }
}
