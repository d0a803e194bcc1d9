/*
 * Group notice: change admin.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECChangeAdminMsg extends ECGroupNoticeMessage {

    public ECChangeAdminMsg() {
        super(OperationType.CHANGE_ADMIN);
    }
}
