// Stand-in for the data binding runtime's ObservableBoolean (androidx.databinding, not served).
package androidx.databinding;

/** An observable boolean: set() tells the observers when the value changes. */
public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
