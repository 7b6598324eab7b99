/*
 * Flattens the pages parsed from a note's backup JSON into one stroke-point list and pages through
 * it in the background. For each page, the constructor records the index of its first and last
 * point, plus its height and count keyed by that start index. PageLoader reads notes, pageSize,
 * running and needsRefresh to post slices on pageResult. A screen sets the page size, calls
 * startLoading, and sets needsRefresh whenever it is ready for the next slice; stopLoading ends
 * the loop.
 */
package app.viewmodel;

import android.app.Application;

import com.pelvafen.benminote.BratafenNoteApp;

import app.databinding.NoteRepository;
import app.layer.CanvasLayer;
import app.model.ParcelableRecord;
import app.notes.entity.NoteRecord;
import app.notes.entity.PageItem;
import app.notes.entity.StrokePoint;
import app.note.json.NoteJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class NoteListViewModel extends AndroidViewModel {
    public final MediatorLiveData<List<PageItem>> groups;
    public final ParcelableRecord record;
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<List<CanvasLayer>> thumbnails = new MutableLiveData<>();
    public final MutableLiveData<List<StrokePoint>> pageResult = new MutableLiveData<>();
    public List<StrokePoint> notes = new ArrayList();
    public boolean running;
    public int pageSize;
    public List<Integer> groupStarts = new ArrayList();
    public List<Integer> groupEnds = new ArrayList();
    public Map<Integer, Integer> groupHeights = new HashMap();
    public Map<Integer, Integer> groupCounts = new HashMap();
    public final MediatorLiveData<List<StrokePoint>> mergedNotes = new MediatorLiveData<>();
    public boolean needsRefresh = true;

    public static class NoteListViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final Application application;
        public final ParcelableRecord record;
        public final NoteRepository repository;

        public NoteListViewModelFactory(Application app, ParcelableRecord record) {
            this.application = app;
            this.record = record;
            this.repository = ((BratafenNoteApp) app).createRepository();
        }

        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            return (T) new NoteListViewModel(this.application, this.repository, this.record);
        }
    }

    public NoteListViewModel(Application app, NoteRepository repo, ParcelableRecord data) {
        super(app);
        this.record = data;
        this.groups = new MediatorLiveData<>();
        this.groups.setValue(null);
        NoteRecord recordCast = (NoteRecord) this.record;
        // Parsing happens synchronously in the constructor, and the record must be a NoteRecord.
        List<PageItem> pageItems = NoteJson.parseDrawing(recordCast.backupJson, false);
        this.groups.setValue(pageItems);

        // For example, pages with 3 and 2 points give starts [0, 3] and ends [2, 4]. A page with
        // no points gets an end of start - 1, and a following page that starts at the same index
        // overwrites its height and count.
        for (PageItem item : pageItems) {
            int groupStart = this.notes.size();
            this.groupHeights.put(Integer.valueOf(groupStart), Integer.valueOf(item.height));
            this.groupCounts.put(Integer.valueOf(groupStart), Integer.valueOf(item.count));
            this.groupStarts.add(Integer.valueOf(groupStart));
            this.notes.addAll(item.points);
            this.groupEnds.add(Integer.valueOf(this.notes.size() - 1));
        }
        this.mergedNotes.setValue(this.notes);
        this.loadingState = new MutableLiveData<>();
        setLoading(true);
        this.thumbnails.setValue(null);
    }

    public void startLoading(int startIndex, int delayMs) {
        this.running = true;
        // Each call creates its own single-thread executor, so two calls run two loaders over the
        // same shared fields.
        Executors.newSingleThreadExecutor().submit(new PageLoader(this, startIndex, delayMs));
    }

    public void setNeedsRefresh(boolean refresh) {
        this.needsRefresh = refresh;
    }

    public MediatorLiveData<List<StrokePoint>> getMergedNotes() {
        return this.mergedNotes;
    }

    public void stopLoading() {
        // Only clears the flag; the loader sees it at its next loop check, after its current
        // sleep.
        if (this.running) {
            this.running = false;
        }
    }

    public boolean isGroupStart(int index) {
        return this.groupStarts.contains(Integer.valueOf(index));
    }

    public int getGroupHeight(int index) {
        // index must be a recorded page start; any other index unboxes null and throws
        // NullPointerException.
        return this.groupHeights.get(Integer.valueOf(index)).intValue();
    }

    public int getGroupCount(int index) {
        return this.groupCounts.get(Integer.valueOf(index)).intValue();
    }

    public MutableLiveData<List<StrokePoint>> getPageResult() {
        return this.pageResult;
    }

    public void setLoading(boolean loading) {
        this.loadingState.setValue(Boolean.valueOf(loading));
    }

    public void setPageSize(int size) {
        this.pageSize = size;
    }

    public int findGroupEnd(int index) {
        // Returns the end of the first page whose last point is at or after index; for example,
        // ends [2, 4] with index 3 give 4. Past every end it returns the last end, and with no
        // pages it returns -1.
        if (this.groupEnds.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < this.groupEnds.size(); i++) {
            if (this.groupEnds.get(i).intValue() >= index) {
                return this.groupEnds.get(i).intValue();
            }
        }
        return this.groupEnds.get(this.groupEnds.size() - 1).intValue();
    }
}
