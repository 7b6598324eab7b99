// Stand-in for the wheel-picker library's WheelView (not served): only the divider style the picker options name.
package com.contrarywind.view;

public class WheelView {
    public enum DividerType {
        FILL, WRAP
    }
}
