/*
 * Derives key bytes from a password and salt with PBKDF2 at a fixed 10000 iterations, using
 * HMAC-SHA256 or HMAC-SHA1.
 */
package app.core;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public abstract class Pbkdf2Util {
    public static byte[] deriveKey(char[] password, byte[] salt, int keyLength, boolean useSha256) {
        try {
            // PBEKeySpec takes keyLength in bits, so 256 gives a 32-byte result.
            PBEKeySpec spec = new PBEKeySpec(password, salt, 10000, keyLength);
            return (useSha256 ? SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256") : SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")).generateSecret(spec).getEncoded();
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            BitPositionTable.log("PBKDF2", "pbkdf exception : " + e.getMessage());
            return new byte[0];
        }
    }
}
