/*
 * Stores string values encrypted with AesCipher in the "vkeyid_settings" SharedPreferences file
 * and reads them back decrypted. Both methods do nothing when the context is null or the key is
 * blank. Any exception is swallowed: a failed write is dropped silently and a failed read returns
 * null.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public final class VKeyStore {
    private static final String VKEY_CONFIG_PATH = "vkeyid_settings";

    public static synchronized void putSecureValue(final Context context, final String key, final String value) {
        synchronized (VKeyStore.class) {
            if (TextUtils.isBlank(VKEY_CONFIG_PATH) || TextUtils.isBlank(key)) {
                return;
            }
            if (context == null) {
                return;
            }
            try {
                String encryptStr = AesCipher.encrypt(AesCipher.getSecretKey(), value);
                HashMap<String, String> map = new HashMap<>();
                map.put(key, encryptStr);
                PreferencesUtils.saveMapToPreferences(context, VKEY_CONFIG_PATH, map);
            } catch (Throwable e) {
            }
        }
    }

    public static synchronized String getSecureValue(Context context, String key) {
        if (context == null || TextUtils.isBlank(VKEY_CONFIG_PATH) || TextUtils.isBlank(key)) {
            return null;
        }
        try {
            SharedPreferences preferences = context.getSharedPreferences(VKEY_CONFIG_PATH, 0);
            // A missing key comes back as an empty string, and the blank check then turns it into
            // null instead of trying to decrypt it.
            String value = preferences.getString(key, "");
            if (TextUtils.isBlank(value)) {
                return null;
            }
            return AesCipher.decrypt(AesCipher.getSecretKey(), value);
        } catch (Throwable e) {
        }
        return null;
    }
}
