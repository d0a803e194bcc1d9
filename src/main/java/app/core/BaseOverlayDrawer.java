/*
 * Abstract overlay that holds its enabled and active flags, a bounds rectangle and a reusable
 * Path. draw rebuilds that path from the target shape within the bounds, and subclasses supply the
 * FrameLayout attachment and a readiness check.
 */
package app.core;

import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

import app.core.nf4;

public abstract class BaseOverlayDrawer {
    public boolean enabled;
    public final Path path;
    public boolean active;
    public RectF bounds;
    public nf4 target;

    public BaseOverlayDrawer() {
        this.enabled = false;
        this.active = false;
        this.bounds = new RectF();
        this.path = new Path();
    }

    public abstract void attachTo(FrameLayout arg1);

    public final void draw() {
        // Skips inverted bounds. An empty rectangle whose edges are equal still passes.
        if(!(this.bounds.left <= this.bounds.right && this.bounds.top <= this.bounds.bottom)) {
            return;
        }

        if(this.target != null) {
            // Fills the shared path in place. When there is no target, the path keeps whatever it
            // held before.
            ShapeCornerPathBuilder.InstanceHolder.INSTANCE.buildPath(this.target, 1f, this.bounds, null, this.path);
        }
    }

    public abstract boolean isReady();
}
