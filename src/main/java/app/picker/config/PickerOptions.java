/*
 * Carries a picker's settings as public, mutable fields with defaults for the picker to read. The
 * constructor only picks the layout resource: the options layout for type 1 and the time layout
 * for any other value.
 */
package app.picker.config;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

import app.picker.view.callback.PickerDecoration;
import app.picker.view.callback.PickerListener;
import app.picker.view.callback.TimeLayout;

public class PickerOptions {
    public Context context;
    public boolean isDialog;
    public boolean cyclic = false;
    public boolean cyclicSecond = false;
    public boolean cyclicThird = false;

    public ViewGroup decorView;
    public View.OnClickListener clickListener;
    public int layoutResId;

    /**
     * Colours are packed ARGB ints; the leading 0xFF byte makes each default fully opaque, so
     * 0xFF000000 is opaque black and 0xFFFFFFFF opaque white.
     */
    public int titleColor = 0xFF000000;
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public String cancelText;
    public String submitText;
    public String titleText;
    public String firstLabel;
    public String secondLabel;
    public String thirdLabel;

    public int textSize = 17;
    public int textSizeCenter = 18;
    public int itemTextSize = 18;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public PickerDecoration decoration;
    public PickerListener listener;
    public Typeface typeface=Typeface.MONOSPACE;
    public TimeLayout timeLayout;

    public boolean isOverlay = false;
    public boolean isCenterLabel = true;
    public boolean isCyclicDate = false;
    public int dividerColor = 0xFFD5D5D5;
    public int backgroundColor = 0xFFFFFFFF;
    public boolean isAlphaGradient = false;
    public int labelYear, labelMonth, labelDay, labelHours, labelMins, labelSecond;
    public int backgroundColorPicker = 0xFFFFFFFF;
    public float lineSpacingMultiplier = 1.6f;
    public int itemColor = 0xFFF5F5F5;
    public WheelView.DividerType wheelItemStyle = WheelView.DividerType.FILL;

    public int itemsVisible = 9;

    /**
     * Any type other than 1, including 0 or negative values, falls through to the time layout; the
     * choice can still be overridden later through the public layoutResId field.
     */
    public PickerOptions(int pickerType) {
        if (pickerType == 1) {
            this.layoutResId = R.layout.pickerview_options;
        } else {
            this.layoutResId = R.layout.pickerview_time;
        }
    }
}
