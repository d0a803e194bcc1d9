/*
 * Serves two unrelated roles, chosen by kind. With kind 1, array is expected to hold an int[] ring
 * buffer, and get reads it in insertion order. With kind 0, the same fields hold a picture path,
 * width, height and error for toString. The fields are public and the no-argument constructor sets
 * none of them, so the caller fills them in.
 */
package app.core;

import java.io.Serializable;

public final class CircularBuffer {
    /**
     * In the ring role this is the ring length; in picture mode it holds the width.
     */
    public int capacity;
    public int head;
    public int size;
    public Serializable array;
    public final int kind;

    /**
     * Sets only kind; capacity, head, size and array keep their defaults until assigned.
     */
    public CircularBuffer() {
        this.kind = 1;
    }

    public CircularBuffer(String path, int capacity, int width, int height) {
        kind = 0;
        this.array = path;
        this.capacity = capacity;
        this.head = width;
        this.size = height;
    }

    public final int get(int index) {
        int cap = capacity;
        if (index >= 0) {
            int size = this.size;
            // Valid indexes run up to min(size, capacity). Before the ring wraps, an index maps
            // straight to the array. After it wraps, reading starts at head. For example, cap 4,
            // size 6, head 2 and index 1 give (2+1+4)%4 = 3.
            if (index < (size < cap ? size : cap)) {
                // 写满后按环形从 head 开始读取
                return ((int[]) array)[size >= cap
                        ? (head + index + cap) % cap : index
                ];
            }
        }
        // The message reports the number of stored elements, capped at the capacity.
        int current = this.size;
        throw new ArrayIndexOutOfBoundsException("cache max size is " + cap + ",current size is "
                + (current < cap ? current : cap) + ",index is " + index);
    }

    @Override
    public final String toString() {
        // Only kind 0 gets the picture-options text, with capacity, head and size printed as
        // width, height and error.
        int k = kind;
        switch (k) {
            case 0:
                return new StringBuilder("ZoomedPictureOptions{path='").append((String) array)
                        .append("', width=").append(capacity).append(", height=").append(head)
                        .append(", error=").append(size).append('}').toString();
            default:
                return super.toString();
        }
    }
}
