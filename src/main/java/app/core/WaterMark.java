/*
 * A text watermark drawn as a Drawable: the content (one or more lines split at '\n') is written
 * again and again over the whole bounds, turned by an angle, in a light colour, so a screen shot
 * shows who was signed in. Built through WaterMark.Builder; setAlpha fades the text.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class WaterMark extends Drawable {

    final String content;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final int angle;
    final int horizontalGap;
    final int verticalGap;

    public WaterMark(Builder builder) {
        this(builder.content, builder.textColor, builder.textSize, builder.angle, builder.horizontalGap,
                builder.verticalGap);
    }

    WaterMark(String content, int textColor, int textSize, int angle, int horizontalGap, int verticalGap) {
        this.content = content;
        this.angle = angle;
        this.horizontalGap = horizontalGap;
        this.verticalGap = verticalGap;
        paint.setColor(textColor);
        paint.setTextSize(textSize);
    }

    public static String getContent(WaterMark waterMark) {
        return waterMark.content;
    }

    /** Draws the background (none here), then the tiled, turned text. */
    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        drawBackground(canvas, bounds);
        if (content == null || content.isEmpty() || bounds.isEmpty()) {
            return;
        }
        String[] lines = content.split("\n");
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float blockWidth = 0;
        for (String line : lines) {
            blockWidth = Math.max(blockWidth, paint.measureText(line));
        }
        float blockHeight = lineHeight * lines.length;
        float stepX = blockWidth + horizontalGap;
        float stepY = blockHeight + verticalGap;
        if (stepX <= 0 || stepY <= 0) {
            return;
        }
        // The turned text must still cover the corners: tile over the bounds' diagonal square.
        float diagonal = (float) Math.hypot(bounds.width(), bounds.height());
        canvas.save();
        canvas.clipRect(bounds);
        canvas.rotate(-angle, bounds.exactCenterX(), bounds.exactCenterY());
        float left = bounds.exactCenterX() - diagonal / 2;
        float top = bounds.exactCenterY() - diagonal / 2;
        int row = 0;
        for (float y = top; y < top + diagonal; y += stepY, row++) {
            // Every other row is shifted by half a step so the marks don't form columns.
            float shift = (row % 2 == 0) ? 0 : stepX / 2;
            for (float x = left - shift; x < left + diagonal; x += stepX) {
                for (int i = 0; i < lines.length; i++) {
                    canvas.drawText(lines[i], x, y - fm.ascent + i * lineHeight, paint);
                }
            }
        }
        canvas.restore();
    }

    void drawBackground(Canvas canvas, Rect bounds) {
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** Holds the content and the look of a text watermark until it is built. */
    public static class Builder {
        final String content;
        int textColor = Color.BLACK;
        int textSize = 14;
        int angle;
        int horizontalGap;
        int verticalGap;

        public Builder(String content) {
            this.content = content;
        }

        /** Light grey text, 36 px, turned by 30 degrees, 60 px apart. */
        public Builder setDefaults() {
            textColor = 0x33000000;
            textSize = 36;
            angle = 30;
            horizontalGap = 60;
            verticalGap = 60;
            return this;
        }
    }
}
