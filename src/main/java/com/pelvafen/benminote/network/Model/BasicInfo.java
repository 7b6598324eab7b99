/*
 * Profile update body carrying only the nickname, with a no-argument constructor, getter and
 * setter.
 */
package com.pelvafen.benminote.network.Model;

/**
 * Body of the profile update.
 */
public class BasicInfo {

    public String nickName;

    public BasicInfo() { }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
