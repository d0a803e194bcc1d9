/*
 * Builds an ObjectAnimator that moves a property along a Path; with no converter, the property
 * must take PointF values.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

public final class PathAnimatorHelper {
    public static <T, V> ObjectAnimator createPathAnimator(T target, Property<T, V> property, Path cornersPath) {
        return ObjectAnimator.ofObject(target, property, null, cornersPath);
    }
}
