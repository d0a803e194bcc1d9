/*
 * DES text cipher of the SDK's stored values (the login account in the system preferences):
 * DES/CBC/PKCS5Padding under the first 8 bytes of the key (also the IV), text as UTF-8, cipher
 * text as Base64 without line breaks. A failure is logged and gives null.
 */
package com.yuntongxun.ecsdk.core.platformtools;

import android.util.Base64;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DES {

    private static final String TAG = ECLogger.getLogger(DES.class);
    private static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";

    public static String encryptDES(String text, String key) {
        if (text == null || key == null) {
            return null;
        }
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e, "encryptDES fail");
            return null;
        }
    }

    public static String decryptDES(String text, String key) {
        if (text == null || key == null) {
            return null;
        }
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e, "decryptDES fail");
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8);
        javax.crypto.SecretKey secretKey = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, secretKey, new IvParameterSpec(keyBytes));
        return cipher;
    }
}
