/*
 * Volley JSON object request fixed to method code 1 (POST), passing both strings and both
 * listeners to the superclass.
 */
package app.core;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

public final class JsonPostRequest extends JsonObjectRequest {
    public JsonPostRequest(String str, String str2, Response.Listener listener, Response.ErrorListener errorListener) {
        super(1, str, str2, listener, errorListener);
    }
}
