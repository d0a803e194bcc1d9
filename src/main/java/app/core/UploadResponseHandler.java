/*
 * Turns the file server's reply to MomentImageUploader3's upload into its UploadImageCallback:
 * status "000000" with a downloadUrl reports that URL as the attachment's key; any other reply or
 * a failed request reports an empty key. A reply saying the file is too large (560053) also shows
 * the size toast. path is the original picture, kept for the log.
 */
package app.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.R;

public final class UploadResponseHandler implements FileUploader.UploadCallback {
    final String path;
    final UploadImageCallback callback;

    public UploadResponseHandler(String path, UploadImageCallback callback) {
        this.path = path;
        this.callback = callback;
    }

    /**
     * The downloadUrl of a "000000" reply, else ""; a too-large reply (560053) also shows the size
     * toast. tag names the uploader in the log.
     */
    static String downloadUrlOf(String result, String tag) {
        String url = "";
        try {
            JSONObject json = JSON.parseObject(result);
            String status = json == null ? null : json.getString("statusCode");
            if ("560053".equals(status)) {
                ToastUtil2.showToastRes(R.string.comm_file_size_exceeds_500_m_limit, 0);
            } else if ("000000".equals(status) && json.containsKey("downloadUrl")) {
                url = json.getString("downloadUrl");
            }
        } catch (Exception e) {
            Logger6.logExceptionFormatted(tag, e, "get Exception ");
        }
        return url;
    }

    @Override
    public void onSuccess(String result) {
        String url = downloadUrlOf(result, MomentImageUploader3.getTag());
        if (callback != null) {
            callback.onResult(url);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        Logger6.logDebugFormatted(MomentImageUploader3.getTag(), "upload failed, path %s ", path);
        if (callback != null) {
            callback.onResult("");
        }
    }
}
