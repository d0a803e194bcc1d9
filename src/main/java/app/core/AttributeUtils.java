/*
 * Resolves styled attribute values, preferring resource ids. Colors and drawables are first loaded
 * by their referenced id through ContextColors or CommonUtils3. They fall back to the TypedArray's
 * own value when there is no id or the lookup returns null. Dimension reads follow theme attribute
 * references, and a font-scale check flags large text.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class AttributeUtils {
    public static ColorStateList resolveColorStateList(Context context, StyledAttributes styledAttributes, int index) {
        // Follows the same steps as getColorStateList, but reads through the StyledAttributes
        // wrapper, whose own getColorStateList is the fallback.
        if (styledAttributes.typedArray.hasValue(index)) {
            int value = styledAttributes.typedArray.getResourceId(index, 0);
            // An id of 0 means the value is not a resource reference, such as an inline color
            // literal, so the lookup by id is skipped.
            if (value != 0) {
                ColorStateList result = ContextColors.getColorStateList(context, value);
                if (result != null) {
                    return result;
                }
            }
        }
        return styledAttributes.getColorStateList(index);
    }

    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int index, int defaultValue) {
        TypedValue attValue = new TypedValue();
        // type 2 is a theme attribute reference; resolve it against the theme
        if (typedArray.getValue(index, attValue) && attValue.type == 2) {
            int attrValue = attValue.data;
            // Example: for a value of ?attr/x, attribute x is read from the theme, and
            // defaultValue is used if the theme lacks it.
            TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attrValue});
            int result = array.getDimensionPixelSize(0, defaultValue);
            // The temporary TypedArray must be recycled because obtainStyledAttributes takes it
            // from a shared pool.
            array.recycle();
            return result;
        }
        return typedArray.getDimensionPixelSize(index, defaultValue);
    }

    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int value = typedArray.getResourceId(index, 0);
            if (value != 0) {
                ColorStateList result = ContextColors.getColorStateList(context, value);
                if (result != null) {
                    return result;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public static Drawable resolveDrawable(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable cachedDrawable = CommonUtils3.getDrawable(context, resourceId);
                if (cachedDrawable != null) {
                    return cachedDrawable;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    public static boolean isLargeFontScale(Context context) {
        // Example: a fontScale of 1.3 returns true and 1.15 returns false.
        return context.getResources().getConfiguration().fontScale >= 1.3F;
    }
}
