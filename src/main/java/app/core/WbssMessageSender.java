/*
 * Contract for sending invite and hide messages built from an ECMessage.
 */
package app.core;

import com.yuntongxun.ecsdk.ECMessage;

public abstract interface WbssMessageSender {

    public abstract void sendWbssInviteMsg(ECMessage messgaeInfo, boolean flag);

    public abstract void sendWbssHideMsg(ECMessage messgaeInfo);
}
