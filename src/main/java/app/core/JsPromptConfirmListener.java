/*
 * Completes a JavaScript prompt by confirming it with the EditText's text when the dialog button
 * this listener is attached to is clicked.
 */
package app.core;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;

public final class JsPromptConfirmListener implements DialogInterface.OnClickListener {

    public JsPromptConfirmListener(final RongXinWebViewUI webViewUi, final JsPromptResult jsResult, final EditText etText) {
        this.webViewUi = webViewUi;
        this.result = jsResult;
        this.input = etText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The text is read at click time, not at construction, so the user's edits are included.
        result.confirm(input.getText().toString());
    }

    final RongXinWebViewUI webViewUi;
    final JsPromptResult result;
    final EditText input;
}
