/*
 * Abstract base for a tabbed screen binding. Its constructor fixes the order in which a subclass
 * passes eleven views, including a view pager, a tab layout and a radio group with four radio
 * buttons, and hands ViewDataBinding the component, root and field count.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabsBaseBinding extends ViewDataBinding {

    public TabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, final android.widget.TextView tvHamburger, final android.widget.LinearLayout hamg_menu_layout, final android.view.View headerLine, final androidx.viewpager.widget.ViewPager vp_list, final com.google.android.material.tabs.TabLayout tabs, final android.widget.RadioButton rbHome, final android.view.View footerLine, final android.widget.RadioButton rbCalendar, final android.widget.RadioButton rbToolBox, final android.widget.RadioButton rbSettings, final android.widget.RadioGroup bmOptions) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
