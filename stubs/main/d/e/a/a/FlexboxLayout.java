// Stand-in for the obfuscated name of the served com.google.android.flexbox.FlexboxLayout.
package d.e.a.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlexboxLayout extends com.google.android.flexbox.FlexboxLayout {

    public FlexboxLayout(Context context) {
        super(context);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A child added with the obfuscated LayoutParams gets its b as its flex grow. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (params instanceof LayoutParams) {
            ((LayoutParams) params).setFlexGrow(((LayoutParams) params).b);
        }
        super.addView(child, index, params);
    }

    /** The served LayoutParams with its flex grow under the obfuscated field name b. */
    public static class LayoutParams extends com.google.android.flexbox.FlexboxLayout.LayoutParams {
        public float b;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
