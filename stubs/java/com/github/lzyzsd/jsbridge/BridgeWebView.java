/*
 * Stand-in of the JsBridge library (not served): a WebView whose page script calls native
 * handlers registered by name. The script calls
 * window.WebViewJavascriptBridgeNative.call(handlerName, data, callbackId); the handler runs on the
 * main thread, and its answer goes back to the page as
 * WebViewJavascriptBridge._handleResponse(callbackId, data) when the page defines that function.
 * The library's own message queue over "yy://" URLs is not reproduced; BridgeWebViewClient only
 * keeps such URLs from loading.
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeBridge(), "WebViewJavascriptBridgeNative");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /**
     * Runs the handler registered under handlerName, or answers nothing when there is none.
     */
    void dispatch(String handlerName, String data, final String callbackId) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            return;
        }
        handler.handler(data, response -> {
            if (callbackId == null || callbackId.isEmpty()) {
                return;
            }
            String js = "javascript:window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handleResponse("
                    + JSONObject.quote(callbackId) + "," + JSONObject.quote(response == null ? "" : response) + ")";
            mainHandler.post(() -> loadUrl(js));
        });
    }

    private final class NativeBridge {
        @JavascriptInterface
        public void call(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(() -> dispatch(handlerName, data, callbackId));
        }
    }
}
