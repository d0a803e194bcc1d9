/*
 * Dialog button listener that confirms a pending JavaScript dialog result.
 */
package app.core;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;

public final class JsDialogConfirmListener implements DialogInterface.OnClickListener {
    final RongXinWebViewUI webViewUI;
    final JsResult result;

    public JsDialogConfirmListener(RongXinWebViewUI rongXinWebViewUI, JsResult jsResult) {
        this.webViewUI = rongXinWebViewUI;
        this.result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        JsResult jsResult = this.result;
        // Confirming resolves the page's dialog; the button index is ignored, so this listener
        // fits only a confirming button.
        jsResult.confirm();
    }
}
