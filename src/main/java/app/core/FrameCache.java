/*
 * Describes a frame cache that pairs an image source with a loader from cache entries to image
 * frames, an insertion-ordered set of entries, and an observer constructed around the cache
 * itself. The nested FrameCacheKey identifies one frame of one image source, and its equality and
 * hash depend on both the source and the frame index.
 */
package app.core;

import java.util.LinkedHashSet;

public final class FrameCache {
    public final ImageSource imageSource;
    public final CacheLoader<CacheEntry, ImageFrame> cacheLoader;
    public final LinkedHashSet<CacheEntry> entries;
    public final SubscriptionObserver observer;

    public FrameCache(ImageSource imageSource, CacheLoader cacheLoader) {
        this.imageSource = imageSource;
        this.cacheLoader = cacheLoader;
        // A LinkedHashSet drops entries that are equal by equals/hashCode and iterates in
        // insertion order.
        this.entries = new LinkedHashSet();
        // The observer receives this cache from inside the constructor, after the other three
        // fields are assigned.
        this.observer = new SubscriptionObserver(this);
    }

    public static final class FrameCacheKey implements CacheEntry {
        public final ImageSource imageSource;
        public final int frameIndex;

        public FrameCacheKey(ImageSource imageSource, int frameIndex) {
            this.imageSource = imageSource;
            this.frameIndex = frameIndex;
        }

        @Override
        public final String getUriString() {
            // A frame key has no URI and is never marked cacheable.
            return null;
        }

        @Override
        public final boolean isResultCacheable() {
            return false;
        }

        @Override
        public final boolean equals(Object other) {
            // A key is equal to itself. Any other object, including null or a non-FrameCacheKey,
            // must match in frame index and in source equality.
            if(other != this) {
                if(other instanceof FrameCacheKey) {
                    FrameCacheKey that = (FrameCacheKey) other;
                    if(this.frameIndex == that.frameIndex && this.imageSource.equals(that.imageSource)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Example: a source hash of 2 and frame index 3 give 2*1013+3 = 2029. Large products
            // wrap around silently in int arithmetic.
            return this.imageSource.hashCode() * 1013 + this.frameIndex;
        }

        @Override
        public final String toString() {
            ToStringBuilder.Helper builder = ToStringBuilder.create(this);
            builder.addObject(this.imageSource, "imageCacheKey");
            builder.addInt(this.frameIndex, "frameIndex");
            return builder.toString();
        }
    }
}
