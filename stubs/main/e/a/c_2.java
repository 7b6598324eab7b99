// Stand-in for dagger.internal.InstanceFactory under its obfuscated name; hands on to the real one.
package e.a;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class c_2 {
    private c_2() {
    }

    public static <T> b_2<T> a(T instance) {
        Factory<T> factory = InstanceFactory.create(instance);
        return factory::get;
    }
}
