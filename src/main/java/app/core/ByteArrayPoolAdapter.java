/*
 * Describes byte arrays to a pool: an array's size is its length, new arrays are allocated at the
 * requested size, getCount is fixed at 1, and the tag is ByteArrayPool.
 */
package app.core;

public final class ByteArrayPoolAdapter implements ItemTypeDescriptor<byte[]> {
    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public int indexOf(Object obj) {
        return ((byte[]) obj).length;
    }

    @Override
    public String getTag() {
        return "ByteArrayPool";
    }

    @Override
    public Object newArray(int i) {
        return new byte[i];
    }
}
