/*
 * Hands a received share position message to the owner's listener when run executes.
 */
package com.yuntongxun.ecsdk.core;

class SharePositionRunnable implements Runnable {
    public SharePositionRunnable(UICallBackHandler owner, String msg) {
        this.owner = owner;
        this.msg = msg;
    }

    final UICallBackHandler owner;
    final String msg;

    @Override
    public void run() {
        owner.listener.onReceiveSharePosition(msg);
    }
}
