/*
 * Encrypts a text with AES (CBC, PKCS5 padding, zero IV) under a 16-byte key and gives it as
 * Base64, as the QR code contents are carried; null when the key or the cipher fails.
 */
package app.core;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Encryptor {

    private Encryptor() {
    }

    public static String encrypt(String plainText, String key) {
        if (plainText == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(AesEncryptor.CIPHER_KEY);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), AesEncryptor.MODE_AES),
                    new IvParameterSpec(AesEncryptor.PARAM_KEY.getBytes(StandardCharsets.UTF_8)));
            return Base64Util.encode(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }
}
