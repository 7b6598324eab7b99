// Stand-in for androidx.databinding.InverseBindingListener under its obfuscated name.
package b.k;

import androidx.databinding.InverseBindingListener;

/** An InverseBindingListener whose change method is named a(). */
public interface h_2 extends InverseBindingListener {
    void a();

    @Override
    default void onChange() {
        a();
    }
}
