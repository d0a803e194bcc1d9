/*
 * Click handler that forwards a click on a ClickableTextView to its text-click listener. A null
 * listener makes the click a no-op.
 */
package com.yuntongxun.plugin.circle.view;

import android.view.View;

public final class ClickableTextViewClickListener implements View.OnClickListener {
    final ClickableTextView textView;

    public ClickableTextViewClickListener(ClickableTextView clickableTextView) {
        this.textView = clickableTextView;
    }

    @Override
    public void onClick(View v) {
        if (ClickableTextView.getOnTextViewClickListener(textView) != null) {
            ClickableTextView.getOnTextViewClickListener(textView).onTextClick();
        }
    }
}
