/*
 * Encrypts strings with AES in CBC mode with PKCS5 padding. It encodes the UTF-8 plaintext and
 * returns the ciphertext as Base64 text through Base64Util, using key and IV bytes taken from the
 * class constants.
 */
package app.core;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {
    public static final String ALGORITHMSTR = "AES/ECB/PKCS5Padding";
    public static final String AES_KEY = "YOUR_AES_KEY_16B";
    public static final String CHARSET = "utf-8";
    public static final String PARAM_KEY = "0000000000000000";
    public static final String CIPHER_KEY = "AES/CBC/PKCS5Padding";
    public static final String MODE_AES = "AES";
    public static final String KEY = "YOUR_KEY_16BYTES";

    // AES/CBC encryption encoded by Base64Util; returns null on any failure
    public static String encrypt(String plainText) {
        try {
            byte[] bytes = plainText.getBytes(CHARSET);
            // AES needs the AES_KEY bytes (platform default charset) to total 16, 24 or 32, and
            // CBC needs the PARAM_KEY IV to be exactly 16 bytes. If either length is wrong, init
            // throws and the catch returns null.
            SecretKeySpec secretKeySpec = new SecretKeySpec(AES_KEY.getBytes(), MODE_AES);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(PARAM_KEY.getBytes());
            Cipher instance = Cipher.getInstance(CIPHER_KEY);
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance.init(1, secretKeySpec, ivParameterSpec);
            return Base64Util.encode(instance.doFinal(bytes));
        } catch (Exception unused) {
            return null;
        }
    }
}
