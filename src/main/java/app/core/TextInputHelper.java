/*
 * Static helpers for TextInputLayout icon buttons. They tint an icon's drawable from the combined
 * layout and icon states, map an integer code to an ImageView.ScaleType, and set focus, click and
 * accessibility flags according to which listeners are present. The tint helpers mutate the
 * drawable before tinting and reduce a stateful color list to one color for the current state.
 */
package app.core;

import androidx.core.graphics.drawable.DrawableCompat;

import android.content.res.ColorStateList;
import androidx.core.view.ViewCompat;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

public final class TextInputHelper {

    public static void applyIconTint(TextInputLayout layout, CheckableImageButton iconView, ColorStateList iconColors, PorterDuff.Mode iconTintMode) {
        Drawable drawable = iconView.getDrawable();
        if (drawable != null) {
            // mutate gives this icon its own drawable state, so the tint does not reach other
            // users of the same drawable.
            drawable = drawable.mutate();
            if (iconColors == null || !iconColors.isStateful()) {
                DrawableCompat.setTintList(drawable, iconColors);
            } else {
                int[] drawableState = layout.getDrawableState();
                int[] drawableState2 = iconView.getDrawableState();
                int length = drawableState.length;
                // Layout states come first, then icon states; e.g. 3 layout states and 2 icon
                // states give a 5-element array with the icon's states at indices 3 and 4.
                int[] states = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
                System.arraycopy(drawableState2, 0, states, length, drawableState2.length);
                // The color for the merged state, or the list's default if none matches, becomes a
                // single-color tint that stays until this method runs again.
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(iconColors.getColorForState(states, iconColors.getDefaultColor())));
            }
            if (iconTintMode != null) {
                DrawableCompat.setTintMode(drawable, iconTintMode);
            }
        }
        // The drawable is reassigned only when mutate returned a different object; with no
        // drawable both sides are null and nothing is set.
        if (iconView.getDrawable() != drawable) {
            iconView.setImageDrawable(drawable);
        }
    }

    public static ImageView.ScaleType toScaleType(int scaleType) {
        // Codes map as 0 FIT_XY, 1 FIT_START, 2 FIT_CENTER, 3 FIT_END, 5 CENTER_CROP, 6
        // CENTER_INSIDE; any other value, including 4, gives CENTER.
        if (scaleType != 0) {
            if (scaleType == 1) {
                return ImageView.ScaleType.FIT_START;
            }
            if (scaleType == 2) {
                return ImageView.ScaleType.FIT_CENTER;
            }
            if (scaleType == 3) {
                return ImageView.ScaleType.FIT_END;
            }
            if (scaleType == 5) {
                return ImageView.ScaleType.CENTER_CROP;
            }
            if (scaleType == 6) {
                return ImageView.ScaleType.CENTER_INSIDE;
            }
            return ImageView.ScaleType.CENTER;
        }
        return ImageView.ScaleType.FIT_XY;
    }

    public static void applyIconTintState(TextInputLayout layout, CheckableImageButton iconView, ColorStateList iconColors) {
        Drawable drawable = iconView.getDrawable();
        // Does nothing unless a drawable exists and the colors are stateful, and it leaves the
        // tint mode unchanged.
        if (iconView.getDrawable() != null && iconColors != null && iconColors.isStateful()) {
            int[] drawableState = layout.getDrawableState();
            int[] drawableState2 = iconView.getDrawableState();
            int length = drawableState.length;
            int[] states = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
            System.arraycopy(drawableState2, 0, states, length, drawableState2.length);
            int colorForState = iconColors.getColorForState(states, iconColors.getDefaultColor());
            Drawable mutate = drawable.mutate();
            DrawableCompat.setTintList(mutate, ColorStateList.valueOf(colorForState));
            iconView.setImageDrawable(mutate);
        }
    }

    public static void updateIconAccessibility(CheckableImageButton iconView, View.OnLongClickListener listener) {
        boolean hasLongClickListener;
        boolean hasOnClickListeners = iconView.hasOnClickListeners();
        boolean focusable = false;
        if (listener != null) {
            hasLongClickListener = true;
        } else {
            hasLongClickListener = false;
        }
        // The icon is focusable when either kind of listener is present; the long-click listener
        // is only tested for null here and is not attached.
        if (hasOnClickListeners || hasLongClickListener) {
            focusable = true;
        }
        iconView.setFocusable(focusable);
        iconView.setClickable(hasOnClickListeners);
        iconView.setPressable(hasOnClickListeners);
        iconView.setLongClickable(hasLongClickListener);
        // 1 and 2 are View.IMPORTANT_FOR_ACCESSIBILITY_YES and _NO, so an icon with no listeners
        // is hidden from accessibility services.
        iconView.setImportantForAccessibility(!focusable ? 2 : 1);
    }
}
