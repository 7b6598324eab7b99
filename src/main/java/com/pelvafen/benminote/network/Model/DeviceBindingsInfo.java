/*
 * Holds one device binding record with public fields and plain getters and setters. It keeps two
 * separate ints, id for the record and deviceId for the device, each 0 until set. The bind time is
 * a string.
 */
package com.pelvafen.benminote.network.Model;

public class DeviceBindingsInfo {

    /**
     * id and deviceId are separate values; setting one never changes the other.
     */
    public int id;
    public int deviceId;
    public String deviceMac;
    public String phoneId;
    public String phoneName;
    /**
     * bindTime is stored as a string, so any date parsing happens outside this class.
     */
    public String bindTime;

    public String getBindTime() {
        return bindTime;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public int getId() {
        return id;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    @Override
    public String toString() {
        // Prints all six fields in one line, with null strings printed as "null".
        return "DeviceBindingsInfo{" +
                "id=" + id +
                ", deviceId='" + deviceId + '\'' +
                ", deviceMac='" + deviceMac + '\'' +
                ", phoneId='" + phoneId + '\'' +
                ", phoneName='" + phoneName + '\'' +
                ", bindTime=" + bindTime +
                '}';
    }
}
