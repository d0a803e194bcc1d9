/*
 * Resource that wraps a byte array. It reports the array's length as its size and does nothing
 * when recycled.
 */
package app.core;

import com.bumptech.glide.load.engine.Resource;

public final class BytesResource implements Resource<byte[]> {
    public final byte[] bytes;

    public BytesResource(byte[] bytes) {
        // Rejects a null array in the constructor, so get and getSize can read bytes without a
        // null check.
        AppUtils.checkNotNullWithMessage(bytes, "Argument must not be null");
        this.bytes = bytes;
    }

    @Override
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public final byte[] get() {
        return this.bytes;
    }

    @Override
    public final int getSize() {
        return this.bytes.length;
    }

    @Override
    public final void recycle() {
    }
}
