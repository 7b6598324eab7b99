// Stand-in for the obfuscated holder of two small static helpers: the stored date converter and the "level" binding adapter.
package b.w;

import android.view.View;

import java.util.Date;

public final class N {
    private N() {
    }

    /** The stored Date converter: milliseconds to a Date, null to null. */
    public static Date fromTimestamp(Long millis) {
        return millis == null ? null : new Date(millis);
    }

    /** The "level" binding adapter: the view's background drawable shows that level. */
    public static void setLevel(View view, int level) {
        if (view.getBackground() != null) {
            view.getBackground().setLevel(level);
        }
    }
}
