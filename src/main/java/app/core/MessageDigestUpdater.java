/*
 * Stateless, so the single INSTANCE can be shared; calling a leaves the passed MessageDigest
 * exactly as it was.
 */
package app.core;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;


/**
 * Key that adds nothing to the digest.
 */
public final class MessageDigestUpdater implements Key {
    public static final MessageDigestUpdater INSTANCE = new MessageDigestUpdater();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
