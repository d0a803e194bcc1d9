/*
 * JavaScript interface "interception" of the work web pages: the page's script reports each form
 * submission (its fields as JSON, method and encoding) and each Ajax request (method and body)
 * before it is sent, so that WorkShowWebClient can re-issue a POST with its body, which a WebView
 * does not hand to shouldInterceptRequest.
 */
package com.yuntongxun.rongxin.lite.ui.work.pro;

import android.webkit.JavascriptInterface;

public class PostInterceptJavascriptInterface {
    private final WorkShowWebClient webViewClient;

    public PostInterceptJavascriptInterface(WorkShowWebClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    /** A form the page is about to submit. */
    public static final class FormRequestContents {
        public final String method;
        public final String json;
        public final String enctype;

        public FormRequestContents(String method, String json, String enctype) {
            this.method = method;
            this.json = json;
            this.enctype = enctype;
        }
    }

    /** An Ajax request the page is about to send. */
    public static final class AjaxRequestContents {
        public final String method;
        public final String body;

        public AjaxRequestContents(String method, String body) {
            this.method = method;
            this.body = body;
        }
    }

    @JavascriptInterface
    public void customAjax(String method, String body) {
        webViewClient.nextMessageIsAjaxRequest(new AjaxRequestContents(method, body));
    }

    @JavascriptInterface
    public void customSubmit(String json, String method, String enctype) {
        webViewClient.nextMessageIsFormRequest(new FormRequestContents(method, json, enctype));
    }
}
