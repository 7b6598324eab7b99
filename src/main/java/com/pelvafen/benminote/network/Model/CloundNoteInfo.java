/*
 * Holds one note record as plain public fields, each with a matching getter and setter and no
 * other logic besides toString. A field written directly and one written through its setter end up
 * in the same place, so callers may mix the two. Primitive fields start at 0 or false when never
 * set, while the boxed Long fields start as null.
 */
package com.pelvafen.benminote.network.Model;

import java.util.List;

public class CloundNoteInfo {

    public int noteId;
    public int uid;
    public String noteName;
    public String content;
    /**
     * contentLength is a separate field that nothing here keeps in step with content, so
     * setContent leaves it unchanged.
     */
    public int contentLength;
    /**
     * createTime and updateTime are stored as strings, unlike appCreateTime and appUpdateTime,
     * which are boxed Long values.
     */
    public String createTime;
    public String updateTime;
    public String delFlag;
    public int usn;
    /**
     * The setter stores the given list reference itself, so later changes the caller makes to that
     * list show through this object.
     */
    public List<String> noteTagList;
    public String data;
    public String language;
    /**
     * These three are boxed Long values and may be null; unboxing a null one into a primitive long
     * throws NullPointerException.
     */
    public Long appCreateTime;
    public Long appUpdateTime;
    public Long upperFolderId;
    /**
     * collect is a primitive boolean, so an object that never had it set reads false.
     */
    public boolean collect;
    public String background;
    public String type;

    public Long getAppCreateTime() {
        return appCreateTime;
    }

    public Long getAppUpdateTime() {
        return appUpdateTime;
    }

    public String getBackground() {
        return background;
    }

    /**
     * Returns the primitive collect flag, which is false unless set.
     */
    public boolean getCollect() {
        return collect;
    }

    public String getContent() {
        return content;
    }

    public int getContentLength() {
        return contentLength;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getData() {
        return data;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getLanguage() {
        return language;
    }

    public int getNoteId() {
        return this.noteId;
    }

    public String getNoteName() {
        return noteName;
    }

    public List<String> getNoteTagList() {
        return noteTagList;
    }

    public String getType() {
        return type;
    }

    public int getUid() {
        return this.uid;
    }

    public String getUpdateTime() {
        return updateTime;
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

    public void setContentLength(int contentLength) {
        this.contentLength = contentLength;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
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

    public void setNoteTagList(List<String> noteTagList) {
        this.noteTagList = noteTagList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpperFolderId(Long upperFolderId) {
        this.upperFolderId = upperFolderId;
    }

    public void setUsn(int usn) {
        this.usn = usn;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of all eighteen fields in declaration order; a null field prints
        // as "null" and the tag list prints through the list's own toString, so noteId 5 with tags
        // "a" and "b" gives "noteId=5" followed later by "noteTagList='[a, b]'".
        return "CloundAddNoteInfo{" +
                "noteId=" + noteId +
                ", uid='" + uid + '\'' +
                ", noteName='" + noteName + '\'' +
                ", content='" + content + '\'' +
                ", contentLength='" + contentLength + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", usn='" + usn + '\'' +
                ", noteTagList='" + noteTagList + '\'' +
                ", data=" + data + '\'' +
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
