/*
 * Reacts to the end of a favorite video's download by hiding the progress sector. On success it
 * stores the local path on the favorite, saves it and rebuilds the video layout and player. On
 * failure it shows the play icon and duration again. Built for a merged-message item instead, it
 * ends the presenter's download (a finished file is kept, a failed one is deleted when the screen
 * closes) and reports the local path, or the failure, to the presenter's view.
 */
package app.core;

import android.view.View;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;

public final class VideoDownloadListener implements ECChatManager.OnDownloadMessageListener {

    final FavoriteVideoDetailFragment fragment;
    final ECVideoMessageBody msgBody;
    final MultiMsgPresenter presenter;
    final com.yuntongxun.plugin.im.ui.multi.MultiMsgItem item;
    final String localPath;

    public VideoDownloadListener(FavoriteVideoDetailFragment fragment, ECVideoMessageBody body) {
        this.fragment = fragment;
        this.msgBody = body;
        this.presenter = null;
        this.item = null;
        this.localPath = null;
    }

    public VideoDownloadListener(MultiMsgPresenter presenter, com.yuntongxun.plugin.im.ui.multi.MultiMsgItem item, String localPath) {
        this.fragment = null;
        this.msgBody = null;
        this.presenter = presenter;
        this.item = item;
        this.localPath = localPath;
    }


    @Override
    public final void onDownloadMessageComplete(ECError error, ECMessage eCMessage) {
        if (presenter != null) {
            if (error.errorCode == 200) {
                // A finished file stays when the screen closes.
                presenter.isDownloadingFile = false;
            }
            if (presenter.mView == null) {
                return;
            }
            if (error.errorCode == 200) {
                presenter.mView.onVideoDownLoadComplete(item.getRemoteUrl(), localPath);
            } else {
                presenter.mView.onFileDownLoadFailed();
            }
            return;
        }
        FavoriteVideoDetailFragment.getSectorProgressView(fragment).setVisibility(View.GONE);
        // Only error code 200 counts as success, and any other code takes the failure path below.
        if (error.errorCode == 200) {
            StringUtils2.getVideoThumbnail(this.msgBody.getLocalUrl());
            FavoriteVideoDetailFragment.getFavorite(fragment).setLocalPath(this.msgBody.getLocalUrl());
            FavoriteManager.getInstance().update(FavoriteVideoDetailFragment.getFavorite(fragment));
            FavoriteVideoDetailFragment.updateVideoLayout(fragment);
            FavoriteVideoDetailFragment.setupVideoPlayer(fragment);
            return;
        }
        FavoriteVideoDetailFragment.getPlayImageView(fragment).setVisibility(View.VISIBLE);
        FavoriteVideoDetailFragment.getTimeDurationView(fragment).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onProgress(String str, long total, long progress) {
        if (presenter != null) {
            return;
        }
        // Gives a whole-number percent by long division; e.g. 512 of 2048 bytes gives 25.
        FavoriteVideoDetailFragment.getSectorProgressView(this.fragment).setPercent(progress * 100 / total);
    }
}
