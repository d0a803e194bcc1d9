/*
 * When the JavaScript dialog is cancelled, answers the pending JsResult with cancel.
 */
package app.core;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;

public final class JsResultCancelListener implements DialogInterface.OnCancelListener {
    final RongXinWebViewUI ui;
    final JsResult result;

    public JsResultCancelListener(RongXinWebViewUI ui, JsResult result) {
        this.ui = ui;
        this.result = result;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Each JsResult must be confirmed or cancelled. This call covers a dialog dismissed
        // without either.
        this.result.cancel();
    }
}
