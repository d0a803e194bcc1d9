/*
 * Drawing strategy that draws a drawable at a given index onto a canvas, and carries the alpha,
 * color filter, bounds and intrinsic height settings.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public interface DrawableDelegate extends IndexedSource {
	void clear();

	void setColorFilter(ColorFilter colorFilter);

	boolean drawDrawable(Drawable drawable, Canvas canvas, int index);

	void setAlpha(int alpha);

	int getAlpha();

	int getIntrinsicHeight();

	void setBounds(Rect bounds);
}
