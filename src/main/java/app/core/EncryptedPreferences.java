/*
 * Stores and reads string values in the app's default shared preferences in encrypted form. Values
 * are encrypted with triple-DES through AppUtils2 and kept as Base64 text, under a key derived
 * from the package name. Both entry points are synchronized on the class, so reads and writes do
 * not interleave. Failures are swallowed: a failed decrypt returns null, a failed encrypt writes
 * null, and either case reports the preference key.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public final class EncryptedPreferences {
    public static String cachedKey;

    // 获取app key
    public static String getAppKey(Context context) {
        // The app key is built once and cached in a static, so later calls never touch the
        // context.
        if (TextUtils.isEmpty(cachedKey)) {
            String packageName = "";
            try {
                packageName = context.getApplicationContext().getPackageName();
            } catch (Throwable th) {
                // If the package name can't be read, the error goes to the shared throwable
                // handler and the key is built without the package name.
                Preconditions2.handleThrowable(th);
            }
            StringBuilder sb = new StringBuilder();
            sb.append(packageName);
            sb.append("0000000000000000000000000000");
            // The padding guarantees at least 24 characters, so substring never throws. A
            // 12-character package name keeps all 12 characters plus 12 filler characters; a
            // 30-character name is cut to its first 24.
            cachedKey = sb.toString().substring(0, 24);
        }
        return cachedKey;
    }

    public static synchronized String getEncryptedString(Context context, String key, String str, ReportContext reporter) {
        String str2;
        SharedPreferences defaultSharedPreferences;
        String str3 = null;
        try {
            defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // The default str is returned when the key is missing, and it then goes through
            // decryption like a stored value.
            str2 = defaultSharedPreferences.getString(key, str);
            if (!TextUtils.isEmpty(str2)) {
                String appKey = getAppKey(context);
                try {
                    // Any decode or decrypt failure leaves str3 null instead of propagating.
                    str3 = new String(AppUtils2.decryptDesede(appKey, key, Base64Codec2.decode(str2)));
                } catch (Exception unused) {
                }
            }
            // A non-empty stored value that yields no plaintext is reported with its key and
            // ciphertext, and null is returned.
            if (!TextUtils.isEmpty(str2) && TextUtils.isEmpty(str3)) {
                StringBuilder sb = new StringBuilder();
                sb.append(key);
                sb.append(",");
                sb.append(str2);
                ErrorReporter.report(reporter, "cp", "TriDesEncryptError", sb.toString());
            }
        } catch (Exception e) {
            Preconditions2.handleThrowable(e);
        }
        return str3;
    }

    public static synchronized void putEncryptedString(Context context, String key, String str, ReportContext reporter) {
        String str2 = null;
        try {
            String appKey = getAppKey(context);
            try {
                // Any failure here, including a null str whose getBytes throws, leaves str2 null.
                str2 = Base64Codec2.encode(AppUtils2.encryptDesede(appKey, key, str.getBytes()));
            } catch (Exception unused) {
            }
            if (!TextUtils.isEmpty(str) && TextUtils.isEmpty(str2)) {
                // only the key is reported, never the plain value
                StringBuilder sb = new StringBuilder();
                sb.append(key);
                ErrorReporter.report(reporter, "cp", "TriDesDecryptError", sb.toString());
            }
            // This runs even after an encryption failure, so the key is then written with null.
            // apply saves to disk asynchronously.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, str2).apply();
        } catch (Throwable th) {
            Preconditions2.handleThrowable(th);
        }
    }
}
