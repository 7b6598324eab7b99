// Stand-in for lifecycle's ViewModel under the obfuscated name the code uses.
package b.o;

import androidx.lifecycle.ViewModel;

public abstract class z extends ViewModel {
}
