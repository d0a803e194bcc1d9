/*
 * Cipher helpers of the app: the mail log-in's password encryption with the RSA key the mail
 * server hands out (modulus and public exponent in hex, answer in hex), AES/CBC over a byte range
 * (the RTK correction data, mode as Cipher.ENCRYPT_MODE / DECRYPT_MODE), and bytes as lowercase
 * hex. BaseUiComponent and StubOperation extend it.
 */
package app.core;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    /**
     * The text encrypted with RSA (PKCS#1 padding) under the key of modulus and exponent, both
     * hex, as lowercase hex.
     */
    public static String encrypt(String text, String modulusHex, String exponentHex) throws GeneralSecurityException {
        RSAPublicKeySpec spec = new RSAPublicKeySpec(new BigInteger(modulusHex, 16), new BigInteger(exponentHex, 16));
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(spec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return bytesToHex(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * AES/CBC/PKCS5 over length bytes of data from offset; null when the key, the data or the
     * padding is wrong.
     */
    public static byte[] transform(byte[] data, int offset, int length, byte[] key, byte[] iv, int mode) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data, offset, length);
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }

    /** Two lowercase hex digits per byte: {0x0A, (byte) 0xFF} gives "0aff". */
    public static String bytesToHex(byte[] bytes) {
        return CommonUtils3.bytesToHex(bytes);
    }
}
