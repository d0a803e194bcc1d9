/*
 * Turns a rich-text (link preview) message body into the JSON that the message table keeps in its
 * TEXT column: title, url, desc and imagePath, the keys that RXMessage reads back. Empty fields are
 * left out; a body with none gives null, so nothing is stored.
 */
package com.yuntongxun.plugin.im.dao.bean;

import android.text.TextUtils;

import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreviewBodyConverter {

    private PreviewBodyConverter() {
    }

    public static String previewBodyToJson(ECPreviewMessageBody body) {
        if (body == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            put(json, "title", body.getTitle());
            put(json, "url", body.getUrl());
            put(json, "desc", body.getDescContent());
            put(json, "imagePath", body.getThumbnailFileUrl());
        } catch (JSONException e) {
            return null;
        }
        return json.length() == 0 ? null : json.toString();
    }

    private static void put(JSONObject json, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value);
        }
    }
}
