/*
 * Contract for opening a URL with a title in a web view, along with three flags and an extra
 * string.
 */
package app.core;

import android.content.Context;

public interface WebViewLauncher {
  void startShowWebView(Context context, String url, String title, boolean firstOption, boolean secondOption, boolean thirdOption, String extra);
}
