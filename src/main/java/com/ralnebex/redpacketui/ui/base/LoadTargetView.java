/*
 * Loading and error states drawn over a screen's target view (the area that shows the screen's
 * data): a progress indicator while data loads, a "network error, tap to retry" text whose tap
 * runs the given listener, or nothing. A target that is not a ViewGroup is only hidden while an
 * overlay would cover it.
 */
package com.ralnebex.redpacketui.ui.base;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class LoadTargetView {
    public final View target;
    private View overlay;

    public LoadTargetView(View target) {
        this.target = target;
    }

    public void showLoading() {
        show(new ProgressBar(target.getContext()));
    }

    public void showNetError(View.OnClickListener retry) {
        TextView text = new TextView(target.getContext());
        text.setText("网络错误，点击重试");
        text.setTextColor(Color.rgb(0x66, 0x66, 0x66));
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(retry);
        show(text);
    }

    /** Removes the overlay and shows the target's own content again. */
    public void restore() {
        if (overlay != null && target instanceof ViewGroup) {
            ((ViewGroup) target).removeView(overlay);
        }
        overlay = null;
        target.setVisibility(View.VISIBLE);
    }

    public boolean isShowingOverlay() {
        return overlay != null;
    }

    private void show(View view) {
        restore();
        if (target instanceof ViewGroup) {
            overlay = view;
            ((ViewGroup) target).addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        } else {
            target.setVisibility(View.INVISIBLE);
        }
    }
}
