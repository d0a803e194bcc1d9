/*
 * Computes the lowercase hex MD5 of a string's UTF-8 bytes, a 32-character result; null input
 * returns null.
 */
package app.core;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    private static final char[] hexDigits = {
            '0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e',
            'f'};

    public static String md5(String data) {
        if (data == null) {
            return null;
        }

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");

            byte[] inputData;
            inputData = new byte[0];
            try {
                inputData = data.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            messageDigest.update(inputData);

            byte[] bytes = messageDigest.digest();
            char[] chars = new char[bytes.length * 2];

            int i = 0;
            for (byte b : bytes) {
                // Each byte becomes two digits, high nibble first; masking with 0xf drops sign
                // extension, so byte 0xAB (-85) gives "a" then "b".
                chars[i++] = hexDigits[b >>> 4 & 0xf];
                chars[i++] = hexDigits[b & 0xf];
            }

            return new String(chars);
        } catch (NoSuchAlgorithmException e) {
            // Returns null if the platform has no MD5 digest.
            return null;
        }
    }
}
