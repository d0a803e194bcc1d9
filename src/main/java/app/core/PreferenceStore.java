/*
 * Writes typed values into the shared preferences returned by AppMgr.getSharedPreferences(). putSetting checks each
 * value against the type of its setting's getDefaultValue() result, stores it under the setting's id, and
 * commits only after every entry is written. A type mismatch throws before any commit, so nothing
 * from that call is saved. createEditor hands a fresh editor to the caller, who must commit it.
 * getString and putString keep the mail client's own texts in its "selrovel_sdk" preferences.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;

import java.io.InvalidClassException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PreferenceStore {

    private PreferenceStore() {}

    public static SharedPreferences.Editor createEditor() {
        SharedPreferences.Editor editor = AppMgr.getSharedPreferences().edit();
        editor.remove("");
        return editor;
    }

    /**
     * Wraps the single pair in a map and loops over it, so each rule below applies to that one
     * entry.
     */
    public static void putSetting(ECPreferenceSettings setting, Object defaultValue) throws InvalidClassException {
        Map<ECPreferenceSettings, Object> defaultSettings = new HashMap<ECPreferenceSettings, Object>();
        defaultSettings.put(setting, defaultValue);
        SharedPreferences.Editor editor = AppMgr.getSharedPreferences().edit();
        for (ECPreferenceSettings settings : defaultSettings.keySet()) {
            Object value = defaultSettings.get(settings);
            // A null value returns before commit, so nothing is written and no exception is
            // thrown.
            if (value == null) {
                return;
            }
            // Both the value and the setting's getDefaultValue() result must be the same type; for example, a
            // Boolean value against an Integer getDefaultValue() falls through to the exception branch.
            if (value instanceof Boolean && settings.getDefaultValue() instanceof Boolean) {
                editor.putBoolean(settings.getId(), (Boolean) value);
            } else if (value instanceof String && settings.getDefaultValue() instanceof String) {
                editor.putString(settings.getId(), (String) value);
            } else if (value instanceof Integer && settings.getDefaultValue() instanceof Integer) {
                editor.putInt(settings.getId(), (Integer) value);
            } else if (value instanceof Float && settings.getDefaultValue() instanceof Float) {
                editor.putFloat(settings.getId(), (Float) value);
            } else if (value instanceof Long && settings.getDefaultValue() instanceof Long) {
                editor.putLong(settings.getId(), (Long) value);
            } else if (value instanceof Set && settings.getDefaultValue() instanceof Set) {
                // set values are not written
                continue;
            } else if (value instanceof IdentifiedValue && settings.getDefaultValue() instanceof IdentifiedValue) {
                // Stored as a string, so reading it back yields the id rather than the object.
                editor.putString(settings.getId(), ((IdentifiedValue) value).getId());
            } else {
                // The message is built from the id and the value's class name, for example "id:
                // java.lang.Double".
                String keyValueStr = CompositeHelper.concatThree(settings.getId(), ": ", value.getClass().getName());
                Logger3.logDebug("Configuration error. InvalidClassException: " + keyValueStr);
                throw new InvalidClassException(keyValueStr);
            }
        }
        // Reached only when no branch threw, so a mismatch leaves the store unchanged.
        editor.commit();
    }

    /**
     * The mail client's own settings (session cookies, sid, SSO address, device id), kept in the
     * "selrovel_sdk" preferences of the app; a missing key gives null.
     */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences("selrovel_sdk", Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * Stores the value under the key in the mail client's settings; null removes the key.
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("selrovel_sdk", Context.MODE_PRIVATE).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }

    /**
     * A flag of the mail client kept in the app's default preferences (where the client writes
     * selrovel_sdk_logined); false when missing.
     */
    public static boolean getBoolean(Context context, String key) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }
}
