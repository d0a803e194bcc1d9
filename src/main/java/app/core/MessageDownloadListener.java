/*
 * Handles the result of a message download for a MultiMsgPresenter. It reports success or failure
 * to the presenter's view, removes the local file after a failure, and always clears the
 * presenter's downloading flag. Progress is only logged.
 */
package app.core;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.im.ui.multi.MultiMsgItem;

import java.io.File;

public final class MessageDownloadListener implements ECChatManager.OnDownloadMessageListener {
    final MultiMsgPresenter presenter;
    final MultiMsgItem multiMsgItem;
    final String localUrl;

    public MessageDownloadListener(MultiMsgPresenter presenter, MultiMsgItem multiMsgItem, String str) {
        this.presenter = presenter;
        this.multiMsgItem = multiMsgItem;
        this.localUrl = str;
    }

    @Override
    public final void onDownloadMessageComplete(ECError eCError, ECMessage eCMessage) {
        if (this.presenter.mView != null) {
            // Only code 200 counts as success. Any other code deletes the file at localUrl if it
            // exists.
            if (eCError.errorCode == 200) {
                this.presenter.mView.onVideoDownLoadComplete(this.multiMsgItem.getRemoteUrl(), this.localUrl);
            } else {
                this.presenter.mView.onFileDownLoadFailed();
                File file = new File(this.localUrl);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
        // Reset even when no view is attached.
        this.presenter.isDownloadingFile = false;
    }

    @Override
    public final void onProgress(String str, long j, long j2) {
        // The percent is computed in long arithmetic, multiplying before dividing: 50 of 200 gives
        // 25, and fractions are truncated.
        Logger3.logVerbose("正在下载..." + "(" + ((j2 * 100) / j) + "%)");
    }
}
