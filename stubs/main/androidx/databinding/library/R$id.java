// Stand-in for the data binding library's R.id (androidx.databinding.library, not served).
package androidx.databinding.library;

/** The tag key under which a root view keeps its binding: the app's id dataBinding. */
public final class R$id {
    public static final int dataBinding = 0x7f0900e7;

    private R$id() {
    }
}
