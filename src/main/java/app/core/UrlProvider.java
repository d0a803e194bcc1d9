/*
 * Supplies a URL string, built with the help of an Android Context.
 */
package app.core;

import android.content.Context;

public interface UrlProvider {
    String getUrl(Context context);
}
