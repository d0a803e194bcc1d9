/*
 * Keeps the app's JavaScript bridge announced to the pages of a web view: each time the page
 * reports progress or a new title, a page that has not yet been told (a new document) gets the
 * bridge's ready event (WebViewJavascriptBridgeReady) once its bridge object exists, which is
 * what the work apps' scripts wait for before calling native functions.
 */
package app.core;

import android.webkit.WebView;

public final class JsAddHelper {
    private static final String READY_SCRIPT = "(function(){"
            + "if(window.__rxBridgeReady||!window.WebViewJavascriptBridge){return;}"
            + "window.__rxBridgeReady=true;"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})()";

    private final WebView mWebView;

    public JsAddHelper(WebView webView) {
        this.mWebView = webView;
    }

    /** The page made progress or got its title: announce the bridge if this page was not told yet. */
    public void onPageChanged() {
        if (mWebView == null || mWebView.getUrl() == null) {
            return;
        }
        try {
            mWebView.evaluateJavascript(READY_SCRIPT, null);
        } catch (RuntimeException e) {
            Logger6.logVerboseTagged("RongXin.JsAddHelper", "announce failed " + e);
        }
    }
}
