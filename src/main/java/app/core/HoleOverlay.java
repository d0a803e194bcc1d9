/*
 * Holds drawing state for an overlay: a filled anti-aliased paint, two reusable paths, a DST_OUT
 * transfer mode that erases destination pixels where it draws, and a pool of capacity 4. It also
 * keeps a target view with attached and enabled flags.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;

public final class HoleOverlay {
    public final PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    public final Paint paint = new Paint(1);
    public final Path holePath = new Path();
    public final Path outlinePath = new Path();
    public boolean attached;
    public final androidx.core.util.Pools.SimplePool pool = new androidx.core.util.Pools.SimplePool(4);
    public boolean enabled = true;
    public View target;

    public HoleOverlay() {
        new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        paint.setAntiAlias(true);
        paint.setColor(-16776961);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1.0f);
    }

    /**
     * True only when a target is set, it is a ViewGroup, and the overlay is marked attached.
     */
    public final boolean isTargetGroup() {
        return this.target != null && (this.target instanceof ViewGroup) && this.attached;
    }
}
