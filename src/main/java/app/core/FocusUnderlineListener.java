package app.core;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.yuntongxun.plugin.common.ui.widget.ConfEditText;

public final class FocusUnderlineListener implements View.OnFocusChangeListener {

    final ConfEditText editText;

    final View bottom_line_id;

    public FocusUnderlineListener(ConfEditText editText, View bottom_line_id) {
        this.editText = editText;
        this.bottom_line_id = bottom_line_id;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocused) {
        ConfEditText confEditText = this.editText;
        // The flag is set before updateFocusState, so the update reads the new focus value.
        confEditText.hasFocused = hasFocused;
        confEditText.updateFocusState();
        View bottomLine = this.bottom_line_id;
        // The same layout params object is edited and then set back on the view, which is what
        // applies the new height.
        ViewGroup.LayoutParams layoutParams = bottomLine.getLayoutParams();
        if (hasFocused) {
            bottomLine.setBackgroundColor(Color.parseColor("#000000"));
            // The dp height is converted to pixels. For example, 0.5 dp on a 3x density screen is
            // 1.5 px before any rounding DensityUtils applies.
            layoutParams.height = DensityUtils.dpToPx(0.5f);
            bottomLine.setLayoutParams(layoutParams);
            return;
        }
        bottomLine.setBackgroundColor(Color.parseColor("#babbbd"));
        layoutParams.height = DensityUtils.dpToPx(0.25f);
        bottomLine.setLayoutParams(layoutParams);
    }
}
