/*
 * Pushes a view's content below the top inset when window insets arrive, by growing its height and
 * top padding by the top inset read for type mask 7.
 */
package app.core;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int heightOffset;
    public final View targetView;
    public final int topMargin;

    public InsetsPaddingListener(View targetView, int heightOffset, int topMargin) {
        this.heightOffset = heightOffset;
        this.targetView = targetView;
        this.topMargin = topMargin;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int statusHeight = insets.getInsets(7).top;
        int heightOffset = this.heightOffset;
        View targetView = this.targetView;
        // A negative heightOffset leaves the height untouched. Otherwise, for example, an offset
        // of 56 and an inset of 24 give a height of 80.
        if (heightOffset >= 0) {
            targetView.getLayoutParams().height = this.heightOffset + statusHeight;
            targetView.setLayoutParams(targetView.getLayoutParams());
        }
        // Top padding is set from topMargin rather than added to the current padding, so repeated
        // inset passes do not stack up.
        targetView.setPadding(targetView.getPaddingLeft(), this.topMargin + statusHeight, targetView.getPaddingRight(), targetView.getPaddingBottom());
        return insets;
    }
}
