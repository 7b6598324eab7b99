/*
 * Offers the same paging fields and helpers as NoteListViewModel, but takes pages from the
 * repository's LiveData for the note's id rather than its backup JSON. mergedNotes observes that
 * source through PageBufferObserver. The paging loop runs as a PageLoaderTask on a new
 * single-thread executor and shares running, needsRefresh, pageSize and notes with this object.
 * The constructor uses setValue, so it must run on the main thread.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.pelvafen.benminote.BratafenNoteApp;

import app.databinding.NoteRepository;
import app.layer.CanvasLayer;
import app.model.ParcelableRecord;
import app.notes.entity.NoteRecord;
import app.notes.entity.PageItem;
import app.notes.entity.StrokePoint;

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

public class PagedNoteViewModel extends AndroidViewModel {
    public final MediatorLiveData<List<PageItem>> groups;
    public final MutableLiveData<Boolean> loadingState;
    public final NoteRepository repository;
    public final MutableLiveData<List<CanvasLayer>> thumbnails;
    public final MutableLiveData<List<StrokePoint>> pageResult = new MutableLiveData<>();
    public List<StrokePoint> notes = new ArrayList<>();
    public boolean running;
    public int pageSize;
    public List<Integer> groupStarts = new ArrayList<>();
    public List<Integer> groupEnds = new ArrayList<>();
    public Map<Integer, Integer> groupHeights = new HashMap();
    public Map<Integer, Integer> groupCounts = new HashMap();
    public final MediatorLiveData<List<StrokePoint>> mergedNotes = new MediatorLiveData<>();
    public boolean needsRefresh = true;

    public static class PagedNoteViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final Application application;
        public final ParcelableRecord record;
        public final NoteRepository repository;

        public PagedNoteViewModelFactory(Application app, ParcelableRecord data) {
            this.application = app;
            this.record = data;
            this.repository = ((BratafenNoteApp) app).createRepository();
        }

        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            return (T) new PagedNoteViewModel(this.application, this.repository, this.record);
        }
    }

    public PagedNoteViewModel(Application app, NoteRepository repo, ParcelableRecord data) {
        super(app);
        this.repository = repo;
        this.groups = new MediatorLiveData<>();
        this.groups.setValue(null);
        NoteRecord recordCast = (NoteRecord) data;
        // The record must be a NoteRecord; only its id is used.
        LiveData<List<PageItem>> noteObserver = this.repository.getPagesLiveData(recordCast.id);
        this.mergedNotes.addSource(noteObserver, new PageBufferObserver(this));
        this.loadingState = new MutableLiveData<>();
        setLoading(true);
        this.thumbnails = new MutableLiveData<>();
        this.thumbnails.setValue(null);
    }

    public void startLoading(int startIndex, int delayMs) {
        this.running = true;
        // Each call makes its own executor, so starting twice runs two tasks over the same state.
        Executors.newSingleThreadExecutor().submit(new PageLoaderTask(this, startIndex, delayMs));
    }

    public void setNeedsRefresh(boolean refresh) {
        this.needsRefresh = refresh;
    }

    public MediatorLiveData<List<StrokePoint>> getMergedNotes() {
        return this.mergedNotes;
    }

    public void stopLoading() {
        // Clearing running is the only stop signal sent; no thread is interrupted.
        if (this.running) {
            this.running = false;
        }
    }

    public boolean isGroupStart(int index) {
        // Linear search over the recorded page starts.
        return this.groupStarts.contains(Integer.valueOf(index));
    }

    public int getGroupHeight(int index) {
        // index must be a key in groupHeights; any other index unboxes null and throws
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
        // setValue requires the main thread; background code must post instead.
        this.loadingState.setValue(Boolean.valueOf(loading));
    }

    public void setPageSize(int size) {
        this.pageSize = size;
    }

    public int findGroupEnd(int index) {
        // Same lookup as in NoteListViewModel: with ends [9, 19], index 12 gives 19, index 25
        // falls back to the last end (19), and no pages gives -1.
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
