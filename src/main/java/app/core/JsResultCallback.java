/*
 * Serves as the result callback that EvaluateJsRunnable hands to evaluateJavascript.
 */
package app.core;

import android.webkit.ValueCallback;

public final class JsResultCallback implements ValueCallback<String> {
    // The script's result is not used
    @Override
    public void onReceiveValue(String value) {
    }
}
