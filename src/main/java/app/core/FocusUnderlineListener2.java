/*
 * Focus listener that copies the focus flag onto the ConfEditText and has it update its focus
 * state, then restyles an underline view. Focused gives white at 0.5dp tall; unfocused gives
 * #68778f at 0.25dp.
 */
package app.core;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.yuntongxun.plugin.common.ui.widget.ConfEditText;

public final class FocusUnderlineListener2 implements View.OnFocusChangeListener {
    final ConfEditText editText;
    final View bottomLine;
    public FocusUnderlineListener2(ConfEditText confEditText, View view) {
        this.editText = confEditText;
        this.bottomLine = view;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        this.editText.hasFocused = hasFocus;
        this.editText.updateFocusState();
        // The existing layout params are changed in place and set again through setLayoutParams so
        // that the new height takes effect.
        ViewGroup.LayoutParams layoutParams = this.bottomLine.getLayoutParams();
        if(hasFocus) {
            this.bottomLine.setBackgroundColor(Color.parseColor("#ffffff"));
            layoutParams.height = DensityUtils.dpToPx(0.5f);
            this.bottomLine.setLayoutParams(layoutParams);
            return;
        }
        this.bottomLine.setBackgroundColor(Color.parseColor("#68778f"));
        layoutParams.height = DensityUtils.dpToPx(0.25f);
        this.bottomLine.setLayoutParams(layoutParams);
    }
}
