// Stand-in for lifecycle's LifecycleOwner under the obfuscated name the code uses.
package b.o;

import androidx.lifecycle.LifecycleOwner;

public interface k_2 extends LifecycleOwner {
}
