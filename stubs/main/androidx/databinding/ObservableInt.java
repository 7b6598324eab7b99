// Stand-in for the data binding runtime's ObservableInt (androidx.databinding, not served).
package androidx.databinding;

/** An observable int kept in field b; set() tells the observers when it changes. */
public class ObservableInt extends BaseObservable {
    public int b;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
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
