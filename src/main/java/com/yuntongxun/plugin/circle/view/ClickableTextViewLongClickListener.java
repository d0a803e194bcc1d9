/*
 * Long-press handler for a ClickableTextView that returns true, so the long press counts as
 * consumed and no click follows it.
 */
package com.yuntongxun.plugin.circle.view;

import android.view.View;

public final class ClickableTextViewLongClickListener implements View.OnLongClickListener {
    final ClickableTextView textView;

    public ClickableTextViewLongClickListener(ClickableTextView clickableTextView) {
        this.textView = clickableTextView;
    }

    @Override
    public final boolean onLongClick(View v) {
        int i = ClickableTextView.DEFAULT_STATE;
        return true;
    }
}
