/*
 * Shared state of the red-packet library inside the app: the application context and the request
 * queue its screens send their HTTP requests through (init must run first), the server address,
 * the app's listener that fetches a fresh sign when the library needs one, and the app's handler
 * for bank-card and ID-card scans. Each request carries its caller's tag.
 */
package app.core;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class ContextHolder2 {
    private static volatile ContextHolder2 instance;

    /** The red-packet server's address, "https://host" (set by the app at start). */
    public String baseUrl;
    /** Asked for a new sign whenever the library's token has expired. */
    public RedPacketTokenListener tokenListener;
    /** Opens the bank-card or ID-card scan the library asks for. */
    public ScanCallback scanCallback;

    private Context context;
    private RequestQueue requestQueue;

    private ContextHolder2() {
    }

    public static ContextHolder2 getInstance() {
        if (instance == null) {
            synchronized (ContextHolder2.class) {
                if (instance == null) {
                    instance = new ContextHolder2();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Context context) {
        this.context = context.getApplicationContext();
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this.context);
        }
    }

    /** Queues the request under the tag; before init there is no queue and nothing is sent. */
    public synchronized void addRequest(Request<?> request, String tag) {
        if (requestQueue == null) {
            if (context == null) {
                return;
            }
            requestQueue = Volley.newRequestQueue(context);
        }
        request.setTag(tag);
        requestQueue.add(request);
    }
}
