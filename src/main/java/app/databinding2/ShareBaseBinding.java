/*
 * Stores four views that a concrete subclass passes in: the header image, the pager, the file list
 * and the content view. It also keeps the share screen in a field. Pushing the screen into the
 * views is left to the abstract setShareContent.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvafen.benminote.ui.ShareContentActivity;

/**
 * Base of the share screen (activity_share_content): the header, the pages, the list of shared
 * files and the content area.
 */
public abstract class ShareBaseBinding extends ViewDataBinding {
    public final ImageView shareHeaderLayout;
    public final ViewPager shareContentViewPager;
    public final RecyclerView recyclerView;
    public final View contentView;
    public ShareContentActivity shareContent;

    public ShareBaseBinding(Object component, View root, int localFieldCount, ImageView shareHeaderLayout,
            ViewPager shareContentViewPager, RecyclerView recyclerView, View contentView) {
        super(component, root, localFieldCount);
        this.shareHeaderLayout = shareHeaderLayout;
        this.shareContentViewPager = shareContentViewPager;
        this.recyclerView = recyclerView;
        this.contentView = contentView;
    }

    public abstract void setShareContent(ShareContentActivity shareContent);

    /**
     * Has the same effect as setShareContent: it only delegates, so both names reach the
     * subclass's one implementation.
     */
    public void setActivity(ShareContentActivity activity) {
        setShareContent(activity);
    }
}
