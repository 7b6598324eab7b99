/*
 * Carries the fields of a note update as public fields with plain getters and setters, much like
 * the note record but with tags held as one String rather than a list. It has no contentLength,
 * createTime or delFlag field. Unset ints read 0, an unset collect reads false, and unset strings
 * or Long values stay null.
 */
package com.pelvafen.benminote.network.Model;

public class CloundUpdateNoteRequest {

    /**
     * noteId and usn are primitive ints, so a request built without setting them carries 0 for
     * both.
     */
    public int noteId;
    public int usn;
    public String noteName;
    public String content;
    public String data;
    /**
     * tags is a single String, not a list, so any separator between tag values is up to the code
     * that fills it.
     */
    public String tags;
    public String language;
    public Long upperFolderId;
    /**
     * A primitive boolean cannot be left unset, so an untouched request always reads false here.
     */
    public boolean collect;
    /**
     * These time stamps and upperFolderId are boxed Long values and stay null until set.
     */
    public Long appCreateTime;
    public Long appUpdateTime;
    public String type;
    public String background;

    public Long getAppCreateTime() {
        return appCreateTime;
    }

    public Long getAppUpdateTime() {
        return appUpdateTime;
    }

    public String getBackground() {
        return background;
    }

    public boolean getCollect() {
        return collect;
    }

    public String getContent() {
        return content;
    }

    public String getData() {
        return data;
    }

    public String getLanguage() {
        return language;
    }

    public int getNoteId() {
        return noteId;
    }

    public String getNoteName() {
        return noteName;
    }

    public String getTags() {
        return tags;
    }

    public String getType() {
        return type;
    }

    public Long getUpperFolderId() {
        return upperFolderId;
    }

    public int getUsn() {
        return usn;
    }

    public void setAppCreateTime(Long appCreateTime) {
        this.appCreateTime = appCreateTime;
    }

    public void setAppUpdateTime(Long appUpdateTime) {
        this.appUpdateTime = appUpdateTime;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpperFolderId(Long upperFolderId) {
        this.upperFolderId = upperFolderId;
    }

    public void setUsn(int usn) {
        this.usn = usn;
    }

    @Override
    public String toString() {
        // Prints all thirteen fields in one line; a null field prints as "null".
        return "CloundUpdateNoteRequest{" +
                "noteId='" + noteId + '\'' +
                ", usn='" + usn + '\'' +
                ", noteName='" + noteName + '\'' +
                ", content='" + content + '\'' +
                ", data='" + data + '\'' +
                ", tags='" + tags + '\'' +
                ", language=" + language + '\'' +
                ", appCreateTime=" + appCreateTime + '\'' +
                ", appUpdateTime=" + appUpdateTime + '\'' +
                ", upperFolderId" + upperFolderId + '\'' +
                ", collect=" + collect + '\'' +
                ", background=" + background + '\'' +
                ", type=" + type +
                '}';
    }
}
