/*
 * Draws a filled, downward-pointing arrow that fills the drawable's bounds, using the fill paint
 * from BasePathDrawable. The path is rebuilt only when the bounds size changes, and the last size
 * is cached so later draws reuse it.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public final class ArrowDrawable extends BasePathDrawable {
    public int cachedHeight = 0;
    public int cachedWidth = 0;

    public final Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int currentWidth = bounds.width();
        int currentHeight = bounds.height();
        // The initial cache is 0 x 0, so zero-size bounds never build a path and an empty path is
        // drawn.
        if (cachedWidth != currentWidth || cachedHeight != currentHeight) {
            // stem width scales with the drawable width
            int arrowHeight = currentWidth * 30 / 225;
            // The stem width, stored in arrowHeight, is width * 30 / 225 in integer maths: a width
            // of 225 gives 30 and a width of 100 gives 13.
            path.reset();
            // The tip sits at the bottom centre and the wings at mid-height on each edge. Each
            // wing's inner corner is offset by the stem width along a 45-degree line, and the stem
            // runs up to the top edge.
            path.moveTo(currentWidth / 2f, currentHeight);
            path.lineTo(0, currentHeight / 2f);
            path.lineTo(
                    arrowHeight * (float) Math.cos(Math.PI / 4),
                    currentHeight / 2f - arrowHeight * (float) Math.sin(Math.PI / 4));
            path.lineTo(
                    currentWidth / 2f - arrowHeight / 2f,
                    currentHeight - arrowHeight / (float) Math.cos(Math.PI / 4)
                            - arrowHeight / 2f);
            path.lineTo(currentWidth / 2f - arrowHeight / 2f, 0);
            path.lineTo(currentWidth / 2f + arrowHeight / 2f, 0);
            path.lineTo(
                    currentWidth / 2f + arrowHeight / 2f,
                    currentHeight - arrowHeight / (float) Math.cos(Math.PI / 4)
                            - arrowHeight / 2f);
            path.lineTo(
                    currentWidth
                            - arrowHeight * (float) Math.cos(Math.PI / 4),
                    currentHeight / 2f - arrowHeight * (float) Math.sin(Math.PI / 4));
            path.lineTo(currentWidth, currentHeight / 2f);
            path.close();
            // The cache is updated only after the path is rebuilt, so the next draw at the same
            // size skips the rebuild.
            cachedWidth = currentWidth;
            cachedHeight = currentHeight;
        }

        canvas.drawPath(path, fillPaint);
    }
}
