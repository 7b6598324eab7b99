/*
 * Carries the data for binding a phone to a device, with public fields and plain getters and
 * setters. The bindingId field is read and written through getUnBindId and setUnBindId, and
 * toString prints it under the label unBindId.
 */
package com.pelvafen.benminote.network.Model;

public class DeviceBindRequest {

    public String deviceMac;
    public String phoneId;
    public String phoneName;
    public int bindingId;

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public String getPhoneName() {
        return phoneName;
    }

    /**
     * Returns bindingId; no field named unBindId exists here.
     */
    public int getUnBindId() {
        return bindingId;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    /**
     * Stores the given value in bindingId.
     */
    public void setUnBindId(int bindingId) {
        this.bindingId = bindingId;
    }

    @Override
    public String toString() {
        return "DeviceBindRequest{" +
                "deviceMac='" + deviceMac + '\'' +
                ", phoneId='" + phoneId + '\'' +
                ", phoneName='" + phoneName + '\'' +
                ", unBindId='" + bindingId + '\'' +
                '}';
    }
}
