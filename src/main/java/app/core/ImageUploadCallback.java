/*
 * Turns an upload response into a call to the image upload listener. onSuccess reads the JSON
 * status and download URL, and onFailure reports an empty URL. The listener learns of success only
 * through a non-empty URL.
 */
package app.core;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.R;

public final class ImageUploadCallback implements FileUploader.UploadCallback {
    final String path;
    final ImageUploader.UploadCallback listener;

    public ImageUploadCallback(ImageUploader.UploadCallback callback, String path) {
        this.listener = callback;
        this.path = path;
    }

    @Override
    public final void onSuccess(String result) {
        try {
            JSONObject json = JSON.parseObject(result);
            // Status 560053 shows the file-size toast and returns without notifying the listener.
            if (json.containsKey("statusCode") && "560053".equals(json.getString("statusCode"))) {
                ToastUtil2.showToastRes(R.string.comm_file_size_exceeds_500_m_limit, 0);
                return;
            }
            Logger6.logVerboseTagged(ImageUploader.getTag(), "\u4e0a\u4f20\u56fe\u7247\u6210\u529f" + result);
            JSONObject json2;
            String url = "";
            json2 = JSON.parseObject(result);
            // A URL is taken only with status 000000 and a downloadUrl key; any other response
            // leaves url empty, so the listener gets success false.
            if (json2.containsKey("statusCode") && "000000".equals(json2.getString("statusCode"))) {
                if (json2.containsKey("downloadUrl"))
                    url = json2.getString("downloadUrl");
            }
            if (listener != null)
                listener.OnUpLoadComplete(url, path, !TextUtils.isEmpty(url));
        } catch (Exception e) {
            Logger6.logExceptionFormatted(ImageUploader.getTag(), e, "get Exception ");
            if (listener != null)
                listener.OnUpLoadComplete("", path, false);
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        Logger6.logDebugFormatted(ImageUploader.getTag(), "\u4e0a\u4f20\u56fe\u7247\u5931\u8d25 , path %s ", path);
        Logger6.logExceptionFormatted(ImageUploader.getTag(), throwable, "get Exception ");
        // On failure the listener gets an empty URL and false, along with the original path.
        if (listener != null) {
            listener.OnUpLoadComplete("", path, false);
        }
    }
}
