/*
 * Holds the status strings that ResponseBody compares its status field against.
 */
package com.pelvafen.benminote.network.Model;

public class ResponseStatus {
    public static final String STATUS_OK = "0";
    public static final String STATUS_FAILED = "FAILED";
    public static final String TOKEN_FAIL = "401";
}
