/*
 * Handles the download of a file message body for MultiMsgPresenter. On completion it loads the
 * messages from the body's local URL together with the message's user data, then stores that local
 * path for the message id.
 */
package app.core;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

public final class DownloadListener2
implements ECChatManager.OnDownloadMessageListener {
    final ECFileMessageBody body;
    final RXMessage message;
    final MultiMsgPresenter presenter;

    public DownloadListener2(MultiMsgPresenter multiMsgPresenter, ECFileMessageBody eCFileMessageBody, RXMessage rXMessage) {
        this.presenter = multiMsgPresenter;
        this.body = eCFileMessageBody;
        this.message = rXMessage;
    }

    @Override
    public final void onDownloadMessageComplete(ECError eCError, ECMessage eCMessage) {
        // Messages are loaded before the local path is saved to RXMessageManager, which happens only
        // when the download succeeded.
        this.presenter.loadMultiMessages(this.body.getLocalUrl(), this.message.getUserData());
        if (eCError == null || eCError.errorCode == ECError.SUCCESS) {
            RXMessageManager.getInstance().updateLocalPath(this.message.getMsgid(), this.body.getLocalUrl());
        }
    }

    @Override
    public final void onProgress(String msgId, long l, long l2) {
        // The progress values are not read; a tick is not reported to the view.
    }
}
