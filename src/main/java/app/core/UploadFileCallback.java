/*
 * Turns an upload outcome into exactly one listener call carrying a download URL and a flag. A
 * success response is parsed as JSON for the URL, and a failure reports an empty URL with false.
 */
package app.core;

import android.text.TextUtils;

import org.json.JSONObject;

public final class UploadFileCallback implements FileUploader.UploadCallback {
    final UploadFileHelper.UploadListener listener;
    final String originalPath;

    public UploadFileCallback(UploadFileHelper.UploadListener uploadListener, String str) {
        this.listener = uploadListener;
        this.originalPath = str;
    }

    @Override
    public final void onSuccess(String str) {
        // Stays empty unless the response is non-empty JSON whose statusCode is exactly "000000";
        // a parse error is logged and also leaves it empty.
        String str2 = "";
        LogUtil.logConcat("上传图片成功", str, "UploadFileHelper");
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                if ("000000".equals(jSONObject.optString("statusCode"))) {
                    str2 = jSONObject.optString("downloadUrl", "");
                }
            } catch (Exception e) {
                DelimitedStrings.logExceptionLines(e, new StringBuilder("[parseDownloadUrl] bad response: "), "RongXin.RXFileUploader");
            }
        }
        UploadFileHelper.UploadListener uploadListener = this.listener;
        if (uploadListener != null) {
            // The flag comes from the URL, not from which callback ran, so a well-formed response
            // with any other status code reports false.
            uploadListener.onUploadResult(str2, !TextUtils.isEmpty(str2));
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        Logger3.logVerboseTagged("UploadFileHelper", "上传图片失败 " + th.getMessage());
        UploadFileHelper.UploadListener uploadListener = this.listener;
        if (uploadListener != null) {
            uploadListener.onUploadResult("", false);
        }
    }
}
