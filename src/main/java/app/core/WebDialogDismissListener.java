/*
 * Completes a web page's JavaScript dialog when the native dialog goes away.
 */
package app.core;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;

public final class WebDialogDismissListener implements DialogInterface.OnDismissListener {
	private final RongXinWebViewUI outer;
	private final JsResult result;

	public WebDialogDismissListener(RongXinWebViewUI rongXinWebViewUI, JsResult jsResult) {
		outer = rongXinWebViewUI;
		result = jsResult;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		// Every dismissal, however it happens, confirms the result, so the page's script goes on.
		result.confirm();
	}
}
