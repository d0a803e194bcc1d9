/*
 * Wraps an optional platform DisplayCutout and gives the wrapper value semantics. Two wrappers are
 * equal when their cutouts are equal or both null, and the hash and string forms follow the
 * wrapped value. The nested class Api28Impl gathers static pass-through calls that build a DisplayCutout
 * and read its bounding rectangles and safe insets.
 */
package app.core;

import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.List;
import java.util.Objects;

/**
 * Display.Cutout の互換をとるためのクラス
 * Additional screen cutout information, corresponding to one of the
 * {@link DisplayCutout} definitions.
 */
public final class DisplayCutoutCompat {

    /**
     * May be null; equals, hashCode and toString all accept a null cutout.
     */
    public final DisplayCutout displayCutout;


    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.displayCutout = displayCutout;
    }

    @Override
    public final  boolean equals( final Object other) {
        if (this == other) return true;
        if (other != null
                && DisplayCutoutCompat.class == other.getClass()) {
            DisplayCutoutCompat that = (DisplayCutoutCompat) other;
            return Objects.equals(displayCutout, that.displayCutout);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null cutout hashes to 0, which agrees with equals treating two null cutouts as equal.
        return (displayCutout == null ? 0 : displayCutout.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DisplayCutoutCompat{").append(displayCutout).append("}");
        return sb.toString();
    }


    public static final class Api28Impl {

        public static List<Rect> getBoundingRects(DisplayCutout displayCutout) {
            return displayCutout.getBoundingRects();
        }

        public static DisplayCutout createDisplayCutout(Rect rect, List<Rect> list) {
            return new DisplayCutout(rect, list);
        }

        public static int getSafeInsetBottom(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetBottom();
        }

        public static int getSafeInsetLeft(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetLeft();
        }

        public static int getSafeInsetRight(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetRight();
        }

        public static int getSafeInsetTop(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetTop();
        }
    }
}
