// Stand-in for lifecycle's MutableLiveData under the obfuscated name the code uses; hands on to the real class.
package b.o;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class r<T> extends MutableLiveData<T> {
    public r() {
    }

    public r(T value) {
        super(value);
    }

    /** postValue */
    public void a(T value) {
        postValue(value);
    }

    /** setValue */
    public void b(T value) {
        setValue(value);
    }

    /** getValue */
    public T a() {
        return getValue();
    }

    /** observe */
    public void a(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
