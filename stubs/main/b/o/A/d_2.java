// Stand-in for lifecycle's ViewModelProvider.NewInstanceFactory under the obfuscated name the code uses: create hands on to a(Class).
package b.o.A;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import b.o.z;

public abstract class d_2 extends ViewModelProvider.NewInstanceFactory {
    public abstract <T extends z> T a(Class<T> cls);

    @NonNull
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) a((Class) modelClass);
    }
}
