// Stand-in for the wheel-picker library's R (not served): its two picker layouts, kept in the app's resources.
package com.bigkoo.pickerview;

public final class R {
    public static final class layout {
        public static final int pickerview_options = com.pelvafen.benminote.R.layout.pickerview_options;
        public static final int pickerview_time = com.pelvafen.benminote.R.layout.pickerview_time;
    }
}
