/*
 * Group notice: quit group.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECQuitGroupMsg extends ECGroupNoticeMessage {

    public ECQuitGroupMsg() {
        super(OperationType.QUIT);
    }
}
