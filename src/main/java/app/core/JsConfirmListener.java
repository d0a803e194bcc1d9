/*
 * Dialog button handler for a web view's JavaScript confirm prompt: any click confirms the pending
 * JsResult, giving the page script a positive answer. The dialog is not dismissed here.
 */
package app.core;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;

// JS confirm 对话框点击
public final class JsConfirmListener implements DialogInterface.OnClickListener {
   final RongXinWebViewUI ui;
   final JsResult result;

   public JsConfirmListener(RongXinWebViewUI ui, JsResult result) {
      this.ui = ui;
      this.result = result;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.result.confirm();
   }
}
