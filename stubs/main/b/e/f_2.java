// Stand-in for androidx.collection's LongSparseArray under the obfuscated name the code uses; hands on to the real class.
package b.e;

import androidx.collection.LongSparseArray;

public class f_2<E> extends LongSparseArray<E> {
    public f_2(int initialCapacity) {
        super(initialCapacity);
    }

    /** put */
    public void c(long key, E value) {
        put(key, value);
    }

    /** get */
    public E a(long key) {
        return get(key);
    }
}
