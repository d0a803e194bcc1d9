/*
 * Send result of a file forwarded as a card (IMChattingHelper.sendFileMessage): the file is not
 * uploaded again, the SDK sends its remote URL, so there is no upload progress. When the send
 * completes, the stored message (the resent one, or the local FILE record made for a new send)
 * takes the SDK's final status and keeps its file body: remote URL, length and file name.
 */
package com.yuntongxun.plugin.im.ui.chatting.helper;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import app.core.Logger6;
import app.core.RXMessageManager;

public final class FileSendListener implements ECChatManager.OnSendMessageListener {
    final IMChattingHelper helper;
    final boolean isResend;
    final RXMessage rxMessage;
    final String remoteUrl;
    final long length;
    final String fileName;

    public FileSendListener(IMChattingHelper helper, boolean isResend, RXMessage rxMessage,
                            String remoteUrl, long length, String fileName) {
        this.helper = helper;
        this.isResend = isResend;
        this.rxMessage = rxMessage;
        this.remoteUrl = remoteUrl;
        this.length = length;
        this.fileName = fileName;
    }

    @Override
    public void onProgress(String msgId, long total, long progress) {
        Logger6.logVerboseTagged(IMChattingHelper.getTag(), "file card " + msgId + " progress " + progress + "/" + total);
    }

    @Override
    public void onSendMessageComplete(ECError error, ECMessage message) {
        if (message == null) {
            return;
        }
        RXMessage stored = isResend && rxMessage != null ? rxMessage
                : RXMessageManager.getInstance().findByMsgId(message.getMsgId());
        if (stored == null) {
            return;
        }
        boolean success = error != null && error.errorCode == 200;
        stored.setStatus(success ? ECMessage.MessageStatus.SUCCESS : ECMessage.MessageStatus.FAILED);
        ECFileMessageBody body = new ECFileMessageBody();
        body.setRemoteUrl(remoteUrl);
        body.setLength(length);
        body.setFileName(fileName);
        stored.setBody(body);
        stored.setType(ECMessage.Type.FILE);
        RXMessageManager.getInstance().updateMessageDetail(stored, true);
    }
}
