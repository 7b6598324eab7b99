// Stand-in for androidx.databinding.DataBindingComponent under its obfuscated name (not served).
package b.k;

/** The supertype of DataBindingComponent, as some bindings name it. */
public interface f_2 {
}
