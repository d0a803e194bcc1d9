/*
 * Group notice: proposer.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECProposerMsg extends ECGroupNoticeMessage {

    public ECProposerMsg() {
        super(OperationType.PROPOSE);
    }
}
