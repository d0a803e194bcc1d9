/*
 * Shared pool of 64 KiB byte arrays: acquire reuses a pooled array or allocates a new one, and
 * release takes back arrays of exactly that size, keeping at most 32. Reused arrays are not
 * cleared, so they still hold earlier data.
 */
package app.core;

import android.util.Log;

import java.util.ArrayDeque;

 public final class ByteArrayPool3 {
    public static final ByteArrayPool3 INSTANCE = new ByteArrayPool3();
    public final ArrayDeque pool;

    public ByteArrayPool3() {
        pool = new ArrayDeque(0);
    }

    public final byte[] acquire() {
        byte[] buf;
        synchronized(pool) {
            // Only the poll is locked; a new array is allocated outside the lock.
            buf = (byte[]) pool.poll();
        }

        if (buf == null) {
            buf = new byte[65536];
            if (Log.isLoggable("ByteArrayPool", Log.DEBUG)) {
                Log.d("ByteArrayPool", "Created temp bytes");
            }
        }

        return buf;
    }

    public final void release(byte[] bytes) {
        // Arrays of any other length are dropped, so every pooled array has 65536 bytes; once 32
        // are pooled, released arrays are left to the garbage collector.
        if (bytes.length != 65536) {
            return;
        }
        synchronized(pool) {
            if (pool.size() < 32) {
                pool.offer(bytes);
            }
            return;}
    }
}
