/*
 * Holds one stroke drawn on an image: its path, mode, color and width. All of these can change
 * except the Path reference.
 */
package app.core;

import android.graphics.Color;
import android.graphics.Path;

import me.minetsh.imaging.core.IMGMode;

public class PaintStroke {
    public IMGMode mode;

    public final Path path;

    public float strokeWidth;

    public int color;

    public PaintStroke() {
        // Default path and doodle mode
        this(new Path(), IMGMode.DOODLE, Color.RED, 72.0F);
    }

    public PaintStroke(Path path, IMGMode mode, int color, float strokeWidth) {
        this.path = path;
        this.mode = mode;
        this.color = color;
        this.strokeWidth = strokeWidth;
        // Mosaic strokes use even-odd fill, so areas the path encloses an even number of times
        // stay unfilled.
        if (mode == IMGMode.MOSAIC)
            path.setFillType(Path.FillType.EVEN_ODD);
    }
}
