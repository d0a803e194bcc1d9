/*
 * Hears the cooperation events pushed to this account: invitations, members entering and
 * leaving, start and stop, and commands of the other members.
 */
package com.yuntongxun.ecsdk.cooperate;

import com.yuntongxun.ecsdk.core.IListener;

public interface OnReceiveCooperateListener extends IListener {

    void onReceiveCooperateMsg(ECCooperateMsg msg);
}
