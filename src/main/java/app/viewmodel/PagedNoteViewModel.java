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

public class PagedNoteViewModel extends b.o.a_2 {
    public final b.o.p<List<PageItem>> groups;
    public final b.o.r<Boolean> loadingState;
    public final NoteRepository repository;
    public final b.o.r<List<CanvasLayer>> thumbnails;
    public final b.o.r<List<StrokePoint>> pageResult = new b.o.r<>();
    public List<StrokePoint> notes = new ArrayList<>();
    public boolean running;
    public int pageSize;
    public List<Integer> groupStarts = new ArrayList<>();
    public List<Integer> groupEnds = new ArrayList<>();
    public Map<Integer, Integer> groupHeights = new HashMap();
    public Map<Integer, Integer> groupCounts = new HashMap();
    public final b.o.p<List<StrokePoint>> mergedNotes = new b.o.p<>();
    public boolean needsRefresh = true;

    public static class PagedNoteViewModelFactory extends b.o.A.d_2 {
        public final Application application;
        public final ParcelableRecord record;
        public final NoteRepository repository;

        public PagedNoteViewModelFactory(Application app, ParcelableRecord data) {
            this.application = app;
            this.record = data;
            this.repository = ((BratafenNoteApp) app).createRepository();
        }

        @Override
        public <T extends b.o.z> T a(Class<T> cls) {
            return (T) new PagedNoteViewModel(this.application, this.repository, this.record);
        }
    }

    public PagedNoteViewModel(Application app, NoteRepository repo, ParcelableRecord data) {
        super(app);
        new b.o.r<>();
        this.repository = repo;
        this.groups = new b.o.p<>();
        this.groups.b(null);
        NoteRecord recordCast = (NoteRecord) data;
        LiveData<List<PageItem>> noteObserver = this.repository.getPagesLiveData(recordCast.id);
        this.mergedNotes.a(noteObserver, new PageBufferObserver(this));
        this.loadingState = new b.o.r<>();
        setLoading(true);
        this.thumbnails = new b.o.r<>();
        this.thumbnails.b(null);
    }

    public void startLoading(int pageSize, int delayMs) {
        this.running = true;
        Executors.newSingleThreadExecutor().submit(new PageLoaderTask(this, pageSize, delayMs));
    }

    public void setNeedsRefresh(boolean refresh) {
        this.needsRefresh = refresh;
    }

    public b.o.p<List<StrokePoint>> getMergedNotes() {
        return this.mergedNotes;
    }

    public void stopLoading() {
        if (this.running) {
            this.running = false;
        }
    }

    public boolean isGroupStart(int index) {
        return this.groupStarts.contains(Integer.valueOf(index));
    }

    public int getGroupHeight(int index) {
        return this.groupHeights.get(Integer.valueOf(index)).intValue();
    }

    public int getGroupCount(int index) {
        return this.groupCounts.get(Integer.valueOf(index)).intValue();
    }

    public b.o.r<List<StrokePoint>> getPageResult() {
        return this.pageResult;
    }

    public void setLoading(boolean loading) {
        this.loadingState.b(Boolean.valueOf(loading));
    }

    public void setPageSize(int size) {
        this.pageSize = size;
    }

    public int findGroupEnd(int index) {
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
