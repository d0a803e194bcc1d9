/*
 * Tints a view's background drawable by combining two sources: an internal tint list looked up for
 * the background resource, and a tint list or mode set explicitly. loadFromAttributes reads the
 * background, backgroundTint and backgroundTintMode attributes. onSetBackgroundResource and reset
 * refresh the internal tint, and the support setters fill backgroundTint. Each of these ends in
 * applySupportBackgroundTint, which picks one TintState and applies it against the view's current
 * drawable state. When an internal tint exists, a list or mode that ViewSupport.TintAccess reports
 * for the view wins over both fields.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.R;

/**
 * 视图背景着色
 */
public final class BackgroundTintHelper {

    public final View view;
    public final TintResourceManager drawableManager;
    /**
     * Holds -1 while no background resource is known; it is set from XML or from
     * onSetBackgroundResource.
     */
    public int backgroundResId = -1;

    /**
     * Non-null only while the current background resource has a tint list;
     * setInternalBackgroundTint(null) drops it entirely.
     */
    public TintState internalTint;

    /**
     * Created lazily by the support setters, so the getters return null until one of them runs.
     */
    public TintState backgroundTint;
    /**
     * A scratch state reused on every apply that goes through the internal-tint branch, so that no
     * new TintState is allocated per call.
     */
    public TintState tmpTintInfo;

    public BackgroundTintHelper(View view) {
        this.view = view;
        this.drawableManager = TintResourceManager.get();
    }


    /**
     * 设置着色
     */
    public final void applySupportBackgroundTint() {
        // Without a drawable nothing is tinted, but all tint states are kept and take effect on a
        // later call once a background exists.
        final Drawable background = view.getBackground();
        if (background != null) {
            if (internalTint != null) {
                // The internal tint can be ignored if the background tint is specified
                if (tmpTintInfo == null) {
                    tmpTintInfo = new TintState();
                }
                final TintState tmpInfo = tmpTintInfo;

                // Reset our temporary TintState
                tmpInfo.tintList = null;
                tmpInfo.hasTintList = false;
                tmpInfo.tintMode = null;
                tmpInfo.hasTintMode = false;


                final ColorStateList tintList = ViewSupport.TintAccess.getBackgroundTintList(view);
                if (tintList != null) {
                    tmpInfo.hasTintList = true;
                    tmpInfo.tintList = tintList;
                }

                final PorterDuff.Mode mode = ViewSupport.TintAccess.getBackgroundTintMode(view);
                if (mode != null) {
                    tmpInfo.hasTintMode = true;
                    tmpInfo.tintMode = mode;
                }

                // Now check to see if we need to apply a tint
                if (tmpInfo.hasTintList || tmpInfo.hasTintMode) {
                    TintResourceManager.applyTint(background, tmpInfo, view.getDrawableState());
                    // Returning here skips both backgroundTint and internalTint, so the
                    // view-reported tint fully replaces them.
                    return;
                }
            }

            // This is reached when there is no internal tint, or when the view reports neither a
            // list nor a mode; an explicit backgroundTint beats the internal one.
            if (backgroundTint != null) {
                TintResourceManager.applyTint(background, backgroundTint, view.getDrawableState());
            } else if (internalTint != null) {
                TintResourceManager.applyTint(background, internalTint, view.getDrawableState());
            }
        }
    }

    public final ColorStateList getSupportBackgroundTintList() {
        // A list explicitly set to null also yields null here, the same as one that was never set.
        return backgroundTint != null ? backgroundTint.tintList : null;
    }

    public final PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundTint != null ? backgroundTint.tintMode : null;
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // The styled attributes are always recycled in the finally block, even if reading a value
        // throws.
        final TintStyledAttributes a = TintStyledAttributes.obtainStyledWithDefault(view.getContext(), attrs,
                R.styleable.ViewBackgroundHelper, defStyleAttr);

        final TypedArray typedArray = a.typedArray;
        ViewSupport.recordStyleableAttributes(view, view.getContext(), R.styleable.ViewBackgroundHelper, attrs,
                a.typedArray, defStyleAttr);
        try {
            if (typedArray.hasValue(R.styleable.ViewBackgroundHelper_android_background)) {
                backgroundResId = typedArray.getResourceId(R.styleable.ViewBackgroundHelper_android_background, -1);
                Context context = view.getContext();
                ColorStateList tint;
                // The shared manager from TintResourceManager.get() is locked around the lookup,
                // as in onSetBackgroundResource.
                synchronized (drawableManager) {
                    tint = drawableManager.resourceManager.getTintList(context, backgroundResId);
                }
                // A background resource without a tint list leaves any existing internal tint
                // unchanged here.
                if (tint != null) {
                    setInternalBackgroundTint(tint);
                }
            }
            if (typedArray.hasValue(R.styleable.ViewBackgroundHelper_backgroundTint)) {
                // The value goes to the view through ViewSupport.TintAccess, which is where
                // applySupportBackgroundTint reads it back while an internal tint exists.
                ViewSupport.TintAccess.setBackgroundTintList(view, a.getColorStateList(R.styleable.ViewBackgroundHelper_backgroundTint));
            }
            if (typedArray.hasValue(R.styleable.ViewBackgroundHelper_backgroundTintMode)) {
                ViewSupport.TintAccess.setBackgroundTintMode(view,
                        PorterDuffCompat.parseTintMode(
                                typedArray.getInt(R.styleable.ViewBackgroundHelper_backgroundTintMode, -1), null));
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * Clears only the resource-derived tint; an explicit backgroundTint set through the support
     * setters is kept.
     */
    public final void reset() {
        backgroundResId = -1;
        setInternalBackgroundTint(null);
        applySupportBackgroundTint();
    }

    /**
     * Looking up the tint for the new id means that a resource with no tint list clears the
     * previous internal tint.
     */
    public final void onSetBackgroundResource(int resId) {
        backgroundResId = resId;
        ColorStateList tint;
        if (drawableManager != null) {
            Context context = view.getContext();
            synchronized (drawableManager) {
                tint = drawableManager.resourceManager.getTintList(context, resId);
            }
        } else {
            tint = null;
        }
        setInternalBackgroundTint(tint);
        applySupportBackgroundTint();
    }

    /**
     * Only the list is written; an existing internalTint object is reused and its mode fields are
     * left as they were.
     */
    public final void setInternalBackgroundTint(ColorStateList tint) {
        if (tint != null) {
            if (internalTint == null) {
                internalTint = new TintState();
            }
            internalTint.tintList = tint;
            internalTint.hasTintList = true;
        } else {
            internalTint = null;
        }
        applySupportBackgroundTint();
    }

    public final void setSupportBackgroundTintList(ColorStateList tint) {
        if (backgroundTint == null) {
            backgroundTint = new TintState();
        }
        backgroundTint.tintList = tint;
        // The list is marked as set even when tint is null.
        backgroundTint.hasTintList = true;

        applySupportBackgroundTint();
    }

    public final void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundTint == null) {
            backgroundTint = new TintState();
        }
        backgroundTint.tintMode = tintMode;
        // As with the list, the mode counts as set even when null; the tint list already stored in
        // backgroundTint is kept.
        backgroundTint.hasTintMode = true;

        applySupportBackgroundTint();
    }
}
