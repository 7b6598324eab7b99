// Stand-in for the share SDK's social platform: no sign-in service; authorising completes at once with the user id a test puts in getDb().userId.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;

    public final String name;
    public final Db db = new Db();
    public boolean clientValid = true;
    public boolean authorized;
    public PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Db getDb() {
        return db;
    }

    public boolean isClientValid() {
        return clientValid;
    }

    public boolean isAuthValid() {
        return authorized;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Completes with the set user id, or cancels when none is set. */
    public void authorize() {
        if (db.userId == null) {
            listener.onCancel(this, ACTION_AUTHORIZING);
            return;
        }
        authorized = true;
        listener.onComplete(this, ACTION_AUTHORIZING, new HashMap<>());
    }

    public void removeAccount(boolean removeCookie) {
        authorized = false;
    }

    public static class Db {
        public String userId;

        public String getUserId() {
            return userId;
        }
    }
}
