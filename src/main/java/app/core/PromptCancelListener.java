/*
 * A web page's JavaScript prompt dismissed with the back key: the page's script gets no answer
 * (cancel), so it does not wait forever.
 */
package app.core;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;

public final class PromptCancelListener implements DialogInterface.OnCancelListener {
    final RongXinWebViewUI ui;
    final JsPromptResult result;

    public PromptCancelListener(RongXinWebViewUI ui, JsPromptResult result) {
        this.ui = ui;
        this.result = result;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        result.cancel();
    }
}
