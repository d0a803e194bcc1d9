/*
 * Positive-button handler for the shared-lock alert built by WbssTouchListener; it keeps a
 * reference to that touch listener.
 */
package com.yuntongxun.plugin.conference.connect_hardware.avtivity;

import android.view.View;

public final class ShareLockOkListener implements View.OnClickListener {
    final WbssTouchListener wbssTouchListener;

    public ShareLockOkListener(WbssTouchListener wbssTouchListener) {
        this.wbssTouchListener = wbssTouchListener;
    }

    @Override
    public void onClick(View view) {
    }
}
