/*
 * Sets the left and right margins of the given layout params to a fixed base inset plus the
 * current system-bar inset, and returns the insets unchanged so others can still use them.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class MarginInsetsListener implements OnApplyWindowInsetsListener {
  public final ViewGroup.MarginLayoutParams marginParams;
  public final int leftInset;
  public final int rightInset;

  public MarginInsetsListener(ViewGroup.MarginLayoutParams marginParams, int leftInset, int rightInset) {
    this.marginParams = marginParams;
    this.leftInset = leftInset;
    this.rightInset = rightInset;
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View systemBar, WindowInsetsCompat windowInsets) {
    // Base 16 with a system left inset of 24 gives a left margin of 40; only the params object is
    // changed here.
    marginParams.leftMargin = leftInset + windowInsets.getSystemWindowInsetLeft();
    marginParams.rightMargin = rightInset + windowInsets.getSystemWindowInsetRight();
    return windowInsets;
  }
}
