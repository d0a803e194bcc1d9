/*
 * Describes int arrays to an array pool: it gives the tag, creates arrays of a given length, and
 * measures an array by its length.
 */
package app.core;

public final class IntArrayPoolConfig implements ItemTypeDescriptor<int[]> {
    @Override
    public final int getCount() {
        return 4;
    }

    @Override
    public final int indexOf(Object array) {
        int[] values = (int[]) array;
        return values.length;
    }

    @Override
    public final String getTag() {
        return "IntegerArrayPool";
    }

    @Override
    public final Object newArray(int length) {
        return new int[length];
    }
}
