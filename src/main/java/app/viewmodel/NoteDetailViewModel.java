package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.ui.NoteView;

import app.databinding.NoteRepository;
import app.layer.CanvasLayer;
import app.model.ParcelableRecord;
import app.notes.main.db.dao.ImageDaoImpl;
import app.notes.entity.ImageData;
import app.notes.entity.NoteRecord;
import app.notes.entity.PageItem;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class NoteDetailViewModel extends b.o.a_2 {
    public final b.o.r<List<CanvasLayer>> thumbnails;
    public final b.o.r<Boolean> loadingState;
    public final b.o.p<List<PageItem>> notesLive;
    public final NoteRepository repository;
    public final ParcelableRecord groupRepository;
    public List<PageItem> notes;

    public static class NoteDetailViewModelFactory extends b.o.A.d_2 {
        public final Application application;
        public final ParcelableRecord record;
        public final NoteRepository repository;

        public NoteDetailViewModelFactory(Application app, ParcelableRecord record) {
            this.application = app;
            this.record = record;
            this.repository = ((BratafenNoteApp) app).createRepository();
        }

        @Override
        public <T extends b.o.z> T a(Class<T> modelClass) {
            return (T) new NoteDetailViewModel(application, repository, record);
        }
    }

    public NoteDetailViewModel(Application app, NoteRepository repo, ParcelableRecord record) {
        super(app);
        this.repository = repo;
        this.groupRepository = record;

        // Initialize notes
        this.notesLive = new b.o.p<>();
        this.notesLive.b(null);

        NoteRecord noteRecord = (NoteRecord) record;
        LiveData<List<PageItem>> source = this.repository.getPagesLiveData(noteRecord.id);

        // Observe notes updates
        notesLive.a(source, new NoteListObserver(this));

        // Initialize loading state
        this.loadingState = new b.o.r<>();
        setLoading(true);

        // Initialize thumbnails
        this.thumbnails = new b.o.r<>();
        this.thumbnails.b(null);
    }

    public void showNotes(int start) {
        if (this.notes == null) {
            return;
        }
        List<PageItem> sub = this.notes.subList(0, start);
        this.notesLive.a(sub);
    }

    public LiveData<List<ImageData>> getNoteSource() {
        NoteRepository repository = this.repository;
        int noteId = ((NoteRecord) this.groupRepository).id;
        return ((ImageDaoImpl) repository.database.getImageDao()).getByNoteId(noteId);
    }

    public LiveData<Boolean> getLoadingState() {
        return this.loadingState;
    }

    public LiveData<List<PageItem>> getNotesLive() {
        return this.notesLive;
    }

    public Bitmap getBitmap() {
        NoteRecord record = (NoteRecord) this.groupRepository;
        StringBuilder sb = AppUtils.newBuilder("");
        sb.append(record.id);
        String key = sb.toString();
        return this.repository.bitmapCache.get(key);
    }

    public LiveData<List<CanvasLayer>> getThumbnails() {
        return this.thumbnails;
    }

    public LiveData<Boolean> truncatePages(Context ctx, int zoom) {
        if (zoom == 0 || zoom == this.notes.size()) {
            b.o.r<Boolean> result = new b.o.r<>();
            result.b(false);
            return result;
        } else {
            setLoading(true);
            return this.repository.saveRecordPages(ctx, this.groupRepository, this.notes, zoom);
        }
    }

    public void setLoading(boolean loading) {
        this.loadingState.b(loading);
    }

    public void bindView(NoteView view, List<PageItem> data) {
        view.clear();
        view.drawStrokes(data);
        setLoading(false);
    }

    public void loadThumbnails(List<ImageData> items) {
        if (items == null) return;

        if (items.isEmpty()) {
            this.thumbnails.b(new ArrayList<>());
            return;
        }

        setLoading(true);
        this.repository.executors.diskExecutor.execute(
                new ThumbnailLoader(this, items)
        );
    }
}
