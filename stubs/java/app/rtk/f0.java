/*
 * Stand-in of the public-key updater inside Tencent's location SDK (shrunk package c.t.m.g; the
 * SDK is not served), under the name the app's copy EncryptedByteTransformer uses. update asks e
 * (the key URL) for the current key; the reply this stand-in reads is JSON with "version" and
 * "key" (X.509, Base64). A new key goes to d and, when f is set, into the location preferences
 * under the names in a (version), b (Base64 key) and c_4 (update time).
 */
package app.rtk;

import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONObject;

import app.core.Base64Codec3;
import app.core.KeyUpdateCallback;
import app.core.PrefsHelper;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class f0 {
    public String a;
    public String b;
    public String c_4;
    public KeyUpdateCallback d;
    public String e;
    public boolean f;

    /** Fetches the key once; failures are logged and leave the current key in use. */
    public void update() {
        if (e == null || e.isEmpty()) {
            return;
        }
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(e).get().build()).execute();
            try {
                if (!response.isSuccessful() || response.body() == null) {
                    Log.w("KeyUpdater", "key request failed: " + response.code());
                    return;
                }
                JSONObject reply = new JSONObject(response.body().string());
                String version = reply.optString("version");
                String keyBase64 = reply.optString("key");
                byte[] keyBytes = Base64Codec3.decodeToBytes(keyBase64);
                if (version.isEmpty() || keyBytes == null || keyBytes.length == 0) {
                    return;
                }
                if (f) {
                    SharedPreferences prefs = PrefsHelper.getLocationPrefs();
                    PrefsHelper.putValue(prefs, a, version);
                    PrefsHelper.putValue(prefs, b, keyBase64);
                    PrefsHelper.putValue(prefs, c_4, System.currentTimeMillis());
                }
                if (d != null) {
                    d.onKeyLoaded(version, keyBytes);
                }
            } finally {
                response.close();
            }
        } catch (Exception ex) {
            Log.w("KeyUpdater", "key request error: " + ex);
        }
    }
}
