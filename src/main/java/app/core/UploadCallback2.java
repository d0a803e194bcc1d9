/*
 * Told the outcome of one MomentImageUploader2 upload: the server key (the file's download URL)
 * with its URL and the local file name, or a failure. onResult takes a bare key, where an empty
 * key (a missing or empty file) counts as a failure.
 */
package app.core;

import android.text.TextUtils;

public interface UploadCallback2 {
    void onUploadFail();

    void onUploadSuccess(String key, String fileUrl, String fileName);

    default void onResult(String key) {
        if (TextUtils.isEmpty(key)) {
            onUploadFail();
        } else {
            onUploadSuccess(key, key, null);
        }
    }
}
