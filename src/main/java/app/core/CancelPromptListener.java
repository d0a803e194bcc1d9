/*
 * A dialog button listener that cancels a pending JavaScript prompt result, so the page's prompt
 * call ends without a value.
 */
package app.core;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;

public final class CancelPromptListener implements DialogInterface.OnClickListener {

    final RongXinWebViewUI ui;
    final JsPromptResult result;

    public CancelPromptListener(RongXinWebViewUI ui, JsPromptResult result) {
        this.ui = ui;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The result is cancelled whichever button index i was pressed.
        result.cancel();
    }
}
