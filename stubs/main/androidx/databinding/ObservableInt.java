// Stand-in for the data binding runtime's ObservableInt (androidx.databinding, not served); the value lives in b.k.m_2.
package androidx.databinding;

/** An observable int: set() tells the observers when the value changes. */
public class ObservableInt extends b.k.m_2 {
    public ObservableInt() {
    }

    public ObservableInt(int value) {
        super(value);
    }
}
