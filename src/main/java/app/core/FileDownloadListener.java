/*
 * Callback for downloading a file message in the file history list. When the download completes,
 * it stores the file body's local path for the message and refreshes the whole list. Progress
 * updates are passed to the adapter by message id.
 */
package app.core;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

public final class FileDownloadListener implements ECChatManager.OnDownloadMessageListener {
    final FileHistoryFragment fragment;
    final RXMessage message;
    final ECFileMessageBody fileBody;

    public FileDownloadListener(FileHistoryFragment fragment, RXMessage message,
            ECFileMessageBody fileBody) {
        this.fragment = fragment;
        this.message = message;
        this.fileBody = fileBody;
    }

    @Override
    public final void onDownloadMessageComplete(ECError error, ECMessage message1) {
        // The path is stored only when the download succeeded.
        if (error == null || error.errorCode == ECError.SUCCESS) {
            RXMessageManager.getInstance().updateLocalPath(message.getMsgid(),
                    fileBody.getLocalUrl());
        }
        FileHistoryFragment.getAdapter(fragment).notifyDataSetChanged();
    }

    @Override
    public final void onProgress(String msgId, long total, long progress) {
        final long progress1 = (progress * 100) / total;
        // Raw byte counts are passed on, not the percentage computed above.
        FileHistoryFragment.getAdapter(fragment).updateProgress(msgId, total, progress);
    }
}
