// Stand-in for the data binding runtime's DataBindingUtil (androidx.databinding, not served).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates layouts and binds them through the app's mapper (DataBinderMapperImpl, which holds
 * app.databinding.AppDataBinderMapper and its dependencies).
 */
public class DataBindingUtil {
    private static final String MAPPER_CLASS = "androidx.databinding.DataBinderMapperImpl";
    private static final DataBinderMapper sMapper = loadMapper();
    private static DataBindingComponent sDefaultComponent = null;

    private DataBindingUtil() {
    }

    // Loaded by name so that the runtime compiles while the mapper's bindings are still left out.
    private static DataBinderMapper loadMapper() {
        try {
            return (DataBinderMapper) Class.forName(MAPPER_CLASS).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // When loading fails, this stub uses an empty merged mapper, which returns null for
            // every layout, so each bind then gives null instead of a binding.
            return new MergedDataBinderMapper();
        }
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, sDefaultComponent);
    }

    /** Binds a root whose layout is known only from its tag. */
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent bindingComponent) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        // The library resolves the tag through the mapper's getLayoutId. This stub instead looks
        // up the name inside the tag as a layout resource, so a non-String tag also ends in the
        // exception below.
        int layoutId = layoutIdFromTag(root);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        return bind(bindingComponent, root, layoutId);
    }

    /**
     * Asks the mapper for the binding of root. When the mapper does not know layoutId, the layout
     * named by the root's tag (layout/NAME_0) is asked for instead, which serves layouts that
     * stand under a second name.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        ViewDataBinding binding = sMapper.getDataBinder(bindingComponent, root, layoutId);
        // The retry under the tag's layout is this stub's own; the library returns the mapper's
        // null at once.
        if (binding == null) {
            int tagLayoutId = layoutIdFromTag(root);
            if (tagLayoutId != 0 && tagLayoutId != layoutId) {
                binding = sMapper.getDataBinder(bindingComponent, root, tagLayoutId);
            }
        }
        return (T) binding;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, roots, layoutId);
    }

    private static int layoutIdFromTag(View root) {
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            return 0;
        }
        String name = (String) tag;
        if (!name.startsWith("layout/") || !name.endsWith("_0")) {
            return 0;
        }
        name = name.substring("layout/".length(), name.length() - 2);
        return root.getResources().getIdentifier(name, "layout", root.getContext().getPackageName());
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component, ViewGroup parent,
            int startChildren, int layoutId) {
        int endChildren = parent.getChildCount();
        int childrenAdded = endChildren - startChildren;
        if (childrenAdded == 1) {
            return bind(component, parent.getChildAt(endChildren - 1), layoutId);
        }
        View[] children = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            children[i] = parent.getChildAt(i + startChildren);
        }
        return bind(component, children, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return setContentView(activity, layoutId, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId,
            DataBindingComponent bindingComponent) {
        activity.setContentView(layoutId);
        ViewGroup contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(bindingComponent, contentView, 0, layoutId);
    }
}
