// Stand-in for the data binding runtime's ObservableInt (androidx.databinding, not served).
package androidx.databinding;

/** An observable int; set() tells the observers when it changes. */
public class ObservableInt extends BaseObservable {
    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
