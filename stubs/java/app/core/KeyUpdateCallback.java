/*
 * Stand-in of a callback inside Tencent's location SDK (shrunk package c.t.m.g; the SDK is not
 * served), under the name the app's copy EncryptedByteTransformer uses. Kind 21 hands a public key
 * that was loaded from preferences or fetched from the server to the owner transformer's
 * CryptoClient.
 */
package app.core;

public final class KeyUpdateCallback {
    public final Object owner;
    public final int kind;

    public KeyUpdateCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * version and the key's X.509 bytes; an owner that is no EncryptedByteTransformer is left
     * alone.
     */
    public void onKeyLoaded(String version, byte[] keyBytes) {
        if (kind == 21 && owner instanceof EncryptedByteTransformer) {
            ((EncryptedByteTransformer) owner).client.updateKey(version, keyBytes);
        }
    }
}
