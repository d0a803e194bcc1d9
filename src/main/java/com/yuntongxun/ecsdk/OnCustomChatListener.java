/*
 * A chat receive listener that also hears the desk's MCM command messages (agent and queue
 * events of the customer-service desk).
 */
package com.yuntongxun.ecsdk;

public interface OnCustomChatListener extends OnChatReceiveListener {

    void onReceiveMcmCmdMessage(ECMcmCmdMessage message);
}
