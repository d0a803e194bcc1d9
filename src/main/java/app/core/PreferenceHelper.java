/*
 * Typed writes into the app's shared preferences (AppMgr's): putSetting (also putValue and
 * putBoolean) stores a value under an ECPreferenceSettings key after checking it against the
 * type of the setting's default, and throws InvalidClassException, writing nothing, on a
 * mismatch. createEditor (also edit, getEditor) hands out an editor that the caller commits;
 * getInstance().putBoolean writes one plain key at once.
 */
package app.core;

import android.content.SharedPreferences;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;

import java.io.InvalidClassException;

public class PreferenceHelper {

    private static final PreferenceHelper INSTANCE = new PreferenceHelper();

    private PreferenceHelper() {
    }

    public static PreferenceHelper getInstance() {
        return INSTANCE;
    }

    /** Writes one plain key and commits it. */
    public void putBoolean(String key, boolean value) {
        AppMgr.getSharedPreferences().edit().putBoolean(key, value).commit();
    }

    public static void putSetting(ECPreferenceSettings setting, Object value) throws InvalidClassException {
        AppMgr.putSettingChecked(setting, value);
    }

    public static void putValue(ECPreferenceSettings setting, Object value) throws InvalidClassException {
        AppMgr.putSettingChecked(setting, value);
    }

    public static void putBoolean(ECPreferenceSettings setting, boolean value) throws InvalidClassException {
        AppMgr.putSettingChecked(setting, value);
    }

    public static SharedPreferences.Editor createEditor() {
        return AppMgr.getSharedPreferences().edit();
    }

    public static SharedPreferences.Editor edit() {
        return createEditor();
    }

    public static SharedPreferences.Editor getEditor() {
        return createEditor();
    }
}
