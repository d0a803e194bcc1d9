/*
 * Notice that a message was read by its receiver (the notice's sender).
 */
package com.yuntongxun.ecsdk.im;

public class ECMessageReadNotify extends ECMessageNotify {

    public ECMessageReadNotify(String msgId) {
        super(NotifyType.READ, msgId);
    }
}
