/*
 * Draws a bitmap on a canvas through a matrix rebuilt on each call. In the fit mode (z true) it
 * scales the bitmap to the screen. Otherwise it positions the sprite by its anchor point, or by
 * the matrix of the sprite it is attached to. It then applies screen scale, an extra scale and a
 * rotation about a pivot. The rotation either follows the direction of movement between frames or
 * uses a fixed angle.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class BitmapSprite extends AnimEvent {
    public BitmapSprite(Bitmap res) {
        this.res = res;
    }

    /**
     * The screen size is stored before any branch so that attached offsets below can use it.
     */
    public final void draw(Canvas canvas, float screenWidth, float screenHeight, boolean z) {
        float angle = 0.0F;
        Matrix matrix;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        if (z) {
            if (this.scaleInScreen != -2147483648.0F) {
                // The smaller of the two ratios wins, so the bitmap fits. Example: a 100x200
                // bitmap on 1080x1920 gives 10.8 and 9.6, so the scale is scaleInScreen*9.6. When
                // scaleInScreen is -2147483648.0F, the matrix is left as it was.
                float value1 = screenWidth / (float) this.res.getWidth();
                float value2 = screenHeight / (float) this.res.getHeight();
                if (value1 >= value2) {
                    this.matrix.setScale(this.scaleInScreen * value2, this.scaleInScreen * value2);
                    if (this.isCenterInside) {
                        // preTranslate applies the offset in bitmap coordinates, before the scale
                        // that setScale has just installed.
                        this.matrix.preTranslate(CompositeHelper.solveFactor((float) this.res.getWidth(), value2, screenWidth, 2.0F), 0);
                    } else {
                        this.matrix.preTranslate(0, CompositeHelper.solveFactor((float) this.res.getHeight() * value2, this.scaleInScreen, screenHeight, 2.0F));
                    }
                } else {
                    this.matrix.setScale(this.scaleInScreen * value1, this.scaleInScreen * value1);
                    if (this.isCenterInside) {
                        this.matrix.preTranslate(0.0F, CompositeHelper.solveFactor((float) this.res.getHeight(), value1, screenHeight, 2.0F));
                    } else {
                        this.matrix.preTranslate(CompositeHelper.solveFactor((float) this.res.getWidth() * value1, this.scaleInScreen, screenWidth, 2.0F), 0);
                    }
                }
            }

            // This branch draws whatever the state of canDraw.
            canvas.drawBitmap(this.res, this.matrix, this.paint);
            return;
        } else {
            float value = screenWidth / (float) this.res.getWidth();
            float value1 = screenHeight / (float) this.res.getHeight();
            if (this.attachPathBase != null) {
                // Copies the parent's current matrix, so the parent must be drawn first in the
                // frame or its previous frame's matrix is used. attachPathBase must actually be a
                // BitmapSprite for this cast to succeed.
                this.matrix.set(((BitmapSprite) this.attachPathBase).matrix);

                matrix = this.matrix;
                // When isPositionInScreen is true, the offsets are fractions of the screen size
                // rather than pixels.
                float value3 = this.isPositionInScreen ? this.attachDx * this.screenWidth : this.attachDx;
                float value4 = this.isPositionInScreen ? this.attachDy * this.screenHeight : this.attachDy;
                matrix.preTranslate(value3, value4);
            } else {
                // Without a fixed rotation, the angle comes from the movement between the last and
                // the current point. On the first frame both points are the same.
                if (this.trueRotation == -2147483648.0F) {
                    if (this.lastPoint == null) {
                        this.lastPoint = new PointF();
                        this.lastPoint.set(this.truePointX, this.truePointY);
                    }

                    angle = this.computeAngle(this.lastPoint.x, this.lastPoint.y, this.truePointX, this.truePointY);
                } else {
                    angle = 0.0F;
                }

                // Centered mode translates by half the screen on one axis only, then scales by the
                // smaller ratio.
                if (this.isCenterInside) {
                    if (value > value1) {
                        this.matrix.setTranslate(screenWidth / 2.0F, 0.0F);
                        this.matrix.preScale(this.scaleInScreen * value1, this.scaleInScreen * value1);
                    } else {
                        this.matrix.setTranslate(0.0F, screenHeight / 2.0F);
                        this.matrix.preScale(this.scaleInScreen * value, this.scaleInScreen * value);
                    }
                } else {
                    // Places the anchor fraction of the bitmap on the true point. Example: width
                    // 100, xPositionPercent 0.5 and truePointX 300 put the left edge at 250.
                    this.matrix.setTranslate(this.truePointX - (float) this.res.getWidth() * this.xPositionPercent, this.truePointY - (float) this.res.getHeight() * this.yPositionPercent);
                }
            }

            // Scaling pivots around xPercent and yPercent of the bitmap, and is skipped in
            // centered mode.
            if (!this.isCenterInside && this.scaleInScreen != -2147483648.0F) {
                if (value > value1) {
                    this.matrix.preScale(this.scaleInScreen * value1, this.scaleInScreen * value1, (float) this.res.getWidth() * this.xPercent, (float) this.res.getHeight() * this.yPercent);
                } else {
                    this.matrix.preScale(this.scaleInScreen * value, this.scaleInScreen * value, (float) this.res.getWidth() * this.xPercent, (float) this.res.getHeight() * this.yPercent);
                }
            }

            // A trueScaleValue of -1 means no extra scale. Any other value multiplies with the
            // screen scale above.
            if (!this.isCenterInside && this.trueScaleValue != -1.0F) {
                this.matrix.preScale(this.trueScaleValue, this.trueScaleValue, (float) this.res.getWidth() * this.xPercent, (float) this.res.getHeight() * this.yPercent);
            }

            if (this.trueRotation == -2147483648.0F) {
                // lastPoint is updated after the angle is applied, so the next frame measures
                // movement from here.
                this.matrix.preRotate(this.getRotationValue() + angle, (float) this.res.getWidth() * this.xPercent, (float) this.res.getHeight() * this.yPercent);
                if (this.lastPoint != null) {
                    this.lastPoint.set(this.truePointX, this.truePointY);
                }
            } else {
                this.matrix.preRotate(this.trueRotation, (float) this.res.getWidth() * this.xPercent, (float) this.res.getHeight() * this.yPercent);
            }

            // With canDraw false the matrix is still rebuilt, so attached sprites can copy it, but
            // nothing is drawn.
            if (this.canDraw) {
                canvas.drawBitmap(this.res, this.matrix, this.paint);
                return;
            }
        }
    }

    public final void enableAntiAlias() {
        this.paint.setAntiAlias(true);
    }

    public final void setInterpolator(LinearInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Starts false, so a sprite drawn with z false stays invisible until this flag is set.
     */
    boolean canDraw = false;
    private Interpolator interpolator;
    private Bitmap res;
    private Matrix matrix = new Matrix();
    private Paint paint = new Paint();
    private PathEvaluator.BackListener backListener;
}
