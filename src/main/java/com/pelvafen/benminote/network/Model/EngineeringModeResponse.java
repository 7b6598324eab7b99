/*
 * Holds a broad reply with many optional fields, from version and file data to switches and a
 * nested body, read through plain getters. The static failed method builds a stand-alone error
 * reply with code 404 and a fixed message placed in appId. Its setters hand back the stored value,
 * so a call can set a field and use the result in the same expression.
 */
package com.pelvafen.benminote.network.Model;

import java.util.Map;

public class EngineeringModeResponse<T>{
    public int version;
    public String fileUrl;
    public int forceUpdate;
    public String data;
    public int dirsNameTotal;
    public String fileString;
    public String downloadPosition;
    public String pic;

    public String bratafenWritingData;
    public boolean bratafenWritingSwitch;
    public boolean backgroundSetting;
    public String backgroundSettingData;
    public boolean cloundBackupSwitch;
    public String pelvafenTestRDTestAccount;
    public String dirsName;
    public String dirsNameLang;

    /**
     * These four fields mirror a wrapped reply; body is the only place the type parameter T is
     * used.
     */
    public Map<String, Object> headers;
    public ResponseBody<T> body;
    public String statusCode;
    public Integer statusCodeValue;

    public String appId;
    /**
     * code is boxed so it can be null when absent; getCode turns that into 0.
     */
    public Integer code;

    /**
     * Returns a raw-typed response whose only set fields are code and appId; every other field
     * keeps its default, so getVersion reads 0 and getData reads null.
     */
    public static EngineeringModeResponse failed(){
        EngineeringModeResponse response = new EngineeringModeResponse<>();
        response.setCode(404);
        response.setAppId("服务器异常");
        return response;
    }


    public String getAppId() {
        return appId;
    }

    public boolean getBackgroundSetting() {
        return backgroundSetting;
    }

    public String getBackgroundSettingData() {
        return backgroundSettingData;
    }

    public String getBratafenWritingData() {
        return bratafenWritingData;
    }

    public boolean getBratafenWritingSwitch() {
        return bratafenWritingSwitch;
    }

    public boolean getCloundBackupSwitch() {
        return cloundBackupSwitch;
    }

    /**
     * code is a boxed Integer that is unboxed to int here; a reply without it reads as 0.
     */
    public int getCode() {
        return this.code == null ? 0 : this.code;
    }

    public String getData() {
        return data;
    }

    public String getDirsName() {
        return dirsName;
    }

    public String getDirsNameLang() {
        return dirsNameLang;
    }

    public int getDirsNameTotal() {
        return dirsNameTotal;
    }

    public String getDownloadPosition() {
        return downloadPosition;
    }

    public String getFileString() {
        return fileString;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getPelvafenTestRDTestAccount() {
        return pelvafenTestRDTestAccount;
    }

    public String getPic() {
        return pic;
    }

    public int getVersion() {
        return version;
    }

    public String setAppId(String appId) {
        this.appId = appId;
        return this.appId;
    }

    /**
     * The int argument is boxed into the Integer field and then unboxed for the return, so
     * setCode(404) returns 404.
     */
    public int setCode(int code) {
        this.code = code;
        return this.code;
    }

    public int setVersion(int version) {
        this.version = version;
        return this.version;
    }

    @Override
    public String toString() {
        // Prints only appId, version, fileUrl, forceUpdate and data; the switches, body and code
        // are left out.
        return "EngineeringModeResponse{" +
                "appId=" + appId +
                ", version=" + version +
                ", fileUrl='" + fileUrl +
                ", forceUpdate=" + forceUpdate +
                ", data='" + data +
                '}';
    }
}
