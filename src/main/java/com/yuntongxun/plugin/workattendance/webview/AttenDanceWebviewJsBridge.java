/*
 * Gives page script a method it can call through the WebView bridge; the method ignores its
 * argument and does nothing.
 */
package com.yuntongxun.plugin.workattendance.webview;

import android.webkit.JavascriptInterface;

public final class AttenDanceWebviewJsBridge {

    protected AttenDanceWebviewUI mContext;

    @JavascriptInterface
    public void appDkDate(int date) {
        // Called from the page script; no action is taken here.
    }

}
