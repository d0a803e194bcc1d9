/*
 * Group notice: modify group.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECModifyGroupMsg extends ECGroupNoticeMessage {

    public ECModifyGroupMsg() {
        super(OperationType.MODIFY_GROUP);
    }
}
