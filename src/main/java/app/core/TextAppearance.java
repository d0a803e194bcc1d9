/*
 * Resolves a text appearance style resource into a typeface, text size, colors, shadow and letter
 * spacing, and applies them to a TextPaint. The constructor reads everything once from two
 * styled-attribute arrays. The mutable typeface and fontLoaded fields are shared state: loadFont
 * fills them synchronously, fetchFontAsync fills them later through a callback, and ensureTypeface
 * supplies a fallback whenever no font resource has resolved yet. applyTo is the usual entry
 * point. It paints with whatever typeface is available right away and, when the font is not
 * cached, starts an asynchronous fetch whose result goes to the supplied message object.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.material.R;

public final class TextAppearance {
    public final String fontFamily;
    public final int fontFamilyResId;
    /**
     * Becomes true once any load path has finished, whether it succeeded or failed. After that,
     * loadFont returns the stored typeface without retrying.
     */
    public boolean fontLoaded = false;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    /**
     * Memoized synchronous load. It tries the font resource, applies textStyle to it, and always
     * ends with ensureTypeface so the result is non-null even when the resource is missing or
     * throws.
     */
    public final Typeface loadFont(Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }
        // A restricted context skips the resource lookup entirely and goes straight to the
        // fallback typeface.
        if (!context.isRestricted()) {
            try {
                Typeface typeface = ResourcesCompatFont.getFont(this.fontFamilyResId, context);
                this.typeface = typeface;
                if (typeface != null) {
                    // Re-creates the typeface with textStyle so bold or italic from the style
                    // carries over to the loaded font.
                    this.typeface = Typeface.create(typeface, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException unused) {
                // Falls back to the typeface resolved below.
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            }
        }
        // Runs after both success and failure. It only fills the typeface when the steps above
        // left it null.
        ensureTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    /**
     * Reports a typeface to baseMessage either at once, with true as the second argument, or later
     * from the font callback, with false. With no font resource id (0), the fallback is reported
     * immediately and no fetch starts.
     */
    public final void fetchFontAsync(final Context context, final com.google.android.material.resources.TextAppearanceFontCallback baseMessage) {
        if (hasCachedFont(context)) {
            loadFont(context);
        } else {
            ensureTypeface();
        }
        if (this.fontFamilyResId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            baseMessage.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            ResourcesCompatFont.FontCallback callback = new ResourcesCompatFont.FontCallback() {
                @Override
                public final void onFontRetrievalFailed(int i) {
                    TextAppearance.this.fontLoaded = true;
                    baseMessage.onFontRetrievalFailed(i);
                }

                @Override
                public final void onFontRetrieved(Typeface typeface) {
                    TextAppearance textAppearance = TextAppearance.this;
                    textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
                    TextAppearance.this.fontLoaded = true;
                    baseMessage.onFontRetrieved(TextAppearance.this.typeface, false);
                }
            };
            ThreadLocal<TypedValue> threadLocal = ResourcesCompatFont.tempTypedValue;
            if (context.isRestricted()) {
                // In a restricted context the failure is reported through the callback with -4
                // instead of attempting a load.
                callback.callbackFailAsync(-4);
                return;
            }
            // Failures from the load path mark the font as loaded, so later calls stop retrying.
            // They report 1 for a missing resource and -3 for any other exception.
            ResourcesCompatFont.loadFontResource(context, this.fontFamilyResId, new TypedValue(), 0, callback, false, false);
        } catch (Resources.NotFoundException unused) {
            this.fontLoaded = true;
            baseMessage.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            this.fontLoaded = true;
            baseMessage.onFontRetrievalFailed(-3);
        }
    }

    /**
     * Probe that returns true only when loadFontResource yields a typeface with no callback passed
     * and true as its last argument. It is false for resource id 0 and for restricted contexts.
     */
    public final boolean hasCachedFont(Context context) {
        Typeface typeface2;
        int i = this.fontFamilyResId;
        if (i != 0) {
            ThreadLocal<TypedValue> threadLocal = ResourcesCompatFont.tempTypedValue;
            if (!context.isRestricted()) {
                typeface2 = ResourcesCompatFont.loadFontResource(context, i, new TypedValue(), 0, null, false, true);
                return typeface2 != null;
            }
        }
        typeface2 = null;
        return typeface2 != null;
    }

    /**
     * The typeface is first passed through TypefaceWeightAdjuster with the current configuration,
     * and the adjusted one is used when non-null. Fake bold and skew are applied only for style
     * bits that textStyle asks for but the typeface lacks.
     */
    public final void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface typeface2) {
        Typeface adjusted = TypefaceWeightAdjuster.maybeAdjust(context.getResources().getConfiguration(), typeface2);
        if (adjusted != null) {
            typeface2 = adjusted;
        }
        textPaint.setTypeface(typeface2);
        // The result is ~typefaceStyle & textStyle. For example, textStyle 3 (bold and italic)
        // with a bold typeface (1) gives ~1 & 3 = 2, which means skew -0.25 and no fake bold.
        int i = (typeface2.getStyle() ^ -1) & this.textStyle;
        textPaint.setFakeBoldText((i & 1) != 0);
        textPaint.setTextSkewX((i & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        // Letter spacing is set only when the style defined it, so an absent attribute never
        // overwrites the paint's spacing with the 0 default.
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    /**
     * Fallback chain: first the fontFamily name, then the typefaceIndex family (1 sans-serif, 2
     * serif, 3 monospace, anything else default), each combined with textStyle.
     */
    public final void ensureTypeface() {
        if (this.typeface == null) {
            String str = this.fontFamily;
            if (str != null) {
                this.typeface = Typeface.create(str, this.textStyle);
            }
        }
        if (this.typeface == null) {
            int i = this.typefaceIndex;
            if (i == 1) {
                this.typeface = Typeface.SANS_SERIF;
            } else if (i != 2) {
                if (i != 3) {
                    this.typeface = Typeface.DEFAULT;
                } else {
                    this.typeface = Typeface.MONOSPACE;
                }
            } else {
                this.typeface = Typeface.SERIF;
            }
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    /**
     * Applies the font first, then the colors resolved for the paint's drawableState. A null
     * textColor gives opaque black, and a null shadowColor gives color 0.
     */
    public final void applyTo(Context context, TextPaint textPaint, com.google.android.material.resources.TextAppearanceFontCallback baseMessage) {
        int i;
        applyFontToPaint(context, textPaint, baseMessage);
        ColorStateList colorStateList = this.textColor;
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : 0xFF000000);
        ColorStateList colorStateList2 = this.shadowColor;
        if (colorStateList2 != null) {
            i = colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor());
        } else {
            i = 0;
        }
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, i);
    }

    /**
     * With a cached font the paint gets the final typeface at once. Otherwise it gets the fallback
     * now, and FontLoadCallback receives the paint for the asynchronous result.
     */
    public final void applyFontToPaint(Context context, TextPaint textPaint, com.google.android.material.resources.TextAppearanceFontCallback baseMessage) {
        if (hasCachedFont(context)) {
            applyTypefaceToPaint(context, textPaint, loadFont(context));
            return;
        }
        ensureTypeface();
        applyTypefaceToPaint(context, textPaint, this.typeface);
        fetchFontAsync(context, new FontLoadCallback(this, context, textPaint, baseMessage));
    }

    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final ColorStateList shadowColor;
    public final int typefaceIndex;
    public final int textStyle;
    public ColorStateList textColor;
    /**
     * Null until loadFont, ensureTypeface or the async callback sets it.
     */
    public Typeface typeface;
    public float textSize;

    /**
     * The app-level fontFamily attribute takes precedence over android:fontFamily. Both the
     * resource id and the string form are read from whichever attribute index was chosen.
     */
    public TextAppearance(Context context, int i) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, R.styleable.TextAppearance);
        this.textSize = obtainStyledAttributes.getDimension(R.styleable.TextAppearance_android_textSize, 0.0f);
        this.textColor = AttributeUtils.getColorStateList(context, obtainStyledAttributes, R.styleable.TextAppearance_android_textColor);
        AttributeUtils.getColorStateList(context, obtainStyledAttributes, R.styleable.TextAppearance_android_textColorHint);
        AttributeUtils.getColorStateList(context, obtainStyledAttributes, R.styleable.TextAppearance_android_textColorLink);
        this.textStyle = obtainStyledAttributes.getInt(R.styleable.TextAppearance_android_textStyle, 0);
        this.typefaceIndex = obtainStyledAttributes.getInt(R.styleable.TextAppearance_android_typeface, 1);
        int i2 = R.styleable.TextAppearance_fontFamily;
        if (!obtainStyledAttributes.hasValue(i2)) {
            i2 = R.styleable.TextAppearance_android_fontFamily;
        }
        this.fontFamilyResId = obtainStyledAttributes.getResourceId(i2, 0);
        this.fontFamily = obtainStyledAttributes.getString(i2);
        obtainStyledAttributes.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        this.shadowColor = AttributeUtils.getColorStateList(context, obtainStyledAttributes, R.styleable.TextAppearance_android_shadowColor);
        this.shadowDx = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0f);
        obtainStyledAttributes.recycle();
        // Letter spacing comes from a second styleable. hasValue records whether it was present,
        // which gates its use in applyTypefaceToPaint.
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, R.styleable.MaterialTextAppearance);
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(R.styleable.MaterialTextAppearance_android_letterSpacing);
        this.letterSpacing = obtainStyledAttributes2.getFloat(R.styleable.MaterialTextAppearance_android_letterSpacing, 0.0f);
        obtainStyledAttributes2.recycle();
    }
}
