// Stand-in for dagger.internal.Factory under its obfuscated name; it is the real interface.
package e.a;

public interface b_2<T> extends dagger.internal.Factory<T> {
}
