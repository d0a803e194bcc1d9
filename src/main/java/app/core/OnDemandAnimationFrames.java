/*
 * Serves animation frames one at a time from an AnimationBackend that is obtained lazily instead
 * of being prepared ahead. The constructor reads the intrinsic size from the animation source and
 * derives a per-frame delay. getBackend either reclaims a backend parked in the shared
 * ImageSpec.CACHE under cacheKey or builds a new one, and setSize and loadBitmap both go through
 * it. recycle and onStop park the backend in that cache and drop the local reference, so a later
 * instance with the same key can reuse it.
 */
package app.core;

import android.graphics.Bitmap;
import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.common.references.CloseableReference;

import com.facebook.fresco.animation.bitmap.preparation.ondemandanimation.FrameResult;
import com.facebook.fresco.animation.bitmap.preparation.ondemandanimation.a;
import com.facebook.fresco.animation.bitmap.preparation.ondemandanimation.b;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.NoWhenBranchMatchedException;

public final class OnDemandAnimationFrames implements BitmapSource2 {

    public final ImageSpec cache;
    public final String cacheKey;
    public final BitmapPool bitmapPool;
    public final DatabaseHolder animationInfo;
    public AnimationBackend backend;

    /**
     * Milliseconds per frame, never below 1; currentDelay starts out equal to it.
     */
    public final int frameDelay;

    public final int height;
    public final int width;
    public int currentDelay;

    public final boolean preserveAspectRatio;
    public final RangeValueAdapter sizeTracker;

    public OnDemandAnimationFrames(String cacheKey, DatabaseHolder animationInfo, BitmapPool bitmapPool, ImageSpec spec, boolean isRTL) {
        this.animationInfo = animationInfo;
        this.bitmapPool = bitmapPool;
        this.cache = spec;
        this.preserveAspectRatio = isRTL;
        // Without a key, this object's hash code becomes the key, so only a lookup with that same
        // string can reclaim a backend recycled by this instance.
        this.cacheKey = cacheKey == null ? Integer.toString(this.hashCode()) : cacheKey;
        width = ((AnimatedGifRenderer) animationInfo.source).animationCache.getWidth();
        height = ((AnimatedGifRenderer) animationInfo.source).animationCache.getHeight();
        // One second is divided by duration over frame rate: a duration of 2000 and a frame rate
        // of 20 gives 1000 / 100 = 10 ms, and results under 1 are raised to 1 on the next line.
        long delay = TimeUnit.SECONDS.toMillis(1L) / (animationInfo.getDuration() / animationInfo.getFrameRate());
        frameDelay = (int)(delay >= 1L ? delay : 1L);

        this.currentDelay = this.frameDelay;
        this.sizeTracker = new RangeValueAdapter(this);
    }

    @Override
    public final void configure(FramePreparer bitmapFramePreparer, ImageCache imageCache, ResourceCache resourceCache, int renderLevel) {
        // Frames are loaded on demand, so there is nothing to prepare here.
    }

    @Override
    public final void setSize(int w, int h) {
        // Any non-positive requested or intrinsic dimension returns before getBackend is reached,
        // so no backend is created or reclaimed.
        if (w <= 0 || h <= 0 || width <= 0 || height <= 0) {
            return;
        }

        ScaledSize res = getScaledSize(w, h);
        AnimationBackend mBackend = getBackend();
        if (mBackend != null) {
            int scaledWidth = res.width;
            mBackend.prepare(scaledWidth, res.height, new PrepareOptions(1));
        }
    }

    @Override
    public final CloseableReference<Bitmap> loadBitmap(int frameNumber, int targetWidth, int targetHeight) {
        ScaledSize scaledSize = getScaledSize(targetWidth, targetHeight);
        FrameResult framePair;
        CloseableReference<Bitmap> bitmapRef;

        // This call may create or reclaim the backend. A null backend or a null frame result makes
        // the method return null.
        AnimationBackend mBackend = getBackend();
        if (mBackend != null) {
            framePair = mBackend.getFrame(frameNumber, scaledSize.width, scaledSize.height);
        } else {
            framePair = null;
        }

        if (framePair != null) {
            AtomicInteger counter = a.a_5;
            // Register the animation once, then count the frame by its result type
            RangeValueAdapter animation = this.sizeTracker;
            ConcurrentHashMap<?, Integer> animations = a.d;
            // The first frame for this sizeTracker stores 20% of its value, truncated, in a.d, so
            // a value of 50 stores 10. Later frames leave the entry alone.
            if (!animations.containsKey(animation)) {
                a.d.put(animation, (int) (animation.value * 0.2F));
            }
            // Ordinals 0, 1 and 2 each bump a separate counter on class a. Any other ordinal
            // throws NoWhenBranchMatchedException before the bitmap is returned.
            int ordinal = framePair.b.ordinal();
            if (ordinal == 0) {
                a.a_5.incrementAndGet();
            } else if (ordinal == 1) {
                a.b.incrementAndGet();
            } else if (ordinal == 2) {
                a.c.incrementAndGet();
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }

        if (framePair != null) {
            bitmapRef = framePair.a_5;
        } else {
            bitmapRef = null;
        }

        return bitmapRef;
    }

    @Override
    public final void recycle() {
        AnimationBackend mBackend = getBackend();
        if (mBackend != null) {
            // The entry is stamped with the current time and replaces any earlier entry under the
            // same key.
            ConcurrentHashMap<String, TimedItem> backends = ImageSpec.CACHE;
            String key = this.cacheKey;
            backends.put(key, new TimedItem(mBackend, new Date()));
        }

        this.backend = null;
    }

    /**
     * With preserveAspectRatio off, or when both requested sides reach the intrinsic size, the
     * intrinsic size is returned. Otherwise the larger requested side, capped at the intrinsic
     * one, is kept and the other follows the ratio. For intrinsic 400x200, a request of 300x100
     * gives 300 and 300 / 2.0 = 150, and a request of 100x500 gives height 200 and width 400.
     */
    public final ScaledSize getScaledSize(int w, int h) {
        int scaledW;
        int scaledH;
        if (preserveAspectRatio) {
            if (!(w >= this.width && h >= this.height)) {
                double aspectRatio = (double)this.width / (double)this.height;
                if (h > w) {
                    scaledH = h > this.height ? this.height : h;
                    scaledW = (int)((double)scaledH * aspectRatio);
                } else {
                    scaledW = w > this.width ? this.width : w;
                    scaledH = (int)((double)scaledW / aspectRatio);
                }
            } else {
                scaledW = this.width;
                scaledH = this.height;
            }
        } else {
            scaledW = this.width;
            scaledH = this.height;
        }

        return new ScaledSize(scaledW, scaledH);
    }

    public final AnimationBackend getBackend() {
        if (this.backend == null) {
            ImageSpec spec = this.cache;
            String key = this.cacheKey;
            BitmapPool pool = this.bitmapPool;
            DatabaseHolder source = this.animationInfo;
            ConcurrentHashMap<String, TimedItem> cache = ImageSpec.CACHE;

            TimedItem item;
            // Lookup and removal share the cache's lock so two instances with the same key cannot
            // both take one parked backend.
            synchronized (cache) {
                item = cache.get(key);
                if (item != null) {
                    cache.remove(key);
                }
            }

            AnimationBackend result;
            if (item != null) {
                // Reuse the backend that was recycled under the same key
                result = item.item;
            } else {
                result = new b(spec.factory, pool, new IndexHolder(spec.width), source, spec.height);
            }

            this.backend = result;
        }

        return this.backend;
    }

    @Override
    public final void onStop() {
        // A backend is forced into existence first, so recycle always has one to park, even if no
        // frame was ever loaded.
        this.getBackend();
        this.recycle();
    }
}
