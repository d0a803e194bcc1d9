/*
 * Tap on a photo that is shown fitted (not zoomed): the screen showing it leaves.
 */
package com.yuntongxun.plugin.common.view.photoview.listener;

public interface OnViewExitListener {
    void onViewExit();
}
