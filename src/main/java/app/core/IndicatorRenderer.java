/*
 * Abstract base for drawing an item-based progress indicator. Subclasses report item width and
 * height and draw the background, the unselected items, the selected item and the connectors
 * between items. All of them share the style spec given at construction.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class IndicatorRenderer<S extends ProgressIndicatorSpec> {
    public final S style;

    public IndicatorRenderer(S style) {
        this.style = style;
    }

    public abstract int getItemWidth();

    public abstract int getItemHeight();

    public abstract void drawBackground(Canvas canvas, Rect rect, float value, boolean firstFlag, boolean secondFlag);

    public abstract void drawUnselectedItem(Canvas canvas, Paint paint, int from, int to);

    public abstract void drawSelectedItem(Canvas canvas, Paint paint, ItemState itemState, int value);

    /**
     * Takes a left and right color plus the position where the selected part ends, so a connector
     * can be drawn differently on each side of the selection.
     */
    public abstract void drawConnector(Canvas canvas, Paint paint, float left, float right, int leftColor, int rightColor, int endOfSelected);

    /**
     * Mutable bundle of size, x and y position and spacing that is passed to drawSelectedItem.
     */
    public static final class ItemState {
        public int size;
        public float positionX;
        public float positionY;
        public int spacing;
    }
}
