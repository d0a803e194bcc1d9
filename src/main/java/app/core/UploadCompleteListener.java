/*
 * Upload callback that wraps the uploaded file in a picture record and passes it to a new
 * MomentPublishPresenter bound to the launcher context.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.rongxin.lite.ui.LauncherUI;

public final class UploadCompleteListener implements ImageUploader.UploadCallback {

    final Context context;

    public UploadCompleteListener(LauncherUI ui) {

        this.context = ui;
    }

    @Override
    public final void OnUpLoadComplete(String storagePath, String publicUrl, boolean isSuccess) {
        MomentPublishPresenter.UploadedPicture picture;

        // Nothing is published when the upload did not succeed; otherwise the record is built
        // from 1, the public URL and the storage path and is published.
        if (!isSuccess) {
            return;
        }
        picture = MomentPublishPresenter.UploadedPicture.create(1, publicUrl, storagePath);
        new MomentPublishPresenter(this.context).publishUploadedVideo(picture);
    }
}
