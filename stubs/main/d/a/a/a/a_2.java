// Stand-in for the generated-binding click helper under its obfuscated name; hands on to AppUtils.bindHolder.
package d.a.a.a;

import android.view.View;

import app.ui.listener.ButtonClickListener;
import app.util.AppUtils;

/** Tags root with the binding and makes the click listener for one source id. */
public class a_2 {
    public static View.OnClickListener a(View root, int tagKey, Object binding, ButtonClickListener.ClickCallback callback, int sourceId) {
        return AppUtils.bindHolder(root, tagKey, binding, callback, sourceId);
    }
}
