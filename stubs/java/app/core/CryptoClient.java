/*
 * Stand-in of the request encryptor inside Tencent's location SDK (shrunk package c.t.m.g; the SDK
 * is not served), under the name the app's copy EncryptedByteTransformer uses. It holds the
 * server's RSA public key and its version: init parses the Base64 key into callback (the kind 9
 * RedPacketCallback, which RSA-encrypts under its lock), updateKey swaps in a newer key, and
 * encrypt seals data with a 16-byte AES key that travels RSA-encrypted in front of it.
 */
package app.core;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoClient {
    /** Kind 9 RedPacketCallback; its secondary holds the parsed PublicKey. */
    public RedPacketCallback callback;
    /** Tag for the log lines. */
    public String label;
    public String publicKeyVersion;
    /** X.509 public key, Base64. */
    public String publicKey;

    /**
     * Parses publicKey into callback; a key that can't be parsed leaves the client without one,
     * and encrypt then returns null.
     */
    public void init() {
        synchronized (this) {
            try {
                byte[] keyBytes = Base64Codec3.decodeToBytes(publicKey);
                callback.secondary = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            } catch (Exception e) {
                callback.secondary = null;
                Log.e("CryptoClient" + label, "init public key error.", e);
            }
        }
    }

    /**
     * Replaces the key with a newer one (X.509 bytes) and its version; empty values are ignored.
     */
    public void updateKey(String version, byte[] keyBytes) {
        if (version == null || version.isEmpty() || keyBytes == null || keyBytes.length == 0) {
            return;
        }
        synchronized (this) {
            publicKeyVersion = version;
            publicKey = Base64Codec3.encode(keyBytes);
            init();
        }
    }

    /**
     * Output: 1 byte version length, the version, 2 bytes RSA block length, the RSA-encrypted
     * aesKey, then the data (gzipped first when gzip is true) AES/CBC-encrypted with aesKey, which
     * also serves as IV. Returns null without a key or when encryption fails.
     */
    public byte[] encrypt(byte[] data, byte[] aesKey, boolean gzip) {
        if (data == null || aesKey == null || aesKey.length != 16) {
            return null;
        }
        String version;
        synchronized (this) {
            if (callback.secondary == null) {
                return null;
            }
            version = publicKeyVersion == null ? "" : publicKeyVersion;
        }
        try {
            byte[] plain = data;
            if (gzip) {
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                GZIPOutputStream gz = new GZIPOutputStream(zipped);
                gz.write(data);
                gz.close();
                plain = zipped.toByteArray();
            }
            ByteArrayOutputStream sealedKey = new ByteArrayOutputStream();
            callback.encryptRsa(sealedKey, aesKey);
            if (sealedKey.size() == 0) {
                return null;
            }
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(aesKey));
            byte[] body = aes.doFinal(plain);
            byte[] ver = version.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(ver.length);
            out.write(ver);
            out.write(sealedKey.size() >> 8);
            out.write(sealedKey.size() & 0xff);
            sealedKey.writeTo(out);
            out.write(body);
            return out.toByteArray();
        } catch (Exception e) {
            Log.e("CryptoClient" + label, "encrypt error.", e);
            return null;
        }
    }
}
