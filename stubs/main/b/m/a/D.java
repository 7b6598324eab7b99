// Stand-in for the obfuscated name of androidx.fragment.app.FragmentTransaction (served): hands each call on to the real transaction.
package b.m.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class D {
    public final FragmentTransaction transaction;

    public D(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** manager.beginTransaction() */
    public static D a(FragmentManager manager) {
        return new D(manager.beginTransaction());
    }

    /** addToBackStack(name) */
    public D a(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** replace(containerId, fragment, tag) */
    public D a(int containerId, Fragment fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    /** attach(fragment) */
    public D a(Fragment fragment) {
        transaction.attach(fragment);
        return this;
    }

    /** detach(fragment) */
    public D b(Fragment fragment) {
        transaction.detach(fragment);
        return this;
    }

    /** commit() */
    public int a() {
        return transaction.commit();
    }
}
