package com.pelvafen.benminote.network.Model;

/**
 * The SMS service's reply: code 0 means the text was sent, otherwise msg says why not.
 */
public class YunpianResponse {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
