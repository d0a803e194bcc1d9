/*
 * Turns the file server's reply to MomentImageUploader2's upload into its UploadCallback2: status
 * "000000" with a downloadUrl reports that URL as key and file URL, with the source file's name;
 * any other reply or a failed request reports a failure. A reply saying the file is too large
 * (560053) also shows the size toast. path is the source picture (the upload may be its copy).
 */
package app.core;


import java.io.File;

public final class ThumbUploadCallback implements FileUploader.UploadCallback {
    final String path;
    final UploadCallback2 callback;

    public ThumbUploadCallback(String path, UploadCallback2 callback) {
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        String url = UploadResponseHandler.downloadUrlOf(result, MomentImageUploader2.getTag());
        if (callback == null) {
            return;
        }
        if (StringUtils2.isEmpty(url)) {
            callback.onUploadFail();
        } else {
            callback.onUploadSuccess(url, url, new File(path).getName());
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        Logger6.logDebugFormatted(MomentImageUploader2.getTag(), "upload failed, path %s ", path);
        if (callback != null) {
            callback.onUploadFail();
        }
    }
}
