package com.pelvafen.benminote.network.Model;

/**
 * The reply to a teacher-writing submission: the stored record's id and the URLs of the uploaded
 * image and file.
 */
public class BackgroundTeacherWriteResponse {

    public int id;
    public String imageUrl;
    public String fileUrl;

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
