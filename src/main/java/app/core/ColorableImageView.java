/*
 * An ImageView that forwards its own animation start and end to an optional listener and recolors
 * a ShapeDrawable background in place. Both animation callbacks run after the superclass handling
 * and do nothing while animationListener is null. onMeasure only defers to the superclass.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class ColorableImageView extends ImageView {
    public ColorableImageView(Context context) {
        super(context);
    }

    
    /**
     * Last color applied by setBackgroundColor; it keeps its old value when the background is not
     * a ShapeDrawable.
     */
    public int backgroundColor;
    
    public void onAnimationStart() {
        super.onAnimationStart();
        if (this.animationListener != null) {
            this.animationListener.onAnimationStart(getAnimation());
        }
    }

    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (this.animationListener != null) {
            this.animationListener.onAnimationEnd(getAnimation());
        }
    }

    public Animation.AnimationListener animationListener;

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // Only a shape background is recolored
    public void setBackgroundColor(int color) {
        // Since super is not called, any other background is left as it is rather than being
        // replaced with a color.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
            this.backgroundColor = color;
        }
    }
}
