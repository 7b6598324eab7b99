// Stand-in for androidx.databinding.ObservableInt under its obfuscated name (not served).
package b.k;

import androidx.databinding.BaseObservable;

/** An observable int kept in field b; set() tells the observers when it changes. */
public class m_2 extends BaseObservable {
    public int b;

    public m_2() {
    }

    public m_2(int value) {
        b = value;
    }

    public int get() {
        return b;
    }

    public void set(int value) {
        if (value != b) {
            b = value;
            notifyChange();
        }
    }
}
