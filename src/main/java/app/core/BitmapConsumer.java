/*
 * A bitmap pool as the bitmap factories use it (Fresco's pool contract): get hands out a bitmap of
 * at least the given byte size, release takes one back. Being a ResourceReleaser, the pool can be
 * given to CloseableReference.create so that closing the reference returns the bitmap.
 */
package app.core;

import com.facebook.common.references.ResourceReleaser;

public interface BitmapConsumer extends ResourceReleaser {
    Object get(int size);

    @Override
    void release(Object value);
}
