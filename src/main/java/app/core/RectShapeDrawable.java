/*
 * Shape drawable whose state carries a RectF. The nested ClippedRectDrawable draws the shape with
 * that rectangle cut out, and draws normally while the rectangle is empty. setRect changes the
 * rectangle in place and redraws only when a coordinate differs. The state builds new clipping
 * drawables that share itself.
 */
package app.core;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RectShapeDrawable extends SheetSlideCallback {
    public static final int DEFAULT_FLAG;
    public RectShapeState state;

    static {
        DEFAULT_FLAG = 0;
    }

    @TargetApi(18)
    public static final class ClippedRectDrawable extends RectShapeDrawable {
        @Override
        public final void drawShape(Canvas canvas) {
            if (this.state.rect.isEmpty()) {
                super.drawShape(canvas);
                return;
            }
            // save and restore limit the clip-out to this draw, so later drawing on the same
            // canvas is not clipped.
            canvas.save();
            canvas.clipOutRect(this.state.rect);
            super.drawShape(canvas);
            canvas.restore();
        }

        public ClippedRectDrawable(SheetSlideCallback.Builder builder) {
            super(builder);
        }
    }

    public final void setRect(float left, float top, float right, float bottom) {
        RectF rectF = this.state.rect;
        // Skipping unchanged values avoids needless invalidation, for example when the same bounds
        // arrive on every layout pass.
        if (left != rectF.left || top != rectF.top || right != rectF.right || bottom != rectF.bottom) {
            rectF.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    public final Drawable mutate() {
        // The copy constructor reuses the same RectF, so after mutate a setRect still changes the
        // rectangle that other drawables from the original state see.
        this.state = new RectShapeState(this.state);
        return this;
    }

    public static final class RectShapeState extends SheetSlideCallback.Builder {
        public final RectF rect;

        public RectShapeState(ShapeAppearanceModel shapeAppearanceModel, RectF rectF) {
            super(shapeAppearanceModel);
            this.rect = rectF;
        }

        public RectShapeState(RectShapeState rectShapeState) {
            super(rectShapeState);
            this.rect = rectShapeState.rect;
        }

        public final Drawable newDrawable() {
            // Always builds the clipping subclass and assigns this exact state, so every drawable
            // made from it shares one rectangle.
            RectShapeDrawable rectShapeDrawable = new ClippedRectDrawable(this);
            rectShapeDrawable.state = this;
            rectShapeDrawable.invalidateSelf();
            return rectShapeDrawable;
        }
    }

    public RectShapeDrawable(SheetSlideCallback.Builder builder) {
        super(builder);
    }
}
