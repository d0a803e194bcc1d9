/*
 * When run, executes a JavaScript string in the given WebView and passes a callback that ignores
 * the result. Android requires evaluateJavascript to be called on the WebView's UI thread.
 */
package app.core;

import android.webkit.WebView;

public final class EvaluateJsRunnable implements Runnable {
    public final WebView webView;
    public final String script;

    public EvaluateJsRunnable(WebView webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public void run() {
        JsResultCallback callback = new JsResultCallback();
        this.webView.evaluateJavascript(this.script, callback);
    }
}
