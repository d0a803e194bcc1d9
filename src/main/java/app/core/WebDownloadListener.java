/*
 * Acts as the DownloadListener for a RongXinWebViewUI. Its onDownloadStart body is empty, so
 * download requests from the web view trigger no action here.
 */
package app.core;

import android.webkit.DownloadListener;

import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;

public final class WebDownloadListener
  implements DownloadListener
{
  final RongXinWebViewUI webViewUI;

  public WebDownloadListener(RongXinWebViewUI paramRongXinWebViewUI)
  {
    this.webViewUI = paramRongXinWebViewUI;
  }

  @Override
  public final void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong)
  {
  }
}
