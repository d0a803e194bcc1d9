/*
 * Cipher helpers: the initialisation vector made from a text, as long as the cipher's block.
 */
package app.core;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;

public final class CipherUtils {

    private CipherUtils() {
    }

    /** The text's UTF-8 bytes cut or zero-padded to the cipher's block size. */
    public static byte[] generateIv(Cipher cipher, String iv) {
        return Arrays.copyOf(iv.getBytes(StandardCharsets.UTF_8), cipher.getBlockSize());
    }
}
