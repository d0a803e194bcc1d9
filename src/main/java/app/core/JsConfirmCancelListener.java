/*
 * Cancel button of a web page's JavaScript confirm: the page's script gets a negative answer.
 */
package app.core;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;

public final class JsConfirmCancelListener implements DialogInterface.OnClickListener {
    final RongXinWebViewUI ui;
    final JsResult result;

    public JsConfirmCancelListener(RongXinWebViewUI ui, JsResult result) {
        this.ui = ui;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
