package com.pelvafen.benminote.network.Model;

/**
 * One downloadable background (a teacher page or template), optionally with note strokes in
 * noteData ({width,height,paths}) and the file to download at fileUrl.
 */
public class BackgroundDownloadResponse {

    public int id;
    public String name;
    public long folderId;
    public boolean hasNoteData;
    public String modelName;
    public int usn;
    public String noteData;
    public String fileUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getFolderId() {
        return folderId;
    }

    public boolean getHasNoteData() {
        return hasNoteData;
    }

    public String getModelName() {
        return modelName;
    }

    public int getUsn() {
        return usn;
    }

    public String getNoteData() {
        return noteData;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
