/*
 * Handles download callbacks for one video message. On completion it clears the URL from the
 * helper's in-flight set and checks the landed file size against the expected length. On success
 * it records the local path and scans the file; in every case it then clears the progress entry
 * and tells the download listener. Progress is logged each time the tenth changes and forwarded to
 * that listener on every call.
 */
package com.yuntongxun.plugin.im.ui.chatting.helper;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;

import app.core.AppStorage;
import app.core.BackwardSupportUtil;
import app.core.AppContextHolder;
import app.core.Logger6;
import app.core.RXMessageManager;
import app.core.StringUtils2;

/**
 * 下载信息回调监听器
 *
 */
public final class DownloadProgressListener implements ECChatManager.OnDownloadMessageListener {

    private final IMChattingHelper helper;
    /**
     * When true, a successful download does not write the local path back into the stored message.
     */
    private final boolean isCircleSight;
    private final ECVideoMessageBody msgBody;
    private final ECMessage message;
    /**
     * Starts at -1 so a first call with a positive total always logs.
     */
    private int lastDecile;

    public DownloadProgressListener(IMChattingHelper helper, ECVideoMessageBody body, ECMessage mMessage, boolean isCircleSight) {
        this.helper = helper;
        this.msgBody = body;
        this.message = mMessage;
        this.isCircleSight = isCircleSight;
        lastDecile = -1;
    }

    @Override
    public void onDownloadMessageComplete(ECError error, ECMessage message) {
        // Removed first, whatever the outcome, so the URL is no longer marked as downloading
        // whether this download succeeded or failed.
        IMChattingHelper.getDownloadingVideoUrls(helper).remove(msgBody.getRemoteUrl());

        // 落盘结果对账：SDK 报成功时，落盘大小须与登记大小(msgBody.getLength())一致，
        // 不一致按失败处理，删除坏档。
        java.io.File landed = StringUtils2.isEmpty(msgBody.getLocalUrl()) ? null : new java.io.File(msgBody.getLocalUrl());
        Logger6.logVerboseTagged("RXVIDLOG", "[下载完成] msgId=" + this.message.getMsgId() + " errorCode=" + error.errorCode + " localUrl=" + msgBody.getLocalUrl() + " 落盘存在=" + (landed != null && landed.exists()) + " 落盘大小=" + (landed != null && landed.exists() ? landed.length() : -1L) + " 期望length=" + msgBody.getLength());

        boolean success = (error.errorCode == 200);
        // The size check runs only for a reported success with an existing file and a known
        // expected length. For example, an expected 1000 bytes with 800 on disk turns it into a
        // failure.
        if (success && landed != null && landed.exists() && msgBody.getLength() > 0
                && landed.length() != msgBody.getLength()) {
            long realLen = landed.length();
            // 仅删除应用目录内的档
            boolean removed = msgBody.getLocalUrl().contains(AppStorage.APPS_ROOT_DIR) && landed.delete();
            Logger6.logVerboseTagged("RXVIDLOG", "[下载对账] SDK报成功但大小不符,按失败处理 msgId=" + this.message.getMsgId() + " 落盘大小=" + realLen + " 期望length=" + msgBody.getLength() + " 已删除坏档=" + removed);
            success = false;
        }
        if (success) {
            if (!isCircleSight) {
                RXMessageManager.getInstance().updateLocalPath(this.message.getMsgId(), msgBody.getLocalUrl());
            }
            android.media.MediaScannerConnection.scanFile(AppContextHolder.getContext(), new String[]{msgBody.getLocalUrl()}, null, null);
        }
        // Cleared for both outcomes before the listener is told.
        helper.removeVideoProgress(this.message.getMsgId());

        if (helper.mOnDownLoadListener != null) {
            // 下载完成回调
            helper.mOnDownLoadListener.onDownloadComplete(this.message.getMsgId(), msgBody.getLocalUrl(), success);
        }
    }

    @Override
    public void onProgress(String msgId, long total, long progress) {
        // Same tenth computation as on the send side: total 2000 and progress 500 gives 2. Only
        // the log is throttled by it; forwarding happens on every call.
        int decile = (total > 0) ? (int) ((10 * progress) / total) : -1;
        if (decile != lastDecile) {
            lastDecile = decile;
            IMChattingHelper.DownloadListener2 listener = helper.mOnDownLoadListener;
            Logger6.logVerboseTagged("RXVIDLOG", "[下载进度] 回调msgId=" + msgId + " 本条msgId=" + message.getMsgId() + " total=" + total + " progress=" + progress + " listener=" + (listener == null ? "null" : listener.getClass().getSimpleName()));
        }
        if (null != helper.mOnDownLoadListener) {
            //下载进度回调
            helper.mOnDownLoadListener.onProgress(msgId, total, progress);
        }
    }
}
