package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.pelvafen.benminote.R;

/**
 * Binding of layout fragment_addnotefolderpic: the title of the new picture note and the picked photo.
 */
public class FragmentAddnotefolderpicBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_input, 1);
        sViewsWithIds.put(R.id.photo, 2);
    }
    public final EditText titleInput;
    public final ImageView photo;

    public FragmentAddnotefolderpicBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentAddnotefolderpicBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.titleInput = (EditText) bindings[1];
        this.photo = (ImageView) bindings[2];
        ((View) bindings[0]).setTag(null);
        root.setTag(R$id.dataBinding, this);
    }
}
