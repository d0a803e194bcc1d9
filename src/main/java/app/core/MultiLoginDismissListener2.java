/*
 * Holds a MultiLoginActivity for a popup's dismiss event, but onDismiss has an empty body, so
 * dismissing the popup runs no code here.
 */
package app.core;

import android.widget.PopupWindow;

import com.yuntongxun.plugin.im.ui.chatting.MultiLoginActivity;

public final class MultiLoginDismissListener2 implements PopupWindow.OnDismissListener {
    final MultiLoginActivity activity;

    public MultiLoginDismissListener2(MultiLoginActivity multiLoginActivity) {
        this.activity = multiLoginActivity;
    }

    @Override
    public final void onDismiss() {
    }
}
