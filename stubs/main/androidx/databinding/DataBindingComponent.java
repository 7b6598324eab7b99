// Stand-in for the data binding runtime's DataBindingComponent (androidx.databinding, not served).
package androidx.databinding;

/** Holder of binding adapters that need an instance; the app defines none. */
public interface DataBindingComponent {
}
