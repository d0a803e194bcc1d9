/*
 * Volley JSON object request fixed to method code 1 (POST), passing the URL, the body (parsed into
 * a JSON object) and both listeners to the superclass.
 */
package app.core;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPostRequest extends JsonObjectRequest {
    public JsonPostRequest(String str, String str2, Response.Listener listener, Response.ErrorListener errorListener) {
        super(1, str, toJson(str2), listener, errorListener);
    }

    /** The body text as the JSON object JsonObjectRequest sends; null stays null. */
    private static JSONObject toJson(String body) {
        if (body == null) {
            return null;
        }
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            throw new IllegalArgumentException("request body is not a JSON object", e);
        }
    }
}
