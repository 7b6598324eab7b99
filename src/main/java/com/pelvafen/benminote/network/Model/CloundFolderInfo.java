package com.pelvafen.benminote.network.Model;

/**
 * The user's folder tree as stored in the cloud: one record whose data is the whole tree as JSON
 * text. Mirrors CloundUpdateFolderRequest.
 */
public class CloundFolderInfo {

    public int id;
    public String data;
    public int usn;
    public Long appCreateTime;
    public Long appUpdateTime;

    public int getId() {
        return id;
    }

    public String getData() {
        return data;
    }

    public int getUsn() {
        return usn;
    }

    public Long getAppCreateTime() {
        return appCreateTime;
    }

    public Long getAppUpdateTime() {
        return appUpdateTime;
    }
}
