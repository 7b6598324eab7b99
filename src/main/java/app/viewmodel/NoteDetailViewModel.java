/*
 * Holds one note's page list, loading flag and thumbnail layers for a detail screen. The
 * constructor subscribes to the repository's page LiveData through NoteListObserver. That observer
 * caches each list in notes and republishes it on notesLive, and showNotes and truncatePages then
 * work on the cached list. ThumbnailLoader builds thumbnails off the main thread, then posts the
 * layers and clears the loading flag. The constructor and setLoading use setValue, so they must
 * run on the main thread.
 */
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
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class NoteDetailViewModel extends AndroidViewModel {
    public final MutableLiveData<List<CanvasLayer>> thumbnails;
    public final MutableLiveData<Boolean> loadingState;
    public final MediatorLiveData<List<PageItem>> notesLive;
    public final NoteRepository repository;
    public final ParcelableRecord record;
    public List<PageItem> notes;

    public static class NoteDetailViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final Application application;
        public final ParcelableRecord record;
        public final NoteRepository repository;

        public NoteDetailViewModelFactory(Application app, ParcelableRecord record) {
            this.application = app;
            this.record = record;
            this.repository = ((BratafenNoteApp) app).createRepository();
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new NoteDetailViewModel(application, repository, record);
        }
    }

    public NoteDetailViewModel(Application app, NoteRepository repo, ParcelableRecord record) {
        super(app);
        this.repository = repo;
        this.record = record;

        // Initialize notes
        this.notesLive = new MediatorLiveData<>();
        // null means no pages have arrived yet.
        this.notesLive.setValue(null);

        NoteRecord noteRecord = (NoteRecord) record;
        LiveData<List<PageItem>> source = this.repository.getPagesLiveData(noteRecord.id);

        // Observe notes updates
        notesLive.addSource(source, new NoteListObserver(this));

        // Initialize loading state
        this.loadingState = new MutableLiveData<>();
        setLoading(true);

        // Initialize thumbnails
        this.thumbnails = new MutableLiveData<>();
        this.thumbnails.setValue(null);
    }

    /**
     * Posts only the first start pages and does nothing before the source has delivered. start
     * must lie between 0 and notes.size(), or subList throws; with 10 pages, a start of 3 posts
     * pages 0 to 2.
     */
    public void showNotes(int start) {
        if (this.notes == null) {
            return;
        }
        List<PageItem> sub = this.notes.subList(0, start);
        this.notesLive.postValue(sub);
    }

    public LiveData<List<ImageData>> getNoteSource() {
        int noteId = ((NoteRecord) this.record).id;
        return ((ImageDaoImpl) repository.database.getImageDao()).getByNoteId(noteId);
    }

    public LiveData<Boolean> getLoadingState() {
        return this.loadingState;
    }

    public LiveData<List<PageItem>> getNotesLive() {
        return this.notesLive;
    }

    public Bitmap getBitmap() {
        NoteRecord record = (NoteRecord) this.record;
        // The cache key is built from the note id's decimal text.
        StringBuilder sb = AppUtils.newBuilder("");
        sb.append(record.id);
        String key = sb.toString();
        return this.repository.bitmapCache.get(key);
    }

    public LiveData<List<CanvasLayer>> getThumbnails() {
        return this.thumbnails;
    }

    public LiveData<Boolean> truncatePages(Context ctx, int count) {
        // Zero pages, or all of them, leaves nothing to cut, so false is returned without touching
        // the repository. notes must already be loaded here.
        if (count == 0 || count == this.notes.size()) {
            MutableLiveData<Boolean> result = new MutableLiveData<>();
            result.setValue(false);
            return result;
        } else {
            setLoading(true);
            return this.repository.saveRecordPages(ctx, this.record, this.notes, count);
        }
    }

    public void setLoading(boolean loading) {
        this.loadingState.setValue(loading);
    }

    /**
     * Clears before drawing so strokes from an earlier list do not stay on screen, then ends the
     * loading state on the main thread.
     */
    public void bindView(NoteView view, List<PageItem> data) {
        view.clear();
        view.drawStrokes(data);
        setLoading(false);
    }

    public void loadThumbnails(List<ImageData> items) {
        // null is ignored and leaves the loading flag as it was; an empty list publishes an empty
        // layer list without starting a task.
        if (items == null) return;

        if (items.isEmpty()) {
            this.thumbnails.setValue(new ArrayList<>());
            return;
        }

        setLoading(true);
        this.repository.executors.diskExecutor.execute(
                new ThumbnailLoader(this, items)
        );
    }
}
