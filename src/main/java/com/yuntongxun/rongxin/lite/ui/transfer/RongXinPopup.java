/*
 * Full-window popup that RongxinWindowUtils shows the forward confirmation in: a PopupWindow over
 * the given content view; the content's own buttons dismiss it.
 */
package com.yuntongxun.rongxin.lite.ui.transfer;

import android.view.View;
import android.widget.PopupWindow;

public class RongXinPopup extends PopupWindow {

    public RongXinPopup(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
