/*
 * Fixed-size byte chunk linked into a circular doubly linked list. The readable bytes lie between
 * pos and limit. Several segments may share one array; owner and shared guard writeTo so bytes
 * another segment can read are never moved or overwritten.
 */
package app.core;

public final class BufferSegment {
    public final byte[] data;
    public final boolean owner;
    public boolean shared;
    public BufferSegment next;
    public BufferSegment prev;
    public int pos;
    public int limit;

    public BufferSegment() {
        // The capacity is 8192 bytes, and the bounds checks in writeTo assume it.
        data = new byte[8192];
        owner = true;
        shared = false;
    }

    /**
     * A view over another segment's array. Because owner is false, writeTo refuses it as a
     * destination.
     */
    public BufferSegment(byte[] data, int pos, int limit) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        shared = true;
        owner = false;
    }

    /**
     * Unlinks this segment and returns its successor, or null when it was the only element (next
     * == this). It must be linked first, or prev and next are null.
     */
    public final BufferSegment pop() {
        BufferSegment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    /**
     * Inserts the segment directly after this one in the ring.
     */
    public final void push(BufferSegment segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
    }

    /**
     * Marks this segment shared too, so writeTo will not compact its bytes under the new view.
     */
    public final BufferSegment sharedCopy() {
        shared = true;
        return new BufferSegment(data, pos, limit);
    }

    /**
     * Appends i bytes from this segment's head to the destination's tail. When the tail lacks
     * room, unshared bytes are shifted to index 0. For example, limit 8000, pos 500 and i 300
     * shift 7500 bytes and then write at 7500. With pos 100 instead, 8200 exceeds 8192 and it
     * throws.
     */
    public final void writeTo(BufferSegment segment, int i) {
        if (!segment.owner)
            throw new IllegalArgumentException();
        if (segment.limit + i > 8192) {
            if (segment.shared) {
                throw new IllegalArgumentException();
            } else if ((segment.limit + i) - segment.pos > 8192) {
                throw new IllegalArgumentException();
            } else {
                System.arraycopy(segment.data, segment.pos, segment.data, 0, segment.limit - segment.pos);
                segment.limit = segment.limit - segment.pos;
                segment.pos = 0;
            }
        }
        System.arraycopy(data, pos, segment.data, segment.limit, i);
        segment.limit = segment.limit + i;
        pos = i + pos;
    }
}
