/*
 * Holds settings for public-key encryption: the key update URL, preference key names for the
 * stored version, Base64 key and update time, the delay before a key request, and a default key
 * with its version.
 */
package app.core;

public final class CommEncryptConfig {
    public String urlUpdateRsaPublicKey;
    public String SP_KEY_VERSION;
    public String SP_KEY_BASE64;
    public String SP_KEY_UPDATE_TIME;
    public long requestPubKeyDelayTime;
    public String defaultPublicKey;
    public String defaultPublicKeyVersion;

    @Override
    public final String toString() {
        // Prints every field, including the default public key.
        return "CommEncryptConfig{urlUpdateRsaPublicKey='" + this.urlUpdateRsaPublicKey + '\'' + ", SP_KEY_VERSION='" + this.SP_KEY_VERSION + '\'' + ", SP_KEY_BASE64='" + this.SP_KEY_BASE64 + '\'' + ", SP_KEY_UPDATE_TIME='" + this.SP_KEY_UPDATE_TIME + '\'' + ", requestPubKeyDelayTime=" + this.requestPubKeyDelayTime + ", defaultPublicKey='" + this.defaultPublicKey + '\'' + ", defaultPublicKeyVersion='" + this.defaultPublicKeyVersion + '\'' + '}';
    }
}
