// Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding, not served).
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.library.R$id;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base of every binding: maps the tagged and id'd views of a layout into slots, runs the
 * subclass's executeBindings on the main looper after requestRebind, and tracks the observables
 * that the subclass registers per local field.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final int SDK_INT = Build.VERSION.SDK_INT;

    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The root view. */
    private final View mRoot;
    private final Object mBindingComponent;
    private final Observable[] mLocalFieldObservables;
    private final Observable.OnPropertyChangedCallback[] mLocalFieldCallbacks;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private LifecycleOwner mLifecycleOwner;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
        mLocalFieldObservables = new Observable[localFieldCount];
        mLocalFieldCallbacks = new Observable.OnPropertyChangedCallback[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public Object getBindingComponent() {
        return mBindingComponent;
    }

    public void executeBindings() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    public void invalidateAll() {
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void b(int variableId) {
    }

    /** Schedules one executePendingBindings on the main looper; repeated calls before it runs are one. */
    public void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        MAIN.post(mRebindRunnable);
    }

    /** Runs executeBindings now when something is dirty. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Observes {@code observable} in local field {@code localFieldId}, dropping what that field
     * observed before. A change calls onFieldChange and, when it returns true, rebinds.
     * Returns true when the observed object changed.
     */
    public boolean updateRegistration(int localFieldId, Observable observable) {
        Observable old = mLocalFieldObservables[localFieldId];
        if (old == observable) {
            return false;
        }
        if (old != null) {
            old.removeOnPropertyChangedCallback(mLocalFieldCallbacks[localFieldId]);
            mLocalFieldObservables[localFieldId] = null;
            mLocalFieldCallbacks[localFieldId] = null;
        }
        if (observable == null) {
            return old != null;
        }
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (mLocalFieldObservables[localFieldId] == sender && onFieldChange(localFieldId, sender, propertyId)) {
                    requestRebind();
                }
            }
        };
        mLocalFieldObservables[localFieldId] = observable;
        mLocalFieldCallbacks[localFieldId] = callback;
        observable.addOnPropertyChangedCallback(callback);
        return true;
    }

    public static ViewDataBinding getBinding(View view) {
        Object binding = view != null ? view.getTag(R$id.dataBinding) : null;
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /**
     * Walks the layout from root: the root tagged layout/NAME_0 goes to slot 0, a view tagged
     * binding_N to slot N, any other view whose id is in viewsWithIds to that slot.
     */
    public static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean found = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumeric(tag, underscore + 1)) {
                setSlot(bindings, Integer.parseInt(tag.substring(underscore + 1)), view);
                found = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX) && isNumeric(tag, BINDING_TAG_PREFIX.length())) {
            setSlot(bindings, Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length())), view);
            found = true;
        }
        if (!found && viewsWithIds != null) {
            int id = view.getId();
            if (id > 0) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0) {
                    setSlot(bindings, index, view);
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static void setSlot(Object[] bindings, int index, View view) {
        if (index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
    }

    private static boolean isNumeric(String s, int start) {
        if (start >= s.length()) {
            return false;
        }
        for (int i = start; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static int getBuildSdkInt() {
        return SDK_INT;
    }

    public static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    /** Layouts included in a binding's layout; none of the app's bindings use one. */
    public static class IncludedLayouts {
    }
}
