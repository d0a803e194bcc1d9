/*
 * Wraps a TypedArray of styled attributes together with its Context. Colors, drawables and fonts
 * are resolved through their resource ids first, falling back to the array's own values. Instances
 * come from obtainStyled or obtainStyledWithDefault. recycle releases the array, after which no
 * getter may be called.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public final class StyledAttributes {
    public final Context context;
    public final TypedArray typedArray;
    /**
     * A TypedValue reused across getFont calls, created on the first one.
     */
    public TypedValue tempValue;


    public StyledAttributes(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public static StyledAttributes obtainStyled(Context context, AttributeSet attributeSet, int[] attrs) {
        StyledAttributes instance = new StyledAttributes(context, context.obtainStyledAttributes(attributeSet, attrs));
        return instance;
    }

    public static StyledAttributes obtainStyledWithDefault(Context context, AttributeSet attributeSet,
                                                           int[] attrs, int defStyleRes) {
        // defStyleRes is passed in the defStyleAttr position of obtainStyledAttributes, with 0 as
        // its defStyleRes.
        StyledAttributes instance = new StyledAttributes(context, context.obtainStyledAttributes(attributeSet, attrs, defStyleRes, 0));
        return instance;
    }

    public final ColorStateList getColorStateList(int index) {
        if (this.typedArray.hasValue(index)) {
            // A resource id lets ContextColors resolve the list; the array's own value is used
            // only when there is no id or ContextColors returns null, for example for an inline
            // color.
            int colorId = this.typedArray.getResourceId(index, 0);
            if (colorId != 0) {
                ColorStateList csl = ContextColors.getColorStateList(this.context, colorId);
                if (csl != null) {
                    return csl;
                }
            }
        }

        return this.typedArray.getColorStateList(index);
    }

    public final Drawable getDrawable(int index) {
        if (this.typedArray.hasValue(index)) {
            int drawableId = this.typedArray.getResourceId(index, 0);
            if (drawableId != 0) {
                // With an id, the result always comes from CommonUtils3, even if that is null; the
                // array's getDrawable is reached only when there is no id.
                return CommonUtils3.getDrawable(this.context, drawableId);
            }
        }

        return this.typedArray.getDrawable(index);
    }

    /**
     * Unlike getDrawable, returns null when no resource id is set, and loads through the shared
     * resource manager while holding the DrawableCacheHolder lock.
     */
    public final Drawable getCachedDrawable(int index) {
        if (this.typedArray.hasValue(index)) {
            int drawableId = this.typedArray.getResourceId(index, 0);
            if (drawableId != 0) {
                DrawableCacheHolder drawableCacheHolder = DrawableCacheHolder.get();
                Context ctx = this.context;

                synchronized (drawableCacheHolder) {
                    Drawable drawable = drawableCacheHolder.resourceManager.getDrawable(ctx, drawableId, true);
                    return drawable;
                }

            }
        }

        return null;
    }

    public final Typeface getFont(int index, int style, TextHelper.FontCallback fontCallback) {
        int fontFamilyId = this.typedArray.getResourceId(index, 0);
        // An unset font attribute yields id 0 and returns null without any loading.
        if (fontFamilyId == 0) {
            return null;
        } else {
            if (this.tempValue == null) {
                this.tempValue = new TypedValue();
            }

            TypedValue tv = this.tempValue;
            Typeface font;
            Context context = this.context;

            // A restricted context returns null instead of attempting the load.
            if (!context.isRestricted()) {
                font = ResourcesCompatFont.loadFont(context, fontFamilyId, tv, style, fontCallback, true, false);
            } else {
                font = null;
            }

            return font;
        }
    }

    public final void recycle() {
        this.typedArray.recycle();
    }
}
