/*
 * The watermark laid over list screens: a WaterMark whose text is drawn over a solid background
 * colour, with the text colour, size, angle and the gaps between the marks chosen by the caller.
 * The Builder also records whether a watermark picture is configured. toDrawable and getDrawable
 * hand the watermark out to a view's background.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ImageWaterMark extends WaterMark {

    private final Paint backgroundPaint = new Paint();
    private final boolean hasPicture;

    ImageWaterMark(Builder builder) {
        super(builder.content, builder.textColor, builder.textSize, builder.angle, builder.horizontalGap,
                builder.verticalGap);
        backgroundPaint.setColor(builder.backgroundColor);
        this.hasPicture = builder.hasPicture;
    }

    @Override
    void drawBackground(Canvas canvas, Rect bounds) {
        canvas.drawRect(bounds, backgroundPaint);
    }

    public boolean hasPicture() {
        return hasPicture;
    }

    public Drawable toDrawable() {
        return this;
    }

    public Drawable getDrawable() {
        return this;
    }

    /** Collects the settings of an ImageWaterMark; the context gives the display density. */
    public static class Builder {
        final Context context;
        String content = "";
        int backgroundColor;
        int textColor;
        int textSize;
        int angle = 45;
        int horizontalGap;
        int verticalGap;
        boolean hasPicture;

        public Builder(Context context) {
            this.context = context;
            this.textSize = Math.round(14 * context.getResources().getDisplayMetrics().scaledDensity);
        }

        public Builder setContent(String content) {
            this.content = content == null ? "" : content;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder setTextSize(int size) {
            this.textSize = size;
            return this;
        }

        public Builder setHorizontalGap(int gap) {
            this.horizontalGap = gap;
            return this;
        }

        public Builder setVerticalGap(int gap) {
            this.verticalGap = gap;
            return this;
        }

        public Builder setAngle(int angle) {
            this.angle = angle;
            return this;
        }

        public Builder setHasPicture(boolean hasPicture) {
            this.hasPicture = hasPicture;
            return this;
        }

        public ImageWaterMark build() {
            return new ImageWaterMark(this);
        }
    }
}
