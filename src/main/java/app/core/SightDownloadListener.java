/*
 * Download of a short video that SightPlayActivity could not play from its local file: when the
 * download completes the loading dialog closes; the screen's start button then plays the
 * downloaded file. A failure also says so. (Playback is not restarted from here, so a file that
 * still cannot be played does not start the download again by itself.)
 */
package app.core;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.sight.SightPlayActivity;

public final class SightDownloadListener implements ECChatManager.OnDownloadMessageListener {
    final SightPlayActivity activity;

    public SightDownloadListener(SightPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadMessageComplete(ECError error, ECMessage message) {
        activity.dismissDialog();
        if (activity.isFinishing()) {
            return;
        }
        if (error == null || error.errorCode != 200) {
            ToastUtil2.showToastRes(R.string.ytx_file_download_failed, 0);
        }
    }

    @Override
    public void onProgress(String msgId, long total, long progress) {
    }
}
