/*
 * Turns the file server's reply to MomentImageUploader's upload into the uploader's callback: a
 * reply with status "000000" and a downloadUrl reports that URL; any other reply, or a failed
 * request, reports an empty string. A reply saying the file is too large (560053) also shows the
 * size toast. path is the original picture, kept for the log.
 */
package app.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.R;

public final class MomentUploadCallback implements FileUploader.UploadCallback {
    final String path;
    final MomentImageUploader.UploadCallback callback;

    public MomentUploadCallback(String path, MomentImageUploader.UploadCallback callback) {
        this.path = path;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String result) {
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
            Logger6.logExceptionFormatted(MomentImageUploader.getTag(), e, "get Exception ");
        }
        if (callback != null) {
            callback.onUploaded(url);
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        Logger6.logDebugFormatted(MomentImageUploader.getTag(), "upload failed, path %s ", path);
        if (callback != null) {
            callback.onUploaded("");
        }
    }
}
