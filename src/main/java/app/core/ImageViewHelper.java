/*
 * Adds AppCompat image handling to one ImageView. loadAttributes reads the AppCompatImageView
 * attributes once at inflation: it fills in the srcCompat drawable when none is set and pushes
 * tint and tint mode to the view. setImageResource and applyTint later resolve the current
 * drawable again and tint it again. applyTint reads the shared tintList field, which no method
 * here assigns, so it tints only after other code has set that field.
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.R;

public final class ImageViewHelper {
    public final ImageView imageView;
    public ImageTintInfo tintList;
    public int imageLevel = 0;

    public ImageViewHelper(ImageView imageview) {
        this.imageView = imageview;
    }

    /**
     * Tints the view's current drawable again with the stored tint, using the view's present
     * drawable state. It must therefore run after any drawable or state change. Nothing happens
     * when the view has no drawable or tintList is null.
     */
    public final void applyTint() {
        ImageView imageView = this.imageView;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            PorterDuffCompat.fixDrawable(drawable);
        }
        if (drawable != null) {
            ImageTintInfo tintInfo = this.tintList;
            if (tintInfo != null) {
                TintResourceManager.tintDrawable(drawable, tintInfo, imageView.getDrawableState());
            }
        }
    }

    public final void loadAttributes(AttributeSet attributeset, int i) {
        ImageView imageView = this.imageView;
        // The styled-attribute wrapper must be recycled once reading ends, and the finally block
        // below does this even if reading a value throws.
        TintStyledAttributes tintTypedArray = TintStyledAttributes.obtain(imageView.getContext(), attributeset, R.styleable.AppCompatImageView, i);
        TypedArray typedarray = tintTypedArray.typedArray;
        ViewStyleableHelper.saveAttributeData(imageView, imageView.getContext(), R.styleable.AppCompatImageView, attributeset, tintTypedArray.typedArray, i);
        try {
            Drawable drawable = imageView.getDrawable();
            // srcCompat is consulted only when no drawable is already on the view, so an existing
            // drawable wins. A missing attribute yields -1 and is skipped.
            if (drawable == null) {
                int i1 = typedarray.getResourceId(R.styleable.AppCompatImageView_srcCompat, -1);
                if (i1 != -1) {
                    drawable = CommonUtils3.getDrawable(imageView.getContext(), i1);
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                PorterDuffCompat.fixDrawable(drawable);
            }
            if (typedarray.hasValue(R.styleable.AppCompatImageView_tint)) {
                ColorStateList tint = tintTypedArray.getColorStateList(R.styleable.AppCompatImageView_tint);
                ImageViewTintUtils.setImageTintList(imageView, tint);
            }

            if (typedarray.hasValue(R.styleable.AppCompatImageView_tintMode)) {
                // The raw enum value is turned into a PorterDuff.Mode, with null as the fallback
                // that parseTintMode is given.
                PorterDuff.Mode mode = PorterDuffCompat.parseTintMode(typedarray.getInt(R.styleable.AppCompatImageView_tintMode, -1), null);
                ImageViewTintUtils.setImageTintMode(imageView, mode);
            }
        } finally {
            tintTypedArray.recycle();
        }
    }

    public final void setImageResource(int i) {
        ImageView imageView = this.imageView;
        // Resource id 0 clears the image instead of loading one. Both branches then call applyTint
        // so that the new drawable picks up the stored tint.
        if (i != 0) {
            Drawable drawable = CommonUtils3.getDrawable(imageView.getContext(), i);
            if (drawable != null) {
                PorterDuffCompat.fixDrawable(drawable);
            }
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageDrawable((Drawable) null);
        }
        applyTint();
    }

}
