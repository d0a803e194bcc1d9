/*
 * Static, stateless helpers for composing drawables, reading their colors, extending a state array
 * and setting view outlines. Each works only on its arguments: it returns an input unchanged,
 * builds a new object, or, for outlines, writes into the Outline passed in. The outline helper
 * picks its call by the running SDK level each time it is called.
 */
package app.core;

import androidx.core.graphics.drawable.DrawableCompat;
import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

import java.util.Arrays;

public final class DrawableUtils {
    /**
     * A null background returns the icon and a null icon returns the background, so neither is
     * wrapped. A size of -1 means unknown and falls back to the icon's intrinsic size, then to the
     * background's. The icon becomes layer 1 with gravity 17 over the background in layer 0.
     */
    public static Drawable layerWithSize(Drawable bg, Drawable icon, int imgW, int imgH) {
        if (bg == null) {
            return icon;
        }
        if (icon == null) {
            return bg;
        }
        if (imgW == -1) {
            imgW = icon.getIntrinsicWidth();
            if (imgW == -1) {
                imgW = bg.getIntrinsicWidth();
            }
        }
        if (imgH == -1) {
            imgH = icon.getIntrinsicHeight();
            if (imgH == -1) {
                imgH = bg.getIntrinsicHeight();
            }
        }
        // Shrink the icon to fit the background while keeping its aspect ratio
        if (imgW > bg.getIntrinsicWidth() || imgH > bg.getIntrinsicHeight()) {
            // Example: a 100x50 background (aspect 2.0) and a 300x100 icon (aspect 3.0) give 3.0
            // >= 2.0, so the width becomes 100 and the height 100/3.0, truncated to 33. A 200x200
            // icon (aspect 1.0) instead gets height 50 and width 50.
            float imgAspect = ((float) imgW) / ((float) imgH);
            float bgAspect = ((float) bg.getIntrinsicWidth()) / ((float) bg.getIntrinsicHeight());
            if (imgAspect >= bgAspect) {
                imgW = bg.getIntrinsicWidth();
                imgH = (int) (((float) imgW) / imgAspect);
            } else {
                imgH = bg.getIntrinsicHeight();
                imgW = (int) (((float) imgH) * imgAspect);
            }
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{bg, icon});
        layerDrawable.setLayerSize(1, imgW, imgH);
        layerDrawable.setLayerGravity(1, 17);
        return layerDrawable;
    }

    /**
     * Returns null for null input. The drawable is mutated only when a tint list is given, so
     * later changes don't reach other drawables sharing its constant state. The tint mode is then
     * set if one is present; otherwise the same instance comes back.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
        if (drawable == null) {
            return null;
        }
        if (tint != null) {
            drawable = drawable.mutate();
            DrawableCompat.setTintList(drawable, tint);
            if (tintMode != null) {
                DrawableCompat.setTintMode(drawable, tintMode);
            }
        }
        return drawable;
    }

    /**
     * Scans for 16842912 or a 0 slot, whichever comes first. If the value is found, the same array
     * is returned; if a 0 is found, a clone has that slot replaced; otherwise a copy one longer
     * has the value appended, and an empty array yields a one-element array. Example: {5, 0, 7}
     * gives a new {5, 16842912, 7} and leaves the input untouched.
     */
    public static int[] withCheckedState(int[] state) {
        int i = 0;
        while (i < state.length) {
            if (state[i] == 16842912) {
                return state;
            }
            if (state[i] == 0) {
                int[] checkedState = state.clone();
                checkedState[i] = 16842912;
                return checkedState;
            }
            i++;
        }
        int[] checkedState2 = Arrays.copyOf(state, state.length + 1);
        checkedState2[state.length] = 16842912;
        return checkedState2;
    }

    /**
     * A ColorDrawable becomes a single-color list. A ColorStateListDrawable yields its own list
     * only on API 29 and above, where that class exists. Everything else, including null, returns
     * null.
     */
    public static ColorStateList getColorStateList2(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !(drawable instanceof ColorStateListDrawable)) {
            return null;
        }
        return ((ColorStateListDrawable) drawable).getColorStateList();
    }

    /**
     * On API 30 and above any path is set. On API 29 the convex call is tried, and a rejected path
     * leaves the outline unchanged. Below that, convexity is checked first and non-convex paths
     * are skipped without error.
     */
    public static void setOutlinePath(Outline outline, Path path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PathApi30.setPath(outline, path);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                ConvexPathApi21.setConvexPath(outline, path);
            } catch (IllegalArgumentException e) {
                // non-convex paths are ignored
            }
        } else if (path.isConvex()) {
            ConvexPathApi21.setConvexPath(outline, path);
        }
    }

    /**
     * Thin wrappers keep each Outline call behind the SDK check that allows it.
     */
    public static final class PathApi30 {
        public static void setPath(Outline outline, Path path) {
            outline.setPath(path);
        }
    }

    public static final class ConvexPathApi21 {
        public static void setConvexPath(Outline outline, Path path) {
            outline.setConvexPath(path);
        }
    }
}
