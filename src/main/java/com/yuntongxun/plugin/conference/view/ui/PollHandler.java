/*
 * Handles poll messages for an AVDSurfaceFrameLayout. A message whose what is 1 advances the
 * layout's poll position by one and asks the layout to switch to the next valid member. Other
 * messages go only to the base Handler.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.os.Handler;
import android.os.Message;

import app.core.Logger3;

public final  class PollHandler extends Handler {
    final AVDSurfaceFrameLayout frameLayout;


    public PollHandler(AVDSurfaceFrameLayout layout) {
        this.frameLayout = layout;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            Logger3.logDebug(" aaaa   handle pollPos " + AVDSurfaceFrameLayout.getPollPos(this.frameLayout));
            // If the item layout is missing, or its member list is null or empty, polling stops
            // instead and the poll position is left unchanged.
            if (AVDSurfaceFrameLayout.getPollItemLayout2(this.frameLayout) == null || AVDSurfaceFrameLayout.getPollItemLayout2(this.frameLayout).getUserList() == null || AVDSurfaceFrameLayout.getPollItemLayout2(this.frameLayout).getUserList().isEmpty()) {
                this.frameLayout.stopHandle();
                return;
            }
            AVDSurfaceFrameLayout layout = this.frameLayout;
            int pollPos = AVDSurfaceFrameLayout.getPollPos(layout);
            AVDSurfaceFrameLayout.setPollPos(layout, pollPos + 1);
            this.frameLayout.getNextValidMember();
        }
        super.handleMessage(msg);
    }

}
