/*
 * A small key-value store kept in the app's SharedPreferences ("rx_name_cache"): group remarks,
 * sender display names, the chat background chosen per user (key user id + app key), remote URLs
 * of uploaded files (key <fileName>_path) and the mail account's logged-in flag. One instance per
 * process, over the application context; getInstance, get and forContext all return it.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class GroupNameCache {

    private static final String PREFS_NAME = "rx_name_cache";
    private static final String KEY_LOGIN = "mail_login";
    private static final String PREFIX_REMARK = "remark_";
    private static final String PREFIX_NAME = "name_";

    private static GroupNameCache instance;

    private final SharedPreferences prefs;

    private GroupNameCache(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized GroupNameCache getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new GroupNameCache(app != null ? app : context);
        }
        return instance;
    }

    public static GroupNameCache get(Context context) {
        return getInstance(context);
    }

    public static GroupNameCache forContext(Context context) {
        return getInstance(context);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    /** The value stored under key, or null. */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    /** The remark the user gave the group, or "" when none. */
    public String getRemark(String groupId) {
        return prefs.getString(PREFIX_REMARK + groupId, "");
    }

    public void setRemark(String groupId, String remark) {
        prefs.edit().putString(PREFIX_REMARK + groupId, remark).apply();
    }

    /** The display name stored for an account, or null. */
    public String getName(String account) {
        return prefs.getString(PREFIX_NAME + account, null);
    }

    /** Whether the mail account is logged in. */
    public boolean isLogin() {
        return prefs.getBoolean(KEY_LOGIN, false);
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public void setLogin(boolean login) {
        prefs.edit().putBoolean(KEY_LOGIN, login).apply();
    }

    /** Called with false at log-out: the mail login kept here ends with the app's session. */
    public void setCacheEnabled(boolean enabled) {
        setLogin(enabled);
    }
}
