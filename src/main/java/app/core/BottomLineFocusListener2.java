/*
 * Restyles a separate underline view when the watched view gains or loses focus. The line turns
 * black at 0.5 dp while focused and grey at 0.25 dp otherwise.
 */
package app.core;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public final class BottomLineFocusListener2 implements View.OnFocusChangeListener {
    final View bottom_line_id;

    public BottomLineFocusListener2(View view) {
        this.bottom_line_id = view;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ViewGroup.LayoutParams layoutParams = this.bottom_line_id.getLayoutParams();
        if (hasFocus) {
            this.bottom_line_id.setBackgroundColor(Color.parseColor("#000000"));
            layoutParams.height = DensityUtils.dpToPx(0.5f);
            // Reapplying the params is what makes the changed height take effect on the line.
            this.bottom_line_id.setLayoutParams(layoutParams);
            return;
        }
        this.bottom_line_id.setBackgroundColor(Color.parseColor("#babbbd"));
        layoutParams.height = DensityUtils.dpToPx(0.25f);
        this.bottom_line_id.setLayoutParams(layoutParams);
    }
}
