/*
 * Moves a view vertically while a window-insets animation runs, with progress taken from that
 * animation.
 */
package app.core;

import android.view.View;

import java.util.List;

public final class InsetsTranslator extends InsetsAnimation.Callback {

    public final View view;

    public int startY;

    public int offsetY;

    public final int[] location = new int[2];

    public InsetsTranslator(View view) {
        this.view = view;
    }

    @Override
    public final WindowInsetsState onProgress(WindowInsetsState insets, List<InsetsAnimation> list) {
        for (InsetsAnimation animation : list) {
            // only a running animation of inset type mask 8 moves the view
            if ((animation.impl.getTypeMask() & 8) != 0) {
                this.view.setTranslationY(InterpolationUtils.lerp(animation.impl.getInterpolatedFraction(), this.offsetY, 0));
                break;
            }
        }
        return insets;
    }
}
