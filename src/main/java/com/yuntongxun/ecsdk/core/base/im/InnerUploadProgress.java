/*
 * Holds upload progress parsed from native strings: setResult reads byte counts from JSON into a
 * new instance, and optOffset pulls a number out of a key:value string.
 */
package com.yuntongxun.ecsdk.core.base.im;

import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class InnerUploadProgress {
    public long progressByte;
    public long totalByte;

    /**
     * Takes the text after the first colon and before any second one, so "offset:512" gives 512;
     * null, empty or unparsable input gives 0.
     */
    public static int optOffset(String json) {
        if (ECSDKUtils.isNullOrNil(json)) {
            return 0;
        }
        String[] parts = json.split(":");
        return parts.length > 1 ? ECSDKUtils.getInt(parts[1], 0) : 0;
    }

    /**
     * A missing key or malformed JSON leaves the matching field at 0 instead of failing.
     */
    public static InnerUploadProgress setResult(String progressInfo) {
        InnerUploadProgress progress = new InnerUploadProgress();
        try {
            JSONObject object = new JSONObject(progressInfo);
            if (object.has("rateSize")) {
                progress.progressByte = object.getLong("rateSize");
            }
            if (object.has("fileSize")) {
                progress.totalByte = object.getLong("fileSize");
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return progress;
    }
}
