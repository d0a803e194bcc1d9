/*
 * Static SharedPreferences helpers. getPrefs picks a named store and caches the "LocationSDK"
 * store once, while getValue and putValue dispatch on the runtime type of the default or the
 * value. putEncryptedString stores strings as Base64 text of AesUtil output through putValue, and
 * getEncryptedString reads through getValue, decodes and decrypts, then blanks the key whenever
 * the result is empty.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {
	public static volatile SharedPreferences locationPrefs;

	/**
	 * Synchronized so concurrent first calls create the cached store only once; mode 0 is
	 * MODE_PRIVATE.
	 */
	public static synchronized SharedPreferences getLocationPrefs() {
		if (locationPrefs == null) {
			locationPrefs = BitTables.getContext().getSharedPreferences("LocationSDK", 0);
		}
		return locationPrefs;
	}

	public static SharedPreferences getPrefs(String prefsName) {

		// The location store always comes from the cache, whatever the package name.
		if ("LocationSDK".equals(prefsName)) {
			return getLocationPrefs();
		}

		int mode;

		// 在手机QQ进程中使用多进程模式
		if ("com.tencent.mobileqq".equals(BitTables.getContext().getPackageName())) {
			mode = Context.MODE_MULTI_PROCESS;
		} else {
			mode = Context.MODE_PRIVATE;
		}


		return BitTables.getContext().getSharedPreferences(prefsName, mode);
	}

    /**
     * The default's type selects the getter, so 5 leads to getInt. A null or unsupported default,
     * such as a Double, returns null without reading, as does null prefs.
     */
    public static Object getValue(SharedPreferences prefs, String key, Object defaultVal) {
        if (prefs == null) return null;
        Object ret = null;
        if (defaultVal instanceof String) {
            ret = prefs.getString(key, (String) defaultVal);
        } else if (defaultVal instanceof Integer) {
            ret = prefs.getInt(key, (Integer) defaultVal);
        } else if (defaultVal instanceof Boolean) {
            ret = prefs.getBoolean(key, (Boolean) defaultVal);
        } else if (defaultVal instanceof Float) {
            ret = prefs.getFloat(key, (Float) defaultVal);
        } else if (defaultVal instanceof Long) {
            ret = prefs.getLong(key, (Long) defaultVal);
        }
        return ret;
    }


    public static String getEncryptedString(SharedPreferences prefs, String key) {
        // Reads with a default of "", so a missing key returns an empty string straight away.
        String ret = (String) getValue(prefs, key, "");
        if (AppUtils2.isEmptyString(ret)) {
            return "";
        }
        try {
            // The first 16 decoded bytes are copied out and passed to AesUtil.crypt with the
            // offset and length of the rest. Fewer than 16 bytes make arraycopy throw, and the
            // catch turns that into "".
            byte[] data = Base64Util.decode(ret);
            // 前16字节单独取出，其余部分解密
            byte[] iv = new byte[16];
            System.arraycopy(data, 0, iv, 0, 16);
            byte[] plain = AesUtil.crypt(data, 16, data.length - 16, iv, iv, 2);
            ret = new String(plain, "UTF-8");
        } catch (Throwable e) {
            LogUtil.error("Encrypt2Util", "dec aes base64 error.", e);
            ret = "";
        }
        // Empty or undecodable values are overwritten with "", so a bad entry is not decoded again
        // on later reads.
        if (AppUtils2.isEmptyString(ret)) {
            putValue(prefs, key, "");
        }
        return AppUtils2.isEmptyString(ret) ? "" : ret;
    }

    /**
     * Null prefs is a no-op and apply() writes asynchronously. Other types are stored via
     * toString(), which throws NullPointerException for a null val.
     */
    public static void putValue(SharedPreferences prefs, String key, Object val) {
        if (prefs == null) return;
        SharedPreferences.Editor editor = prefs.edit();
        if (val instanceof String) {
            editor.putString(key, (String) val);
        } else if (val instanceof Integer) {
            editor.putInt(key, (Integer) val);
        } else if (val instanceof Boolean) {
            editor.putBoolean(key, (Boolean) val);
        } else if (val instanceof Float) {
            editor.putFloat(key, (Float) val);
        } else if (val instanceof Long) {
            editor.putLong(key, (Long) val);
        } else {
            editor.putString(key, val.toString());
        }
        editor.apply();
    }

    public static void putEncryptedString(SharedPreferences prefs, String key, String val) {
        try {
            // Any encoding failure, including a null val, is logged and "" is stored instead.
            val = Base64Util.encode(AesUtil.encrypt(val.getBytes("UTF-8")));
        } catch (Throwable e) {
            LogUtil.error("Encrypt2Util", "enc aes base64 error.", e);
            val = "";
        }
        putValue(prefs, key, val);
    }

	/**
	 * Writes a Long into the "LocationSDK" store through putValue.
	 */
	public static void putLongValue(String key, final Long value) {
        PrefsHelper.putValue(getPrefs("LocationSDK"), key, value);
    }
}
