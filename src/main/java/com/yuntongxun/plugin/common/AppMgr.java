/*
 * The plugins' view of the signed-in account and the app's settings: the current PluginUser
 * (kept in memory and in the preferences, so that a restart finds it again), the app's shared
 * preferences with typed writes through ECPreferenceSettings, the server configuration
 * (GetConfig) and the chat and animation backgrounds that the launcher loads. The application
 * calls init(context) first; init, setCurrentUser and refresh are serialised, so that a start step
 * on another thread that re-reads the saved user can't undo a sign-in made meanwhile. Many members
 * stand under several readable names that callers used for the same thing.
 */
package com.yuntongxun.plugin.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InvalidClassException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.core.LocaleHelper;

public class AppMgr {

    private static final String TAG = "RongXin.AppMgr";
    /** Key of the saved current user (JSON of PluginUser). */
    private static final String KEY_PLUGIN_USER = "com.yuntongxun.rongxin_plugin_user";
    private static final String KEY_PERSON_LEVEL = "com.yuntongxun.rongxin_person_level";
    private static final String KEY_PERSON_LEVEL_CONFIG = "com.yuntongxun.rongxin_person_level_config";
    private static final String KEY_DEVICE_TOKEN = "pushToken";
    private static final String KEY_PAGE_NUMBER = "com.yuntongxun.rongxin_emoticon_page";
    private static final String KEY_FACE_CLOCK_MODE = "com.yuntongxun.rongxin_face_clock_mode";
    /** A sent message can be revoked within two minutes. */
    private static final long REVOKE_TIME_LIMIT = 2 * 60 * 1000L;
    private static final int MESSAGE_MAX_LENGTH = 2048;
    /** Largest picture (in KB) the web bridge's picker hands back. */
    private static final int IMAGE_SIZE_LIMIT = 1024;
    private static final String MANAGE_GROUP_PREFIX = "[管理]";

    private static volatile Context sContext;
    private static volatile PluginUser sUser;
    private static GetConfig sConfig;
    private static List<BackgroundConfig.BackgroundResource> sChatBackgrounds = new ArrayList<>();
    private static List<ResourceConfig.AnimResource> sAnimResources = new ArrayList<>();
    private static final Gson GSON = new Gson();

    private AppMgr() {
    }

    /** Keeps the application context and reloads the user saved by an earlier run. */
    public static synchronized void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sUser = loadUser();
    }

    public static synchronized void checkInit() {
        if (sContext == null) {
            throw new IllegalStateException("AppMgr.init(context) has not been called");
        }
        if (sUser == null) {
            sUser = loadUser();
        }
    }

    public static Context getAppContext() {
        return sContext;
    }

    // ---------------------------------------------------------------- preferences

    public static SharedPreferences getSharedPreferences() {
        return sContext.getSharedPreferences(sContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences() {
        return getSharedPreferences();
    }

    public static SharedPreferences getAppPreferences() {
        return getSharedPreferences();
    }

    public static SharedPreferences getPrefs() {
        return getSharedPreferences();
    }

    public static SharedPreferences.Editor getEditor() {
        return getSharedPreferences().edit();
    }

    public static SharedPreferences.Editor edit() {
        return getEditor();
    }

    public static SharedPreferences.Editor getSharedPreferencesEditor() {
        return getEditor();
    }

    /**
     * Writes one setting, checked against the type of its default value (Boolean, String,
     * Integer, Float or Long) and committed at once. A null value writes nothing; a value of
     * another type is refused with InvalidClassException.
     */
    public static void putSettingChecked(ECPreferenceSettings setting, Object value) throws InvalidClassException {
        if (value == null) {
            return;
        }
        Object def = setting.getDefaultValue();
        SharedPreferences.Editor editor = getEditor();
        if (value instanceof Boolean && def instanceof Boolean) {
            editor.putBoolean(setting.getId(), (Boolean) value);
        } else if (value instanceof String && def instanceof String) {
            editor.putString(setting.getId(), (String) value);
        } else if (value instanceof Integer && def instanceof Integer) {
            editor.putInt(setting.getId(), (Integer) value);
        } else if (value instanceof Float && def instanceof Float) {
            editor.putFloat(setting.getId(), (Float) value);
        } else if (value instanceof Long && def instanceof Long) {
            editor.putLong(setting.getId(), (Long) value);
        } else {
            throw new InvalidClassException(setting.getId() + ": " + value.getClass().getName());
        }
        editor.commit();
    }

    /** putSettingChecked for callers that don't handle the type error: it is logged. */
    public static void putSetting(ECPreferenceSettings setting, Object value) {
        try {
            putSettingChecked(setting, value);
        } catch (InvalidClassException e) {
            Log.e(TAG, "Configuration error. InvalidClassException: " + e.getMessage());
        }
    }

    public static void putPreference(ECPreferenceSettings setting, Object value) {
        putSetting(setting, value);
    }

    public static void savePreference(ECPreferenceSettings setting, Object value) {
        putSetting(setting, value);
    }

    public static void setPreference(ECPreferenceSettings setting, Object value) {
        putSetting(setting, value);
    }

    public static void setSetting(ECPreferenceSettings setting, Object value) {
        putSetting(setting, value);
    }

    public static void saveSetting(ECPreferenceSettings setting, Object value) {
        putSetting(setting, value);
    }

    public static void updateSetting(ECPreferenceSettings setting, Object value) {
        putSetting(setting, value);
    }

    public static void saveString(String key, String value) {
        getEditor().putString(key, value).commit();
    }

    public static void saveStringSetting(String key, String value) {
        saveString(key, value);
    }

    private static String getString(ECPreferenceSettings setting) {
        return getSharedPreferences().getString(setting.getId(), (String) setting.getDefaultValue());
    }

    private static boolean getBoolean(ECPreferenceSettings setting) {
        return getSharedPreferences().getBoolean(setting.getId(), (Boolean) setting.getDefaultValue());
    }

    // ---------------------------------------------------------------- the current user

    private static PluginUser loadUser() {
        if (sContext == null) {
            return null;
        }
        String json = getSharedPreferences().getString(KEY_PLUGIN_USER, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, PluginUser.class);
        } catch (RuntimeException e) {
            Log.e(TAG, "saved user unreadable", e);
            return null;
        }
    }

    /** Makes the user current and saves it; null signs the user out of this holder. */
    public static synchronized void setCurrentUser(PluginUser user) {
        sUser = user;
        if (sContext == null) {
            return;
        }
        if (user == null) {
            getEditor().remove(KEY_PLUGIN_USER).commit();
        } else {
            getEditor().putString(KEY_PLUGIN_USER, GSON.toJson(user)).commit();
        }
    }

    public static void setUserInfo(PluginUser user) {
        setCurrentUser(user);
    }

    /** A user made from the bare log-in data: account, name, app key, app token and password. */
    public static void setUserInfo(String userId, String userName, String appKey, String appToken, String password) {
        PluginUser user = new PluginUser();
        user.setUserId(userId);
        user.setUserName(userName);
        user.setAppKey(appKey);
        user.setAppToken(appToken);
        user.setPassword(password);
        setCurrentUser(user);
    }

    public static PluginUser getPluginUser() {
        return sUser;
    }

    public static PluginUser getUser() {
        return sUser;
    }

    public static PluginUser getClientUser() {
        return sUser;
    }

    public static PluginUser getCurrentUser() {
        return sUser;
    }

    public static PluginUser getUserInfo() {
        return sUser;
    }

    public static PluginUser getClientInfo() {
        return sUser;
    }

    public static PluginUser getAppInfo() {
        return sUser;
    }

    /** Re-reads the saved user, e.g. after another screen changed it. */
    public static synchronized void refresh() {
        sUser = loadUser();
    }

    /** The current user's account (user id), or "" when nobody is signed in. */
    public static String getUserId() {
        return sUser == null || sUser.getUserId() == null ? "" : sUser.getUserId();
    }

    public static String getAccount() {
        return getUserId();
    }

    public static String getUserAccount() {
        return getUserId();
    }

    public static String getCurrentAccount() {
        return getUserId();
    }

    public static String getMyAccount() {
        return getUserId();
    }

    public static String getAccountId() {
        return getUserId();
    }

    public static String getLoginAccount() {
        return getUserId();
    }

    public static String getAppAccount() {
        return getUserId();
    }

    public static String getCurrentUserName() {
        return getUserId();
    }

    /** Forgets the current account: null clears the user. */
    public static void setCurrentAccount(String account) {
        if (account == null) {
            setCurrentUser(null);
        } else if (sUser != null) {
            sUser.setUserId(account);
            setCurrentUser(sUser);
        }
    }

    /** The current user's display name, or "" when unknown. */
    public static String getUserName() {
        return sUser == null || sUser.getUserName() == null ? "" : sUser.getUserName();
    }

    public static String getNickName() {
        return getUserName();
    }

    public static String getUserDisplayName() {
        return getUserName();
    }

    /** The current user's phone number. */
    public static String getPhoneNumber() {
        return sUser == null || sUser.getUserPhone() == null ? "" : sUser.getUserPhone();
    }

    public static String getMobile() {
        return getPhoneNumber();
    }

    /** The current user's company id, or "" when the user belongs to none. */
    public static String getCompanyId() {
        return sUser == null || sUser.getCompId() == null ? "" : sUser.getCompId();
    }

    public static String getCompId() {
        return getCompanyId();
    }

    public static String getEnterpriseId() {
        return getCompanyId();
    }

    public static String getEnterpriseAccount() {
        return getCompanyId();
    }

    public static String getAppKey() {
        return sUser == null ? getString(ECPreferenceSettings.SETTINGS_APPKEY) : sUser.getAppKey();
    }

    public static String getAppId() {
        return getAppKey();
    }

    public static String getAppToken() {
        return sUser == null ? getString(ECPreferenceSettings.SETTINGS_TOKEN) : sUser.getAppToken();
    }

    public static String getOaAccount() {
        return sUser == null ? null : sUser.getOaAccount();
    }

    public static String getLoginToken() {
        return sUser == null ? null : sUser.getLoginTokenMd5();
    }

    /** The current user's photo: the login's url, else the avatar saved by the profile. */
    public static String getAvatarUrl() {
        if (sUser != null && !TextUtils.isEmpty(sUser.getUrl())) {
            return sUser.getUrl();
        }
        return getString(ECPreferenceSettings.SETTINGS_LOGINED_USER_AVATAR);
    }

    public static String getHeadUrl() {
        return getAvatarUrl();
    }

    public static String getUserAvatar() {
        return getAvatarUrl();
    }

    public static String getUserPhotoUrl() {
        return getAvatarUrl();
    }

    /** Users of level "10" stand outside the organisation and miss its directory and cloud disk. */
    public static boolean isOuterUser() {
        return sUser != null && sUser.isOuter();
    }

    public static boolean isPlatformUser() {
        return sUser != null && !sUser.isOuter();
    }

    public static boolean isCloudDiskDisabled() {
        return isOuterUser();
    }

    public static boolean isControlHidden() {
        return isOuterUser();
    }

    public static boolean isFriendContactMode() {
        return isOuterUser();
    }

    /** Signed in: a saved user with an account, and the registration marked active. */
    public static boolean isActive() {
        if (sContext == null || sUser == null || TextUtils.isEmpty(sUser.getUserId())) {
            return false;
        }
        return getBoolean(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE);
    }

    public static boolean isLoggedIn() {
        return isActive();
    }

    public static boolean isAccountActive() {
        return sContext != null && getBoolean(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE);
    }

    /** Saves what the log-in returned about the account and makes it the current user. */
    public static void saveAccount(String account, String password, String oaAccount, String userName, String phone) {
        PluginUser user = sUser != null && account != null && account.equals(sUser.getUserId()) ? sUser : new PluginUser();
        user.setUserId(account);
        user.setPassword(password);
        user.setOaAccount(oaAccount);
        user.setUserName(userName);
        if (TextUtils.isEmpty(user.getUserPhone())) {
            user.setUserPhone(phone);
        }
        setCurrentUser(user);
        putPreference(ECPreferenceSettings.SETTINGS_HISTORY_LOGINED_ACCOUNT, account);
    }

    public static void saveAccountInfo(String account, String password, String oaAccount, String userName, String phone) {
        saveAccount(account, password, oaAccount, userName, phone);
    }

    // ---------------------------------------------------------------- person level

    public static void setPersonLevel(String level) {
        getEditor().putString(KEY_PERSON_LEVEL, level == null ? "" : level).commit();
    }

    public static void savePersonLevel(String level) {
        setPersonLevel(level);
    }

    public static void setPersonLevelConfig(String config) {
        getEditor().putString(KEY_PERSON_LEVEL_CONFIG, config == null ? "" : config).commit();
    }

    /** The level table that decides which levels may chat with or view which others. */
    public static String getPersonLevelConfig() {
        return getSharedPreferences().getString(KEY_PERSON_LEVEL_CONFIG, "");
    }

    public static String getAuthorityConfig() {
        return getPersonLevelConfig();
    }

    public static String getPermissionConfig() {
        return getPersonLevelConfig();
    }

    /**
     * One field of the signed-in user by number: 1 name, 2 app key, 3 app token, 4 account,
     * 5 company id, 6 phone, 7 staff number, 8 person level; others give "".
     */
    public static String getUserInfoField(int field) {
        switch (field) {
            case 1:
                return getUserName();
            case 2:
                return getAppKey();
            case 3:
                return getAppToken();
            case 4:
                return getUserId();
            case 5:
                return getCompanyId();
            case 6:
                return getPhoneNumber();
            case 7:
                return sUser == null || sUser.getStaffno() == null ? "" : sUser.getStaffno();
            case 8:
                return getSharedPreferences().getString(KEY_PERSON_LEVEL, "");
            default:
                return "";
        }
    }

    public static String getAccountInfo(int field) {
        return getUserInfoField(field);
    }

    public static String getUserInfo(int field) {
        return getUserInfoField(field);
    }

    public static String getConfigValue(int field) {
        return getUserInfoField(field);
    }

    public static String getSettingValue(int field) {
        return getUserInfoField(field);
    }

    public static String getUserLevel(int field) {
        return getUserInfoField(field);
    }

    // ---------------------------------------------------------------- tokens

    /** The access token the last log-in or token refresh saved. */
    public static String getAccessToken() {
        return getString(ECPreferenceSettings.ACCESSTOKEN_SAVE);
    }

    public static String getAuthToken() {
        return getAccessToken();
    }

    public static String getDeviceToken() {
        return getSharedPreferences().getString(KEY_DEVICE_TOKEN, "");
    }

    /** Drops the saved tokens, so that the next request signs in with the new password. */
    public static void clearTokens() {
        savePreference(ECPreferenceSettings.ACCESSTOKEN_SAVE, "");
        savePreference(ECPreferenceSettings.REFRESHTOKEN_SAVE, "");
    }

    /** The Authorization header of the business server: base64 of "appKey:timestamp". */
    public static String buildAuthorization(long timestamp) {
        String key = getAppKey() == null ? "" : getAppKey();
        return Base64.encodeToString((key + ":" + timestamp).getBytes(), Base64.NO_WRAP);
    }

    // ---------------------------------------------------------------- configuration

    public static void setConfig(GetConfig config) {
        sConfig = config;
    }

    public static GetConfig getConfig() {
        return sConfig;
    }

    public static GetConfig getAppConfig() {
        return sConfig;
    }

    public static GetConfig getClientConfig() {
        return sConfig;
    }

    public static void setChatBackground(List<BackgroundConfig.BackgroundResource> backgrounds) {
        sChatBackgrounds = backgrounds == null ? new ArrayList<>() : new ArrayList<>(backgrounds);
    }

    public static List<BackgroundConfig.BackgroundResource> getChatBgList() {
        return Collections.unmodifiableList(sChatBackgrounds);
    }

    /** Animation backgrounds: each resource's name is the keyword, its url the picture shown. */
    public static void setAnimBackground(List<BackgroundConfig.BackgroundResource> backgrounds) {
        List<ResourceConfig.AnimResource> list = new ArrayList<>();
        if (backgrounds != null) {
            for (BackgroundConfig.BackgroundResource res : backgrounds) {
                if (res != null && !TextUtils.isEmpty(res.getResourceName())) {
                    list.add(new ResourceConfig.AnimResource(res.getResourceName(), res.getUrl()));
                }
            }
        }
        sAnimResources = list;
    }

    public static List<ResourceConfig.AnimResource> getAnimResources() {
        return Collections.unmodifiableList(sAnimResources);
    }

    /** How long after sending a message may be revoked, in milliseconds. */
    public static long getRevokeTimeLimit() {
        return REVOKE_TIME_LIMIT;
    }

    public static long getRevokeTime() {
        return getRevokeTimeLimit();
    }

    public static int getMessageMaxLength() {
        return MESSAGE_MAX_LENGTH;
    }

    public static int getMaxTextLength() {
        return MESSAGE_MAX_LENGTH;
    }

    /** Largest picture size (KB) for the web bridge's picker. */
    public static int getImageSizeLimit() {
        return IMAGE_SIZE_LIMIT;
    }

    public static int getSearchMode() {
        return getSharedPreferences().getInt(ECPreferenceSettings.SETTINGS_SEARCHMODE.getId(),
                (Integer) ECPreferenceSettings.SETTINGS_SEARCHMODE.getDefaultValue());
    }

    public static String getSyncTime() {
        return getSharedPreferences().getString("synctime" + getUserId(), "");
    }

    public static String getPageNumber() {
        return getSharedPreferences().getString(KEY_PAGE_NUMBER, "1");
    }

    public static String getFaceClockMode() {
        return getSharedPreferences().getString(KEY_FACE_CLOCK_MODE, "0");
    }

    /** Appended to an official account's article url so that the page knows the reader. */
    public static String getUrlSuffix() {
        return "&account=" + getUserId() + "&appId=" + (getAppKey() == null ? "" : getAppKey());
    }

    public static String getManageGroupPrefix() {
        return MANAGE_GROUP_PREFIX;
    }

    /** The app's language as the settings chose it (LocaleHelper), e.g. "zh_CN", "zh_TW", "en". */
    public static String getLanguage() {
        return LocaleHelper.getAppLocale(sContext).toString();
    }

    public static String getLanguageSetting() {
        return getLanguage();
    }

    public static String getAppFlavor() {
        return "rongxin";
    }

    public static String getLastLoginAccount() {
        return getString(ECPreferenceSettings.SETTINGS_HISTORY_LOGINED_ACCOUNT);
    }

    public static String getLastLoginPhone() {
        return getLastLoginAccount();
    }

    public static String getLastLoginType() {
        return getString(ECPreferenceSettings.SETTINGS_HISTORY_LOGINED_TYPE);
    }

    public static String getLastAccountType() {
        return getLastLoginType();
    }

    public static boolean isPasswordLockEnabled() {
        return getBoolean(ECPreferenceSettings.APP_PASSWORD_LOCK);
    }

    public static boolean isGestureLockEnabled() {
        return !getBoolean(ECPreferenceSettings.APP_FINGERPRINT_LOCK);
    }

    /** True while an activity of the app is shown (not marked as gone to the background). */
    public static boolean isForeground() {
        return !getBoolean(ECPreferenceSettings.SETTINGS_APP_BACKGROUND_TAG);
    }

    // ---------------------------------------------------------------- JSON bodies

    /** The request body of the business server from a parameter map (nested maps and lists too). */
    public static JSONObject toJson(Map<String, ?> params) {
        JSONObject json = new JSONObject();
        if (params == null) {
            return json;
        }
        try {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                json.put(e.getKey(), wrap(e.getValue()));
            }
        } catch (JSONException e) {
            Log.e(TAG, "toJson", e);
        }
        return json;
    }

    public static JSONObject buildParams(Map<String, ?> params) {
        return toJson(params);
    }

    @SuppressWarnings("unchecked")
    private static Object wrap(Object value) {
        if (value instanceof Map) {
            return toJson((Map<String, ?>) value);
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object o : (Collection<?>) value) {
                array.put(wrap(o));
            }
            return array;
        }
        if (value != null && value.getClass().isArray() && !(value instanceof String)) {
            JSONArray array = new JSONArray();
            int n = java.lang.reflect.Array.getLength(value);
            for (int i = 0; i < n; i++) {
                array.put(wrap(java.lang.reflect.Array.get(value, i)));
            }
            return array;
        }
        return value == null ? JSONObject.NULL : value;
    }

    // ---------------------------------------------------------------- sign-out

    /** Clears the kick-off state and the registration flag before a fresh log-in. */
    public static void resetState() {
        putPreference(ECPreferenceSettings.SETTINGS_KICKOFF, false);
        putPreference(ECPreferenceSettings.SETTINGS_KICKOFF_TEXT, "");
        putPreference(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, false);
    }

    /** Signs the current user out: registration inactive, tokens and saved user dropped. */
    public static void logout() {
        putPreference(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, false);
        clearTokens();
        setCurrentUser(null);
    }

    public static void onLogout() {
        logout();
    }

    /** Signs out the given account, if it is the current one. */
    public static void logoutAccount(String account) {
        if (account != null && account.equals(getUserId())) {
            logout();
        }
    }

    /** Forgets the per-user data kept here: level, sync time and backgrounds. */
    public static void clearUserData() {
        clearUserData(getUserId());
    }

    /** Forgets the per-user data of the given account. */
    public static void clearUserData(String userId) {
        getEditor().remove(KEY_PERSON_LEVEL).remove(KEY_PERSON_LEVEL_CONFIG).remove("synctime" + userId).commit();
        sChatBackgrounds = new ArrayList<>();
        sAnimResources = new ArrayList<>();
        sConfig = null;
    }

    /** Reloads the signed-in user's profile from the saved copy. */
    public static void loadPersonInfo() {
        refresh();
    }
}
