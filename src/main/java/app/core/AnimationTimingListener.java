/*
 * Stores the time from onStart to onFinalImageSet in the drawable's loadTimeMs and invalidates the
 * drawable so it redraws. startTime starts at -1, so a final image with no onStart first stores
 * the current time plus one.
 */
package app.core;

import android.graphics.drawable.Animatable;

public final class AnimationTimingListener extends NoOpControllerListener<Object> {
    public final ScaleType drawable;
    public long startTime;

    public AnimationTimingListener(ScaleType scaleType) {
        this.drawable = scaleType;
        this.startTime = -1L;
    }

    @Override
    public final void onStart(String str) {
        Preconditions.checkNotNull(str, "id");
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public final void onFinalImageSet(String str, Object obj, Animatable animatable) {
        Preconditions.checkNotNull(str, "id");
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        ScaleType drawable = this.drawable;
        drawable.loadTimeMs = currentTimeMillis;
        drawable.invalidateSelf();
    }
}
