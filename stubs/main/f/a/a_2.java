// Stand-in for javax.inject.Provider under its obfuscated name; it is the real interface.
package f.a;

public interface a_2<T> extends javax.inject.Provider<T> {
}
