/*
 * Gives EdgeEffect pull and distance calls that work on every API level. From API 31 the
 * distance-aware methods are called, and any Throwable falls back to the older behaviour. Below
 * 31, getDistance reports 0 and onPullDistance applies a plain onPull. The instance methods are
 * deprecated wrappers around one owned EdgeEffect.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {

    public static final class EdgeEffectApi21 {
        public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            edgeEffect.onPull(deltaDistance, displacement);
        }
    }

    public static final class EdgeEffectApi31 {
        public static EdgeEffect create(Context context, AttributeSet attributeSet) {
            try {
                // If the attribute-set constructor throws, the effect is still created with just
                // the context.
                return new EdgeEffect(context, attributeSet);
            } catch (Throwable e) {
                return new EdgeEffect(context);
            }
        }

        public static float getDistance(EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable e) {
                return 0.0f;
            }
        }

        public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            try {
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            } catch (Throwable e) {
                // On failure the pull is still applied the old way, but 0 is returned, unlike the
                // pre-31 path, which returns the whole delta.
                EdgeEffectApi21.onPull(edgeEffect, deltaDistance, displacement);
                return 0.0f;
            }
        }
    }
    public final EdgeEffect edgeEffect;

    @Deprecated
    public EdgeEffectCompat(Context context) {
        this.edgeEffect = new EdgeEffect(context);
    }

    public static float getDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectApi31.getDistance(edgeEffect);
        }
        return 0.0f;
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        EdgeEffectApi21.onPull(edgeEffect, deltaDistance, displacement);
        // Returning deltaDistance reports the whole pull as used; for example, a pull of 0.3
        // returns 0.3.
        return deltaDistance;
    }

    @Deprecated
    public final void setSize(int width, int height) {
        this.edgeEffect.setSize(width, height);
    }

    @Deprecated
    public final boolean onRelease() {
        EdgeEffect edgeEffect = this.edgeEffect;
        edgeEffect.onRelease();
        // The result is true only once the effect has finished after the release.
        return edgeEffect.isFinished();
    }
}
