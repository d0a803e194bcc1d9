/*
 * Builds a Volley request whose constructor gathers cached error-log records from log.txt in the
 * photo storage cache directory and posts them as a JSON array to the error-log endpoint. Stored
 * preference values for a count and a timestamp can stop the constructor before the file is read.
 * Records are deserialized one by one and turned into JSON objects with five fields. The batch is
 * then queued through a shared request holder, with one new sender acting as both the success and
 * the error listener. The request itself (the pay undo, the card list) sends params as its form
 * and hands a JSON answer to its listener.
 */
package app.core;

import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.ralnebex.redpacketsdk.bean.ErrorLogBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorLogUploadRequest extends Request<JSONObject> {
    public final Map<String, String> params;

    public ErrorLogUploadRequest(int method, String url, Map params, Response.ErrorListener listener) {
        super(method, url, listener);
        // Allows 15000 ms per attempt with zero retries, so Volley never resends a failed upload.
        setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        this.params = params;
        PhotoStorage instance = PhotoStorage.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing is uploaded when the cache path is empty or log.txt does not exist.
        if (!TextUtils.isEmpty(instance.getCacheDirPath()) && new File(instance.getCacheDirPath(), "log.txt").exists()) {
            ConfigManager.getInstance().getClass();
            if (ConfigManager.preferences.getInt("SHARED_KEY_FILE_LENGTH", 0) < 10) {
                ConfigManager.getInstance().getClass();
                long fileTime = ConfigManager.preferences.getLong("SHARED_KEY_FILE_TIME", System.currentTimeMillis());
                // The constructor returns early when the stored count is under 10 and this minute
                // difference is under 30. For example, with no stored time the default equals now,
                // the difference is 0, and it returns.
                if ((currentTimeMillis - fileTime) / 60000 < 30) {
                    return;
                }
            }
            // Read back the serialized error logs stored in log.txt
            ArrayList arrayList = new ArrayList();
            if (!TextUtils.isEmpty(instance.getCacheDirPath())) {
                File file = new File(instance.getCacheDirPath(), "log.txt");
                if (file.exists()) {
                    FileInputStream fileInputStream = null;
                    ObjectInputStream objectInputStream = null;
                    try {
                        fileInputStream = new FileInputStream(file);
                        objectInputStream = new ObjectInputStream(fileInputStream);
                        // Objects are read until the file stream reports no remaining bytes. Any
                        // failure, including a bad cast, stops the reading but keeps the records
                        // already collected.
                        while (fileInputStream.available() > 0) {
                            arrayList.add((ErrorLogBean) objectInputStream.readObject());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (objectInputStream != null) {
                                objectInputStream.close();
                            }
                            if (fileInputStream != null) {
                                fileInputStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // An unreadable or empty file yields no records, so nothing is sent.
            if (arrayList.size() == 0) {
                return;
            }
            ArrayList arrayList2 = new ArrayList();
            int i = 0;
            while (i < arrayList.size()) {
                ErrorLogBean errorLogBean = (ErrorLogBean) arrayList.get(i);
                JSONObject jSONObject;
                try {
                    jSONObject = new JSONObject();
                    jSONObject.put("name", errorLogBean.name);
                    jSONObject.put("url", errorLogBean.url);
                    jSONObject.put("timestamp", errorLogBean.timestamp);
                    jSONObject.put("errorMsg", errorLogBean.errorMsg);
                    jSONObject.put("request-id", errorLogBean.requestId);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A record whose fields fail to serialize is dropped instead of aborting the
                    // whole batch.
                    jSONObject = null;
                }
                if (jSONObject != null) {
                    arrayList2.add(jSONObject);
                }
                i++;
            }
            // ArrayList.toString joins each JSONObject's text inside brackets, separated by
            // commas, so the body is a JSON array such as [{...}, {...}].
            String body = arrayList2.toString();
            CardRequestSender listener2 = new CardRequestSender();
            String uploadUrl = ApiEndpoints.errorLogUrl;
            ContextHolder2.getInstance().addRequest(new JsonPostRequest(uploadUrl, body, listener2, listener2), "");
        }
    }

    /** The form fields of the request; null sends none. */
    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONObject(text), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * The answer goes to the error listener when it also listens for answers (CardRequestSender
     * does); any other listener hears only failures.
     */
    @Override
    protected void deliverResponse(JSONObject response) {
        Response.ErrorListener listener = getErrorListener();
        if (listener instanceof Response.Listener) {
            ((Response.Listener) listener).onResponse(response);
        }
    }
}
