/*
 * Symmetric encryption of short texts the SDK hands to the engine (meeting passwords):
 * toBase64QES encrypts with AES (ECB, PKCS5 padding; the key is the first 16 bytes of the key
 * text's UTF-8, zero-padded) and returns Base64 without line breaks; null when it fails.
 */
package com.yuntongxun.ecsdk.core.platformtools;

import android.util.Base64;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Cryptos {

    private static final String TAG = ECLogger.getLogger(Cryptos.class);

    public static String toBase64QES(String key, String text) {
        if (key == null || text == null) {
            return null;
        }
        try {
            byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e, "get Exception on toBase64QES");
            return null;
        }
    }
}
