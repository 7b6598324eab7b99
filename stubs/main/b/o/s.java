// Stand-in for lifecycle's Observer under the obfuscated name the code uses: its a(T) is onChanged.
package b.o;

import androidx.lifecycle.Observer;

public interface s<T> extends Observer<T> {
    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
