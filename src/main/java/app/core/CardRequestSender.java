/*
 * The red-packet account calls (bank cards, pay account, identity state, withdraw) and the
 * listener of the error-log upload: answers and upload outcomes are logged; the screens that send
 * these calls handle no reply.
 */
package app.core;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CardRequestSender extends BaseRequestSender implements Response.Listener<Object>, Response.ErrorListener {
    private static final String TAG = "RedPacket.Card";

    @Override
    public void onResponse(Object response) {
        Log.i(TAG, "uploaded: " + response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w(TAG, "upload failed: " + error);
    }
}
