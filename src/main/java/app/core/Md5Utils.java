/*
 * Computes an uppercase hex MD5 digest of a string, using one static MessageDigest that is created
 * on first use. When the algorithm cannot be obtained, it returns an empty string.
 */
package app.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    /**
     * Shared across all calls and created only once; the calls depend on digest() resetting it
     * between uses.
     */
    private static MessageDigest digest = null;

    public static synchronized String md5(String s) {
        if (digest == null) {
            try {
                digest = java.security.MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        // Stays empty when no MessageDigest could be created, so callers get "" instead of an
        // exception.
        String value = "";
        if (digest != null) {
            // getBytes with no argument uses the platform default charset, so the same text can
            // hash differently under different defaults.
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF stops sign extension. For example, byte -1 becomes 255 and
                // prints as "ff" rather than "ffffffff".
                String shaHex = Integer.toHexString(messageDigest[i] & 0xFF);
                // Pads single-digit values so every byte takes exactly two characters. For
                // example, 0x0a becomes "0a", and the 16 MD5 bytes give 32 characters.
                if (shaHex.length() == 1) {
                    hexString.append("0").append(shaHex);
                } else {
                    hexString.append(shaHex);
                }
                if (i < messageDigest.length - 1) {
                    hexString.append("");
                }
            }
            value = hexString.toString();
        }

        // Uppercasing gives results such as "0AFF..." instead of "0aff...".
        return value.toUpperCase();

    }

}
