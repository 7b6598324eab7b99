/*
 * Wraps one private SharedPreferences file with typed getters and setters for account, note-lock,
 * sorting and switch settings, and getInstance hands out one shared instance. Setters write
 * through apply, so later reads see the new value at once while the disk write happens in the
 * background.
 */
package bratafen.note.render;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UserPrefs {
    public final SharedPreferences prefs;
    public static UserPrefs instance;

    public UserPrefs(Context context) {
        prefs = context.getSharedPreferences("bratafen_note_pref", Context.MODE_PRIVATE);
    }

    /**
     * Double-checked creation: the first call with a non-null context creates the instance; a null
     * context gets null until then and is ignored once an instance exists.
     */
    public static UserPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized(UserPrefs.class) {
                if (instance == null) {
                    if (context == null) {
                        return null;
                    }

                    instance = new UserPrefs(context);
                }
            }
        }
        return instance;
    }

    public String getAvatar() {
        return prefs.getString("avatar", null);
    }

    public void setQqBound(boolean bound) {
        prefs.edit().putBoolean("is_qq_bound", bound).apply();
    }

    public void setWechatBound(boolean bound) {
        prefs.edit().putBoolean("is_wechat_bound", bound).apply();
    }

    public int getNotelistSortType() {
        return prefs.getInt("notelist_sort_type", 0);
    }

    public String getNotePassword() {
        return prefs.getString("note_password", null);
    }

    public void setNotePassword(String password) {
        prefs.edit().putString("note_password", password).apply();
    }

    public String getPhone() {
        return prefs.getString("phone", null);
    }


    /**
     * Gives 0 when no uid has been stored.
     */
    public int getUid() {
        return prefs.getInt("uid", 0);
    }

    /**
     * Counts password errors per local calendar day: the first error of a day stores the date with
     * count 1, each further error that day adds one, and a new day restarts at 1. Example: two
     * errors yesterday and one today leave count 1.
     */
    public void recordPasswordError() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String today = format.format(new Date());
        String lastDate = prefs.getString("password_error_date", null);
        int count = prefs.getInt("password_error_count", 0);
        if (today.equals(lastDate)) {
            prefs.edit().putInt("password_error_count", count + 1).apply();
        } else {
            prefs.edit().putString("password_error_date", today).apply();
            prefs.edit().putInt("password_error_count", 1).apply();
        }

    }

    public void setAvatar(String avatar) {
        prefs.edit().putString("avatar", avatar).apply();
    }

    public int getCloudFolderStructureUsn() {
        return prefs.getInt("clound_folder_structure_usn", 0);
    }

    /**
     * Returns a boxed value, false when the key is absent.
     */
    public Boolean getBonding() {
        return prefs.getBoolean("bratafen_bonding", false);
    }

    public void setPenType(int penType) {
        AppUtils.putIntPref(prefs, "pen_type", penType);
    }

    public void setTestAccount(String account) {
        prefs.edit().putString("pelvafen_TestRD_TestAccount", account).apply();
    }

    public void setPrivacyPolicyAgreed(boolean agreed) {
        prefs.edit().putBoolean("start_activity_agree_privacy_policy", agreed).apply();
    }

    public String getAccessToken() {
        return prefs.getString("access_token", null);
    }

    public void setAccessToken(String token) {
        prefs.edit().putString("access_token", token).apply();
    }

    /**
     * Stored as text in the default locale's date-time format, so reading it back must parse with
     * that same format.
     */
    public void setAccessTokenExpiredAt(Date expiredAt) {
        DateFormat format = SimpleDateFormat.getDateTimeInstance();
        prefs.edit().putString("access_token_expired_at", format.format(expiredAt)).apply();
    }

    public void setNotelistSortType(int sortType) {
        AppUtils.putIntPref(prefs, "notelist_sort_type", sortType);
    }

    public void setWritingTestSwitch(boolean enabled) {
        prefs.edit().putBoolean("bratafen_writing_test_switch", enabled).apply();
    }
}
