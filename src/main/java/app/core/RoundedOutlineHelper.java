/*
 * Keeps a FrameLayout's outline in step with the shape model and bounds held by BaseOverlayDrawer.
 * attachTo derives a corner radius, then decides whether the shape can be drawn as one rounded
 * rectangle, possibly by stretching bounds past one edge. Depending on that choice, it either
 * clips the view to its outline or just invalidates it. The outline provider set in the
 * constructor reads the same bounds and radius, so the outline reflects whatever attachTo last
 * computed.
 */
package app.core;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public final class RoundedOutlineHelper extends BaseOverlayDrawer {
    public boolean clipNeeded = false;
    public float radius = 0.0F;

    public RoundedOutlineHelper(FrameLayout frameLayout) {
        setupOutline(frameLayout);
    }

    private void setupOutline(View view) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override // android.view.ViewOutlineProvider
            public final void getOutline(View view2, Outline outline) {
                RoundedOutlineHelper river = RoundedOutlineHelper.this;
                // Without a shape, or with empty bounds, the outline is left unset. Float bounds
                // are truncated to int when passed on.
                if (river.target == null || river.bounds.isEmpty()) {
                    return;
                }
                RectF rectF = river.bounds;
                outline.setRoundRect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom, river.radius);
            }
        });
    }

    @Override // app.core.BaseOverlayDrawer
    public final void attachTo(FrameLayout provider) {
        ShapeAppearanceModel model = this.target;
        // Starts from the top-right corner size, or 0 when there is no shape or no bounds.
        this.radius = (model == null || this.bounds == null) ? 0.0F : model.topRightCornerSize.getCornerSize(this.bounds);
        boolean isRoundRect;
        if (this.bounds.isEmpty() || (model = this.target) == null) {
            isRoundRect = false;
        } else {
            isRoundRect = model.isRoundRect(this.bounds);
        }
        boolean clip = false;
        if (isRoundRect) {
            clip = true;
        } else if (!this.bounds.isEmpty() && (model = this.target) != null && this.active && !model.isRoundRect(this.bounds)) {
            ShapeAppearanceModel model2 = this.target;
            // Only a shape rounded on a single side can be clipped by an outline shifted past the other side
            if ((model2.topLeftCorner instanceof FlatCornerTreatment) && (model2.topRightCorner instanceof FlatCornerTreatment) && (model2.bottomRightCorner instanceof FlatCornerTreatment) && (model2.bottomLeftCorner instanceof FlatCornerTreatment)) {
                float topLeft = model2.topLeftCornerSize.getCornerSize(this.bounds);
                float topRight = this.target.topRightCornerSize.getCornerSize(this.bounds);
                float bottomLeft = this.target.bottomLeftCornerSize.getCornerSize(this.bounds);
                float bottomRight = this.target.bottomRightCornerSize.getCornerSize(this.bounds);
                // Example: bounds (0,0,100,50) with both right corners 8 and both left corners 0
                // become (-8,0,100,50) with radius 8, so the rounded left corners lie outside the
                // view.
                if (topLeft == 0.0F && bottomLeft == 0.0F && topRight == bottomRight) {
                    RectF rectF4 = this.bounds;
                    rectF4.set(rectF4.left - topRight, rectF4.top, rectF4.right, rectF4.bottom);
                    this.radius = topRight;
                    clip = true;
                } else if (topLeft == 0.0F && topRight == 0.0F && bottomLeft == bottomRight) {
                    RectF rectF3 = this.bounds;
                    rectF3.set(rectF3.left, rectF3.top - bottomLeft, rectF3.right, rectF3.bottom);
                    this.radius = bottomLeft;
                    clip = true;
                } else if (topRight == 0.0F && bottomRight == 0.0F && topLeft == bottomLeft) {
                    RectF rectF2 = this.bounds;
                    rectF2.set(rectF2.left, rectF2.top, rectF2.right + topLeft, rectF2.bottom);
                    this.radius = topLeft;
                    clip = true;
                } else if (bottomLeft == 0.0F && bottomRight == 0.0F && topLeft == topRight) {
                    RectF rectF = this.bounds;
                    rectF.set(rectF.left, rectF.top, rectF.right, rectF.bottom + topLeft);
                    this.radius = topLeft;
                    clip = true;
                }
            }
        }
        this.clipNeeded = clip;
        // isReady is false only when clipping is needed and enabled is off. In that case the view
        // clips to its outline and the outline is rebuilt; otherwise clipping is turned off and
        // the view is simply redrawn.
        provider.setClipToOutline(!isReady());
        if (isReady()) {
            provider.invalidate();
        } else {
            provider.invalidateOutline();
        }
    }

    @Override // app.core.BaseOverlayDrawer
    public final boolean isReady() {
        // Example: with clipNeeded false this returns true whatever enabled is; with clipNeeded
        // true it returns enabled.
        return !this.clipNeeded || this.enabled;
    }
}
