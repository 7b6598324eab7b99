/*
 * Holds the sign-in layout's nineteen id-mapped views and a LoginFragment view model, with no
 * expressions to evaluate. The constructor maps the views into a 20-slot array and tags the root,
 * but never schedules a rebind. executeBindings does nothing, hasPendingBindings is always false
 * and onFieldChange ignores every change, so the views show only what the layout and other code
 * set on them directly.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;
import com.pelvafen.benminote.R;

import app.ui.note.LoginFragment;

/**
 * Binding of layout fragment_login: the sign-in page's views.
 */
public class FragmentLoginBinding extends LoginBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must line up with the argument order of the super call; slot 0 is left for
     * the root-level view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.register, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.clear, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.phone_layout, 7);
        sViewsWithIds.put(R.id.password_layout, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.login, 10);
        sViewsWithIds.put(R.id.logo, 11);
        sViewsWithIds.put(R.id.hint, 12);
        sViewsWithIds.put(R.id.phone, 13);
        sViewsWithIds.put(R.id.agree, 14);
        sViewsWithIds.put(R.id.password, 15);
        sViewsWithIds.put(R.id.password_toggle, 16);
        sViewsWithIds.put(R.id.forget_password, 17);
        sViewsWithIds.put(R.id.divider, 18);
        sViewsWithIds.put(R.id.wechat_login, 19);
    }

    public FragmentLoginBinding(DataBindingComponent component, View root) {
        // 20 slots: the nineteen ids plus slot 0.
        this(component, root, ViewDataBinding.mapBindings(component, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentLoginBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 0 observable slots, since nothing is ever registered.
        super(component, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ConstraintLayout) bindings[4], (TextView) bindings[5], (Guideline) bindings[6], (LinearLayout) bindings[7],
                (LinearLayout) bindings[8], (ProgressBar) bindings[9], (Button) bindings[10], (ImageView) bindings[11],
                (TextView) bindings[12], (EditText) bindings[13], (CheckBox) bindings[14], (EditText) bindings[15],
                (ImageView) bindings[16], (TextView) bindings[17], (View) bindings[18], (ImageView) bindings[19]);
        // Unlike the other bindings in this package, the slot-0 view keeps its tag and
        // invalidateAll is not called.
        root.setTag(R$id.dataBinding, this);
    }

    @Override
    public void setViewModel(LoginFragment viewModel) {
        // Only stores the reference; no rebind is requested, and executeBindings does not read it.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
