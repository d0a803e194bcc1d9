/*
 * A size-bounded bitmap store. release (taking a bitmap back) drops bitmaps larger than maxSize, registers reusable ones in a
 * FixedSizePool through a membership set and size-keyed buckets kept in recency order, and adds
 * each accepted bitmap's byte size to currentSize. get hands out what the pool returns for the
 * requested format and subtracts its size, or otherwise creates a new bitmap. Three separate locks
 * guard the set, the buckets and the size count.
 */
package app.core;

import android.graphics.Bitmap;
import com.facebook.imagepipeline.memory.BucketMap;

import java.util.HashSet;
import java.util.LinkedList;

public final class BitmapCache implements BitmapConsumer {
    public final FixedSizePool pool = new FixedSizePool(3);
    public final int maxSize;
    public int currentSize;
    public final BitmapPoolTracker sizeTracker;

    public BitmapCache(int maxSize, NoOpBitmapPoolTracker sizeTracker) {
        this.maxSize = maxSize;
        this.sizeTracker = sizeTracker;
    }

    @Override
    public final void release(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        int bitmapSize = BitmapSizeUtil.getSizeInBytes(bitmap);
        // Oversized bitmaps are dropped before touching the pool or the count; for example, with
        // maxSize 4 MB a 6 MB bitmap is ignored.
        if (bitmapSize > this.maxSize) {
            return;
        }
        // The result of getClass is unused, so the call only throws if the tracker is null.
        this.sizeTracker.getClass();
        FixedSizePool pool = this.pool;
        if (FixedSizePool.isReusable(bitmap)) {
            boolean added;
            // The set stops the same bitmap instance from being queued twice, and only a first add
            // reaches the buckets.
            synchronized (pool) {
                added = ((HashSet) pool.currentItems).add(bitmap);
            }
            if (added) {
                BucketMap bucketMap = (BucketMap) pool.bucketMap;
                int key = BitmapSizeUtil.getSizeInBytes(bitmap);
                synchronized (bucketMap) {
                    // Each bucket holds bitmaps of one byte size, and a new bucket starts unlinked
                    // with an empty list.
                    BucketMap.Bucket bucket = (BucketMap.Bucket) bucketMap.buckets.get(key);
                    if (bucket == null) {
                        LinkedList values = new LinkedList<>();
                        bucket = new BucketMap.Bucket<>(0);
                        bucket.prev = null;
                        bucket.key = key;
                        bucket.values = values;
                        bucket.next = null;
                        bucketMap.buckets.put(key, bucket);
                    }
                    // Appending at the tail keeps a bucket's bitmaps in arrival order.
                    bucket.values.addLast(bitmap);
                    // move the bucket to the front of the recency list
                    if (bucketMap.head != bucket) {
                        // The bucket is detached before being relinked at the head, so it never
                        // sits in two places in the list.
                        bucketMap.unlink(bucket);
                        BucketMap.Bucket head = bucketMap.head;
                        // With an empty list, this bucket becomes both head and tail.
                        if (head == null) {
                            bucketMap.head = bucket;
                            bucketMap.tail = bucket;
                        } else {
                            bucket.next = head;
                            head.prev = bucket;
                            bucketMap.head = bucket;
                        }
                    }
                }
            }
        }
        // The count is updated under the cache's own lock, apart from the pool and bucket locks
        // taken above.
        synchronized (this) {
            this.currentSize += bitmapSize;
        }
    }

    @Override
    public final synchronized Object get(int format) {
        Bitmap bitmapFromPool;
        if (this.currentSize > this.maxSize) {
            // get is already synchronized on this, so this inner lock is reentrant and never
            // blocks.
            synchronized (this) {
                while (this.currentSize > this.maxSize && (bitmapFromPool = (Bitmap) this.pool.pop()) != null) {
                    int bitmapSize = BitmapSizeUtil.getSizeInBytes(bitmapFromPool);
                    this.currentSize -= bitmapSize;
                    this.sizeTracker.getClass();
                }
            }
        }
        Bitmap bitmap = this.pool.get(format);
        if (bitmap != null) {
            int bitmapSize2 = BitmapSizeUtil.getSizeInBytes(bitmap);
            // Whatever the pool returns is removed from the count before it is handed out.
            this.currentSize -= bitmapSize2;
            this.sizeTracker.getClass();
            return bitmap;
        }
        this.sizeTracker.getClass();
        return Bitmap.createBitmap(1, format, Bitmap.Config.ALPHA_8);
    }
}
