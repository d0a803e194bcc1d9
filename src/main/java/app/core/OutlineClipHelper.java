/*
 * Clips a FrameLayout to the inherited path by installing an outline provider at construction.
 * attachTo then toggles clipping from the inherited enabled flag and requests the matching redraw.
 */
package app.core;

import android.graphics.Outline;
import android.graphics.Path;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public final class OutlineClipHelper extends BaseOverlayDrawer {
    public OutlineClipHelper(FrameLayout frameLayout) {
        setupOutlineProvider(frameLayout);
    }

    private void setupOutlineProvider(View view) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public final void getOutline(View view2, Outline outline) {
                Path outlinePath = OutlineClipHelper.this.path;
                // An empty path is skipped, so setPath is never called with it.
                if (outlinePath.isEmpty()) {
                    return;
                }
                outline.setPath(outlinePath);
            }
        });
    }

    @Override // app.core.BaseOverlayDrawer
    public final void attachTo(FrameLayout frameLayout) {
        // Clipping is on only while enabled is false, and then the outline is recomputed;
        // otherwise a plain redraw is enough.
        frameLayout.setClipToOutline(!this.enabled);
        if (this.enabled) {
            frameLayout.invalidate();
        } else {
            frameLayout.invalidateOutline();
        }
    }

    @Override // app.core.BaseOverlayDrawer
    public final boolean isReady() {
        return this.enabled;
    }
}
