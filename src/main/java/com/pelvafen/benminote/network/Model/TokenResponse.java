/*
 * Holds the login reply fields, each public and read through a matching getter; nothing here sets
 * or checks them.
 */
package com.pelvafen.benminote.network.Model;

/**
 * A login reply: the access token with its expiry (ms), and the account's profile and links.
 */
public class TokenResponse {

    /**
     * Fields left unset keep Java defaults: null for the strings, 0 for uid and expiredAt, false
     * for the two bound flags.
     */
    public String accessToken;
    public long expiredAt;
    public int uid;
    public String phone;
    public String email;
    public String nickName;
    public String avatar;
    public boolean wechatBound;
    public boolean qqBound;

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public int getUid() {
        return uid;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isWechatBound() {
        return wechatBound;
    }

    public boolean isQqBound() {
        return qqBound;
    }
}
