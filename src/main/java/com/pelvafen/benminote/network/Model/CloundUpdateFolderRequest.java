/*
 * Carries the fields of a folder update as public fields with plain getters and setters. The id
 * and usn are primitive ints that default to 0, while the two app time stamps are boxed Long
 * values that stay null until set.
 */
package com.pelvafen.benminote.network.Model;

public class CloundUpdateFolderRequest {

    public int id;
    public String data;
    public int usn;
    public Long appCreateTime;
    public Long appUpdateTime;

    public Long getAppCreateTime() {
        return appCreateTime;
    }

    public Long getAppUpdateTime() {
        return appUpdateTime;
    }

    public String getData() {
        return data;
    }

    public int getId() {
        return id;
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

    public void setData(String data) {
        this.data = data;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUsn(int usn) {
        this.usn = usn;
    }

    @Override
    public String toString() {
        // Concatenates id, data, usn and both app time stamps into one line; null values print as
        // "null".
        return "CloundAddNoteRequest{" +
                "id='" + id + '\'' +
                "data='" + data + '\'' +
                "usn='" + usn + '\'' +
                ", appCreateTime=" + appCreateTime + '\'' +
                ", appUpdateTime=" + appUpdateTime +
                '}';
    }
}
