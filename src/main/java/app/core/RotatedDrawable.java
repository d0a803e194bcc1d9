/*
 * Wraps a BitmapDrawable so it draws rotated by a multiple of 90 degrees, or flipped and turned
 * according to an orientation code from 0 to 8. onBoundsChange builds rotateMatrix from the new
 * bounds and gives the delegate those bounds mapped through the inverse matrix. As a result, once
 * draw concatenates rotateMatrix, the picture fills the outer bounds. The intrinsic size getters
 * swap width and height whenever the transform turns the image sideways. getTransform exposes the
 * same matrix on top of the parent transform.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class RotatedDrawable extends DelegatingDrawable {
        public final RectF boundsF;
        public final Matrix inverseMatrix;
        public final Matrix rotateMatrix = new Matrix();
        public final int orientation;
        public final int rotation;

        public RotatedDrawable(BitmapDrawable bitmapDrawable, int rotation, int orientation) {
            super(bitmapDrawable);
            // Rounds toward zero to a multiple of 90: 100 becomes 90 and 269 becomes 180, while
            // -100 becomes -90 because Java's remainder keeps the sign.
            this.rotation = rotation - (rotation % 90);
            // Codes outside 0 to 8 fall back to 0, which, like 1, means no orientation change.
            if (orientation < 0 || orientation > 8) {
                orientation = 0;
            }
            this.orientation = orientation;
            this.inverseMatrix = new Matrix();
            this.boundsF = new RectF();
        }

        @Override
        public final void getTransform(Matrix matrix) {
            getParentTransform(matrix);
            // An identity matrix is skipped so the parent transform stays exactly as it was.
            if (!this.rotateMatrix.isIdentity()) {
                matrix.preConcat(this.rotateMatrix);
            }
        }

        @Override
        public final void draw(Canvas canvas) {
            // The save and restore pair keeps rotateMatrix from staying on the canvas for later
            // drawing.
            if (this.rotation > 0 || !((this.orientation == 0 || this.orientation == 1))) {
                int save = canvas.save();
                canvas.concat(this.rotateMatrix);
                super.draw(canvas);
                canvas.restoreToCount(save);
                return;
            }
            super.draw(canvas);
        }

        @Override
        public final int getIntrinsicHeight() {
            int i = this.orientation;
            // Orientations 5 and 7 and rotations of 90 or 270 turn the image sideways, so the
            // delegate's width is reported as the height; a 400x300 bitmap with rotation 90
            // reports height 400.
            if (i == 5 || i == 7 || this.rotation % 180 != 0) {
                return super.getIntrinsicWidth();
            }
            return super.getIntrinsicHeight();
        }

        @Override
        public final int getIntrinsicWidth() {
            int i = this.orientation;
            // Same sideways cases as getIntrinsicHeight, here reporting the delegate's height as
            // the width.
            if (i == 5 || i == 7 || this.rotation % 180 != 0) {
                return super.getIntrinsicHeight();
            }
            return super.getIntrinsicWidth();
        }

        @Override
        public final void onBoundsChange(Rect rect) {
            Drawable drawable = this.delegate;
            if (drawable != null) {
                int i = this.orientation;
                int i2 = this.rotation;
                // With no transform the bounds pass through unchanged, and rotateMatrix is not
                // rebuilt.
                if (i2 <= 0 && (i == 0 || i == 1)) {
                    drawable.setBounds(rect);
                    return;
                }
                // Code 2 mirrors horizontally and 4 mirrors vertically. Codes 5 and 7 rotate 270
                // degrees about the centre, then flip vertically or horizontally. Every other code
                // rotates by the rotation value about the centre.
                if (i != 2) {
                    if (i != 7) {
                        if (i != 4) {
                            if (i != 5) {
                                this.rotateMatrix.setRotate(i2, rect.centerX(), rect.centerY());
                            } else {
                                Matrix matrix = this.rotateMatrix;
                                matrix.setRotate(270.0f, (float) rect.centerX(), (float) rect.centerY());
                                matrix.postScale(1.0f, -1.0f);
                            }
                        } else {
                            this.rotateMatrix.setScale(1.0f, -1.0f);
                        }
                    } else {
                        Matrix matrix2 = this.rotateMatrix;
                        matrix2.setRotate(270.0f, (float) rect.centerX(), (float) rect.centerY());
                        matrix2.postScale(-1.0f, 1.0f);
                    }
                } else {
                    this.rotateMatrix.setScale(-1.0f, 1.0f);
                }
                // Mapping the outer bounds through the inverse gives a rect that rotateMatrix
                // carries back onto them. For example, bounds 0,0,200,100 with rotation 90 about
                // (100,50) yield 50,-50,150,150, which is a 100x200 rect.
                Matrix matrix3 = this.inverseMatrix;
                matrix3.reset();
                this.rotateMatrix.invert(matrix3);
                RectF rectF = this.boundsF;
                rectF.set(rect);
                matrix3.mapRect(rectF);
                // The int casts truncate the float edges toward zero.
                drawable.setBounds((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
            }
        }
    }
