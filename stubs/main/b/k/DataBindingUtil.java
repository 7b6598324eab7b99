// Stand-in for androidx.databinding.DataBindingUtil under the package b.k (not served).
package b.k;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;

/** Hands on to androidx.databinding.DataBindingUtil. */
public class DataBindingUtil {
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return androidx.databinding.DataBindingUtil.setContentView(activity, layoutId);
    }
}
