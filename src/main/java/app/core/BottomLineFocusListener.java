/*
 * Restyles an underline view as the watched field gains or loses focus: white at 0.5dp when
 * focused, #68778f at 0.25dp otherwise.
 */
package app.core;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public final class BottomLineFocusListener implements View.OnFocusChangeListener {
  final View bottomLine;

  public BottomLineFocusListener(View view) {
    this.bottomLine = view;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    ViewGroup.LayoutParams layoutParams = this.bottomLine.getLayoutParams();
    if (hasFocus) {
      this.bottomLine.setBackgroundColor(Color.parseColor("#ffffff"));
      layoutParams.height = DensityUtils.dpToPx(0.5f);
      // Setting the params again applies the new height. The early return keeps the unfocused
      // styling from running.
      this.bottomLine.setLayoutParams(layoutParams);
      return;
    }
    this.bottomLine.setBackgroundColor(Color.parseColor("#68778f"));
    layoutParams.height = DensityUtils.dpToPx(0.25f);
    this.bottomLine.setLayoutParams(layoutParams);
  }
}
