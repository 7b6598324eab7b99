/*
 * Sorts BackgroundDownloadResponse items by ascending id.
 */
package app.ui.note;

import com.pelvafen.benminote.network.Model.BackgroundDownloadResponse;

import java.util.Comparator;

public class BackgroundDownloadComparator implements Comparator<BackgroundDownloadResponse> {
    /**
     * The fragment argument is not stored, so the comparator has no state.
     */
    public BackgroundDownloadComparator(BackgroundManageFragment backgroundManageFragment) {
        super();
    }

    @Override
    public int compare(BackgroundDownloadResponse o1, BackgroundDownloadResponse o2) {
        // Long.compare gives the sign directly and cannot overflow, as subtracting two long ids
        // and casting to int could.
        return Long.compare(o1.getId(), o2.getId());

    }
}
