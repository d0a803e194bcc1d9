/*
 * Keeps a global singly linked free list of BufferSegment objects for reuse. recycle pushes an
 * unlinked, unshared segment onto the head, and obtain pops the head or allocates a new segment
 * when the list is empty. Both lock on the class.
 */
package app.core;

public final class ObjectPool {

    public static BufferSegment sPool;
    public static long sPoolSize;


    public static void recycle(BufferSegment bufferSegment) {
        if (bufferSegment.next != null || bufferSegment.prev != null) {
            throw new IllegalArgumentException();
        } else if (!bufferSegment.shared) {
            synchronized (ObjectPool.class) {
                long newSize = sPoolSize + 8192L;
                // The counter grows by 8192 for each pooled segment, so at most eight are kept
                // (65536 / 8192); extra segments are simply not pooled.
                if (newSize <= 65536L) {
                    sPoolSize = newSize;
                    bufferSegment.next = sPool;
                    bufferSegment.limit = 0;
                    bufferSegment.pos = 0;
                    sPool = bufferSegment;
                }
            }
        }
    }

    public static BufferSegment obtain() {
        synchronized (ObjectPool.class) {
            if (sPool != null) {
                BufferSegment segment = sPool;
                sPool = segment.next;
                segment.next = null;
                sPoolSize -= 8192L;
                return segment;
            }
        }
        return new BufferSegment();
    }
}
