/*
 * Composite digest key made of a string and a nested DigestKey. Two instances are equal only when
 * both parts are equal.
 */
package app.core;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public final class StringAndKey implements DigestKey {
    public final String stringKey;
    public final DigestKey key;

    public StringAndKey(String str, DigestKey key) {
        this.stringKey = str;
        this.key = key;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException {
        // The string's UTF-8 bytes go in before the nested key's bytes, so reversing the order
        // would give a different digest for the same pair.
        messageDigest.update(this.stringKey.getBytes("UTF-8"));
        this.key.updateDigest(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StringAndKey.class != obj.getClass()) {
            return false;
        }
        StringAndKey stringAndKey = (StringAndKey) obj;
        if (!this.stringKey.equals(stringAndKey.stringKey)) {
            return false;
        }
        if (this.key.equals(stringAndKey.key)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the parts as 31 × the string's hash plus the key's hash; a string hashing to 97
        // and a key hashing to 5 give 3012.
        return (this.stringKey.hashCode() * 31) + this.key.hashCode();
    }
}
