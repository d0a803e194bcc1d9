/*
 * WebViewClient with no overrides, so default behaviour applies and links open inside the WebView.
 */
package app.core;

import android.webkit.WebViewClient;

public final class PreviewWebViewClient extends WebViewClient {
}
