// Stand-in for the data binding library's R (androidx.databinding.library, not served): the id holder.
package androidx.databinding.library;

/** R.id.dataBinding reads the static field of R$id through this holder. */
public final class R {
    public static final R$id id = null;

    private R() {
    }
}
