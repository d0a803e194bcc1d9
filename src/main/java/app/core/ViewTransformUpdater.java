/*
 * Recomputes a gift view's position, scale and rotation on every animation frame from state held
 * in a BSRGiftAnimator. Each update first refreshes the animator's screen size from its layout and
 * derives the screen-to-view ratios. It then either fits the whole view inside the screen, or
 * places the view at the animator's current point with an extra scale. Rotation follows the
 * direction of motion, using the previous point stored on the animator, unless a fixed rotation is
 * set.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;

public final class ViewTransformUpdater implements ValueAnimator.AnimatorUpdateListener {
     /**
      * The animator whose fields are read every frame; screenWidth, screenHeight and lastPoint are
      * also written back to it.
      */
     final BSRGiftAnimator this$0;

     public ViewTransformUpdater(BSRGiftAnimator animator) {
          this.this$0 = animator;
     }

     @Override
     public final void onAnimationUpdate(ValueAnimator it) {
          // Screen size is re-read on every frame, so layout size changes take effect on the next
          // update.
          this.this$0.screenWidth = BSRGiftAnimator.layoutOf(this.this$0).getMeasuredWidth();
          this.this$0.screenHeight = BSRGiftAnimator.layoutOf(this.this$0).getMeasuredHeight();
          // These are ratios of layout size to view size. For example, a 1080x1920 layout and a
          // 540x480 view give 2.0 and 4.0.
          float widthScaleValue = this.this$0.screenWidth / ((float) BSRGiftAnimator.viewOf(this.this$0).getMeasuredWidth());
          float heightScaleValue = this.this$0.screenHeight / ((float) BSRGiftAnimator.viewOf(this.this$0).getMeasuredHeight());
          float defaultScale = 1.0f;
          float totalScaleValue = 1.0f;
          BSRGiftAnimator.viewOf(this.this$0).setPivotX(this.this$0.xPercent * ((float) BSRGiftAnimator.viewOf(this.this$0).getWidth()));
          BSRGiftAnimator.viewOf(this.this$0).setPivotY(this.this$0.yPercent * ((float) BSRGiftAnimator.viewOf(this.this$0).getHeight()));
          if (this.this$0.isCenterInside) {
               // Center-inside mode scales by the smaller ratio so the whole view fits. With 2.0
               // and 4.0 the width ratio is used, and the else branch centres the view vertically:
               // (1920 - 480*2*1) / 2 = 480 when scaleInScreen is 1.
               if (widthScaleValue > heightScaleValue) {
                    BSRGiftAnimator.viewOf(this.this$0).setScaleX(heightScaleValue);
                    BSRGiftAnimator.viewOf(this.this$0).setScaleY(heightScaleValue);
                    BSRGiftAnimator.viewOf(this.this$0).setX((this.this$0.screenWidth - ((((float) BSRGiftAnimator.viewOf(this.this$0).getWidth()) * heightScaleValue) * this.this$0.scaleInScreen)) / 2.0f);
               } else {
                    BSRGiftAnimator.viewOf(this.this$0).setScaleX(widthScaleValue);
                    BSRGiftAnimator.viewOf(this.this$0).setScaleY(widthScaleValue);
                    BSRGiftAnimator.viewOf(this.this$0).setY((this.this$0.screenHeight - ((((float) BSRGiftAnimator.viewOf(this.this$0).getHeight()) * widthScaleValue) * this.this$0.scaleInScreen)) / 2.0f);
               }
          } else if (this.this$0.scaleInScreen != (float) Integer.MIN_VALUE) {
               if (widthScaleValue > heightScaleValue) {
                    totalScaleValue = this.this$0.scaleInScreen * heightScaleValue;
               } else {
                    totalScaleValue = widthScaleValue * this.this$0.scaleInScreen;
               }
          }
          if (!this.this$0.isCenterInside) {
               if (this.this$0.attachPathBase != null) {
                    // When attached to another path, the view follows that path's point plus an
                    // offset. The offset is a fraction of screen size when isPositionInScreen is
                    // set, and pixels otherwise.
                    BSRGiftAnimator.viewOf(this.this$0).setX(this.this$0.attachPathBase.truePointX + (this.this$0.isPositionInScreen ? this.this$0.attachDx * this.this$0.screenWidth : this.this$0.attachDx));
                    BSRGiftAnimator.viewOf(this.this$0).setY(this.this$0.attachPathBase.truePointY + (this.this$0.isPositionInScreen ? this.this$0.attachDy * this.this$0.screenHeight : this.this$0.attachDy));
               } else {
                    // Otherwise the point is an anchor inside the view. For example, an
                    // xPositionPercent of 0.5 on a 200-wide view puts its centre at truePointX.
                    BSRGiftAnimator.viewOf(this.this$0).setX(this.this$0.truePointX - (((float) BSRGiftAnimator.viewOf(this.this$0).getWidth()) * this.this$0.xPositionPercent));
                    BSRGiftAnimator.viewOf(this.this$0).setY(this.this$0.truePointY - (((float) BSRGiftAnimator.viewOf(this.this$0).getHeight()) * this.this$0.yPositionPercent));
               }
               // A trueScaleValue of -1 is treated as 1 before it is multiplied by
               // totalScaleValue.
               BSRGiftAnimator.viewOf(this.this$0).setScaleX((this.this$0.trueScaleValue == -1.0f ? 1.0f : this.this$0.trueScaleValue) * totalScaleValue);
               BSRGiftAnimator.viewOf(this.this$0).setScaleY((this.this$0.trueScaleValue == -1.0f ? defaultScale : this.this$0.trueScaleValue) * totalScaleValue);
          }
          // The Integer.MIN_VALUE marker selects rotation that follows the motion. On the first
          // frame lastPoint is created equal to the current point, so the angle is taken between
          // two identical points.
          if (this.this$0.trueRotation == (float) Integer.MIN_VALUE) {
               if (this.this$0.lastPoint == null) {
                    this.this$0.lastPoint = new PointF();
                    this.this$0.lastPoint.set(this.this$0.truePointX, this.this$0.truePointY);
               }
               PointF lastPoint = this.this$0.lastPoint;
               float computeAngle = this.this$0.computeAngle(lastPoint.x, lastPoint.y, this.this$0.truePointX, this.this$0.truePointY);
               View targetView = BSRGiftAnimator.viewOf(this.this$0);
               targetView.setRotation(this.this$0.getRotationOffset() + computeAngle);
               // Stored after use, so the next frame measures its angle from this frame's point.
               this.this$0.lastPoint.set(this.this$0.truePointX, this.this$0.truePointY);
               return;
          }
          View targetView = BSRGiftAnimator.viewOf(this.this$0);
          // Any other trueRotation is applied as-is, and lastPoint is left untouched.
          targetView.setRotation(this.this$0.trueRotation);
     }
}
