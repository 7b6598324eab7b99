// Stand-in for dagger.internal.DoubleCheck under its obfuscated name; hands on to the real one.
package e.a;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class a_2 {
    private a_2() {
    }

    public static <T> f.a.a_2<T> a(Provider<T> delegate) {
        Provider<T> provider = DoubleCheck.provider(delegate);
        return provider::get;
    }
}
