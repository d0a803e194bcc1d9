/*
 * Applies the stored check-mark tint list and tint mode to an AppCompatCheckedTextView's
 * check-mark drawable. hasTint and hasTintMode record which of the two has been set.
 */
package app.core;

import androidx.core.graphics.drawable.DrawableCompat;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatCheckedTextView;

public final class CheckedTextViewTintHelper {

    public final AppCompatCheckedTextView view;

    public ColorStateList checkMarkTintList = null;
    public PorterDuff.Mode checkMarkTintMode = null;

    public boolean hasTint = false;
    public boolean hasTintMode = false;
    public boolean tintApplied;

    public CheckedTextViewTintHelper(AppCompatCheckedTextView view) {
        this.view = view;
    }

    public final void applyCheckMarkTint() {
        Drawable checkMarkDrawable = view.getCheckMarkDrawable();
        // Nothing happens without a drawable or when neither flag is set; a set flag applies its
        // value even if that value is null.
        if (checkMarkDrawable != null && (hasTint || hasTintMode)) {
            // mutate gives the view its own drawable state, so tinting does not spread to other
            // drawables loaded from the same resource.
            checkMarkDrawable = checkMarkDrawable.mutate();

            if (hasTint) {
                DrawableCompat.setTintList(checkMarkDrawable, checkMarkTintList);
            }
            if (hasTintMode) {
                DrawableCompat.setTintMode(checkMarkDrawable, checkMarkTintMode);
            }
            // A stateful drawable is given the view's current state so its tint shows the right
            // color straight away.
            if (checkMarkDrawable.isStateful()) {
                checkMarkDrawable.setState(view.getDrawableState());
            }

            view.setCheckMarkDrawable(checkMarkDrawable);
        }
    }

}
