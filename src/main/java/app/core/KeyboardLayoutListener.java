/*
 * Runs on every global layout of the conference summary screen while the fragment's visibility tag
 * is 1. It estimates how much of the window is covered from below. If that exceeds the margin, it
 * shows the bottom bar lifted by that amount; otherwise it hides the bar. The window frame and
 * display metrics are measured again on each pass.
 */
package app.core;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.yuntongxun.plugin.R;

/**
 * 检测键盘的显示状态
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final ConfSummaryFragment fragment;
  final int height;
  final int marginBottom;
  final int bottomBarHeight;
  final View decorView;

  public KeyboardLayoutListener(ConfSummaryFragment confSummaryFragment, int defaultHeight,
                                int extraBottomMargin, int barHeight, View rootView) {
    this.fragment = confSummaryFragment;
    this.height = defaultHeight;
    this.marginBottom = extraBottomMargin;
    this.bottomBarHeight = barHeight;
    this.decorView = rootView;
  }

  @Override
  public final void onGlobalLayout() {
    if (ConfSummaryFragment.getVisTag(this.fragment) == 1) {
      Rect rect = new Rect();
      View docBackground = this.fragment.findViewById(
          R.id.yhc_issue_summary_doc_bg);
      int[] location = new int[2];
      docBackground.getLocationInWindow(location);
      // When the document background sits exactly at height minus margin minus bar height, the
      // navigation bar counts as already excluded and is not subtracted below.
      boolean hasNaKey =
          this.height - this.marginBottom - this.bottomBarHeight == location[1];
      MiscUtils.logBoolean(" hasNaKey is ", ConfSummaryFragment.getLogTag(this.fragment), hasNaKey);
      this.decorView.getWindowVisibleDisplayFrame(rect);
      DisplayMetrics metrics = new DisplayMetrics();
      this.fragment.requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
      // Navigation bar height is the stored height minus the height the display reports.
      int navigationBarHeight = this.height - metrics.heightPixels;
      int visibleHeight = rect.bottom - rect.top;
      // Example: height 2000, visible frame 1100, bar 100, margin 50 and no navigation offset give
      // 2000-1100-100-50 = 750. That exceeds 50, so the bar is shown with a bottom margin of 750.
      int heightDifference =
          ((this.height - visibleHeight) - this.bottomBarHeight) - this.marginBottom
              - (hasNaKey ? 0 : navigationBarHeight);
      if (heightDifference > this.marginBottom) {
        // The bar is positioned only when it is not already visible, so later layouts do not move
        // it while it stays up.
        if (ConfSummaryFragment.getBottomBar(this.fragment) != null
                && ConfSummaryFragment.getBottomBar(this.fragment).getVisibility() != View.VISIBLE) {
          ConfSummaryFragment.getBottomBar(this.fragment).setVisibility(View.VISIBLE);
          RelativeLayout.LayoutParams layoutParams =
              (RelativeLayout.LayoutParams)
                  ConfSummaryFragment.getBottomBar(this.fragment).getLayoutParams();
          layoutParams.bottomMargin = heightDifference;
          ConfSummaryFragment.getBottomBar(this.fragment).setLayoutParams(layoutParams);
          MiscUtils.logInt(
              heightDifference,
              "heightDifference:",
              ConfSummaryFragment.getLogTag(this.fragment));
        }
      } else if (ConfSummaryFragment.getBottomBar(this.fragment) != null) {
        ConfSummaryFragment.getBottomBar(this.fragment).setVisibility(View.GONE);
      }
    }
  }
}
