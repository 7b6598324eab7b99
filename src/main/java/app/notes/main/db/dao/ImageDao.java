package app.notes.main.db.dao;

import androidx.lifecycle.LiveData;

import app.notes.entity.ImageData;

import java.util.List;

/** The pictures placed on the notes (images table). */
public interface ImageDao {
    List<ImageData> getImages(int noteId);

    LiveData<List<ImageData>> getByNoteId(int noteId);

    void insertImages(List<ImageData> images);

    void deleteImagesByNote(int noteId);
}
