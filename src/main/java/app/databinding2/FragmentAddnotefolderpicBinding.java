/*
 * Maps the picture-note form into four views: the title input, the photo, and a horizontal
 * scroller around the list of downloaded papers. It declares no variables, so after construction
 * it only exposes these views. The constructor clears the root's layout tag and tags the root with
 * the binding, and unlike most bindings here does not call invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.pelvafen.benminote.R;

/**
 * Binding of layout fragment_addnotefolderpic: the title of the new picture note, the picked photo
 * and the downloaded backgrounds' pictures to pick as a paper.
 */
public class FragmentAddnotefolderpicBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_input, 1);
        sViewsWithIds.put(R.id.photo, 2);
        sViewsWithIds.put(R.id.downloaded_papers, 3);
        sViewsWithIds.put(R.id.downloaded_paper_list, 4);
    }
    public final EditText titleInput;
    public final ImageView photo;
    public final HorizontalScrollView downloadedPapers;
    public final LinearLayout downloadedPaperList;

    public FragmentAddnotefolderpicBinding(DataBindingComponent component, View root) {
        // Five slots: the root at 0 and the four ids mapped above, in that order.
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentAddnotefolderpicBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.titleInput = (EditText) bindings[1];
        this.photo = (ImageView) bindings[2];
        this.downloadedPapers = (HorizontalScrollView) bindings[3];
        this.downloadedPaperList = (LinearLayout) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding again from the root view.
        root.setTag(R$id.dataBinding, this);
    }
}
