/*
 * Keeps a ConfEditText's focus flag in step with real focus changes and restyles the separate
 * underline view. The underline is black and 0.5dp tall while the field is focused, and grey and
 * 0.25dp tall when it is not.
 */
package app.core;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.yuntongxun.plugin.common.ui.widget.ConfEditText;

public final class UnderlineFocusListener implements View.OnFocusChangeListener {
    final ConfEditText editText;
    final View bottomLine;

    public UnderlineFocusListener(ConfEditText confEditText, View view) {
        editText = confEditText;
        bottomLine = view;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocused) {
        // The flag is set before updateFocusState so that call sees the new focus value.
        editText.hasFocused = hasFocused;
        editText.updateFocusState();
        // The same LayoutParams object is changed and then set back, so the view is asked to lay
        // out again with the new height.
        ViewGroup.LayoutParams layoutParams = bottomLine.getLayoutParams();
        if (hasFocused) {
            bottomLine.setBackgroundColor(Color.parseColor("#000000"));
            layoutParams.height = DensityUtils.dpToPx(0.5f);
            bottomLine.setLayoutParams(layoutParams);
        } else {
            bottomLine.setBackgroundColor(Color.parseColor("#babbbd"));
            layoutParams.height = DensityUtils.dpToPx(0.25f);
            bottomLine.setLayoutParams(layoutParams);
        }
    }
}
