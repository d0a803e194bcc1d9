/*
 * Click handler for the bubble's close button. When the bubble has a callback, it calls reset() on
 * the owning manager, which removes the bubble and destroys the kept web view.
 */
package com.yuntongxun.plugin.common.view.webview.floating;

import android.view.View;

public final class BubbleClickListener implements View.OnClickListener {
    final RXFloatingBubbleView bubble;
    public BubbleClickListener(RXFloatingBubbleView b) {
        bubble = b;
    }

    @Override
    public void onClick(View v) {
        if (RXFloatingBubbleView.getCallback(bubble) != null) {
            ((FloatingWebManager.ManagerBubbleCallback) RXFloatingBubbleView.getCallback(bubble)).owner.reset();
        }
    }
}
