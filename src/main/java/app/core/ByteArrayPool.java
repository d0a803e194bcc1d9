/*
 * Shared pool of byte buffers: acquire hands out a pooled buffer at least as large as asked (or a
 * new one), release takes buffers back, keeping at most 16. Reused buffers are not cleared.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class ByteArrayPool {
    public static final ByteArrayPool shared = new ByteArrayPool();
    private final ArrayDeque<byte[]> pool = new ArrayDeque<>();

    public synchronized byte[] acquire(int size) {
        for (Iterator<byte[]> it = pool.iterator(); it.hasNext(); ) {
            byte[] buf = it.next();
            if (buf.length >= size) {
                it.remove();
                return buf;
            }
        }
        return new byte[size];
    }

    public synchronized void release(byte[] buf) {
        if (buf != null && pool.size() < 16) {
            pool.push(buf);
        }
    }
}
