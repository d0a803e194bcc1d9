/*
 * Stateless, so the single INSTANCE can be shared; calling a leaves the passed MessageDigest
 * exactly as it was.
 */
package app.core;

import java.security.MessageDigest;

import app.core.a92;

/**
 * Key that adds nothing to the digest.
 */
public final class MessageDigestUpdater implements a92 {
    public static final MessageDigestUpdater INSTANCE = new MessageDigestUpdater();

    @Override
    public final void a(MessageDigest messageDigest) {
    }
}
