/*
 * Handles the compression result for sharing: on success it uploads the file by absolute path with
 * type 1, and on failure it calls leaveWbssRoom and shows a share-failed error toast.
 */
package app.core;

import com.yuntongxun.plugin.common.R;

import java.io.File;

public final class ShareCallback implements ImageCompressor.CompressCallback {
    final ConferenceRunningFragment fragment;

    public ShareCallback(ConferenceRunningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(File file) {
        this.fragment.uploadFile(1, file.getAbsolutePath());
    }

    @Override
    public final void onFailure() {
        ConferenceRunningFragment.leaveWbssRoom();
        ToastUtil.showError(this.fragment.getString(R.string.yhc_conf_share_failed), 0);
    }
}
