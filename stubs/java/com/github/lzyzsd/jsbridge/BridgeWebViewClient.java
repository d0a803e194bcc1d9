/*
 * Stand-in of the JsBridge library (not served): the WebViewClient of a BridgeWebView. URLs of
 * the library's "yy:" message scheme are taken by the bridge and not loaded; everything else loads
 * as usual.
 */
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    protected final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return url != null && url.startsWith("yy:");
    }
}
