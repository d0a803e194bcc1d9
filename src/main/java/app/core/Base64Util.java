/*
 * Base64 as the app's messages and requests use it: encode gives the standard alphabet with
 * padding and no line breaks; decode takes that form (also with line breaks or the URL-safe
 * alphabet) and gives an empty array for null or text that is not Base64.
 */
package app.core;

import android.util.Base64;

public final class Base64Util {

    private Base64Util() {
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        if (text == null || text.isEmpty()) {
            return new byte[0];
        }
        try {
            return Base64.decode(text.replace('-', '+').replace('_', '/'), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }
}
