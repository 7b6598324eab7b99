// Stand-in for lifecycle's MediatorLiveData under the obfuscated name the code uses; hands on to the real class.
package b.o;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public class p<T> extends MediatorLiveData<T> {
    /** addSource */
    public <S> void a(LiveData<S> source, Observer<? super S> onChanged) {
        addSource(source, onChanged);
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
