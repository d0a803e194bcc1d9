/*
 * Placeholder avatar: a filled shape (rounded rectangle, or just the text's background) with up to
 * two characters of the person's name drawn centred on it. The Builder sets size (in pixels; 0
 * keeps the bounds the view gives), text and border colours (-1 leaves them at white and none) and
 * the corner radius, then builds it for a fill colour and a title.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class TextAvatarDrawable extends Drawable {

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String mText;
    private final int mSize;
    private final float mRadius;
    private final boolean mShape;
    private final boolean mBorder;

    TextAvatarDrawable(Builder builder, int fillColor, String text, boolean shape) {
        mText = text == null ? "" : text;
        mSize = builder.size;
        mRadius = builder.radius;
        mShape = shape;
        mFillPaint.setColor(fillColor);
        mTextPaint.setColor(builder.textColor == -1 ? 0xFFFFFFFF : builder.textColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mBorder = builder.borderColor != -1;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(builder.borderColor);
        mBorderPaint.setStrokeWidth(2f);
    }

    /** The characters drawn on the avatar. */
    public String getText() {
        return mText;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        RectF r = new RectF(b);
        if (mShape) {
            canvas.drawRoundRect(r, mRadius, mRadius, mFillPaint);
            if (mBorder) {
                canvas.drawRoundRect(r, mRadius, mRadius, mBorderPaint);
            }
        }
        mTextPaint.setTextSize(Math.min(b.width(), b.height()) / (mText.length() > 1 ? 2.6f : 1.8f));
        if (!mShape) {
            mTextPaint.setColor(mFillPaint.getColor());
        }
        float y = b.exactCenterY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(mText, b.exactCenterX(), y, mTextPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mSize > 0 ? mSize : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return mSize > 0 ? mSize : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        mFillPaint.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mFillPaint.setColorFilter(colorFilter);
        mTextPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static final class Builder {
        int size;
        int textColor = -1;
        int borderColor = -1;
        float radius;

        public Builder(int size) {
            this.size = size;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder setBorderColor(int color) {
            this.borderColor = color;
            return this;
        }

        public Builder setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        /** Text on a filled rounded rectangle of the given colour. */
        public TextAvatarDrawable buildRoundRect(int color, String text) {
            return new TextAvatarDrawable(this, color, text, true);
        }

        /** The text alone, drawn in the given colour. */
        public TextAvatarDrawable buildText(int color, String text) {
            return new TextAvatarDrawable(this, color, text, false);
        }
    }
}
