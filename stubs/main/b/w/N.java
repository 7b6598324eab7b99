// Stand-in for the obfuscated holder of small static helpers from several libraries: each overload hands on to the real call.
package b.w;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.Date;

public final class N {
    private N() {
    }

    /** Toast.makeText(context, text, duration).show() */
    public static void a(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    /** The stored Date converter: milliseconds to a Date, null to null. */
    public static Date a(Long millis) {
        return millis == null ? null : new Date(millis);
    }

    /** Dagger's builder check: a required module that was not set. */
    public static void a(Object reference, Class<?> type) {
        if (reference == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    /** The image cropper's builder for one picture (d.i.a.a stands in for the cropper library). */
    public static d.i.a.a.e_2 a(Uri source) {
        return new d.i.a.a.e_2(source);
    }

    /** The "level" binding adapter: the view's background drawable shows that level. */
    public static void b(View view, int level) {
        if (view.getBackground() != null) {
            view.getBackground().setLevel(level);
        }
    }
}
