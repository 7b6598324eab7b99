// Stand-in for androidx.databinding.ObservableInt under its obfuscated name (not served).
package b.k;

import androidx.databinding.ObservableInt;

/** The same observable int; the code names it under both names. */
public class m_2 extends ObservableInt {
    public m_2() {
    }

    public m_2(int value) {
        super(value);
    }
}
