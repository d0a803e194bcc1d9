/*
 * Encrypts a file before it is sent as an encrypted attachment (PreStartActivity): the source is
 * streamed through AES (CBC, PKCS5 padding, the zero IV of AesEncryptor) under the file key the
 * server handed out, and written as toDir + fileName. The cipher follows the app's other AES helper
 * (Encryptor); false when the key is not 16, 24 or 32 bytes, or reading/writing fails.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class FileEncryptor {

    private FileEncryptor() {
    }

    public static boolean encryptFile(String sourcePath, String toDir, String fileName, String key) {
        if (sourcePath == null || toDir == null || fileName == null || key == null) {
            return false;
        }
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        if (keyBytes.length != 16 && keyBytes.length != 24 && keyBytes.length != 32) {
            return false;
        }
        File source = new File(sourcePath);
        if (!source.isFile()) {
            return false;
        }
        File dir = new File(toDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        File target = new File(dir, fileName);
        try {
            Cipher cipher = Cipher.getInstance(AesEncryptor.CIPHER_KEY);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, AesEncryptor.MODE_AES),
                    new IvParameterSpec(AesEncryptor.PARAM_KEY.getBytes(StandardCharsets.UTF_8)));
            try (InputStream in = new FileInputStream(source);
                 OutputStream out = new CipherOutputStream(new FileOutputStream(target), cipher)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return true;
        } catch (Exception e) {
            target.delete();
            return false;
        }
    }
}
