/*
 * Wraps the WebView CookieManager. create turns cookies on, including third-party cookies for a
 * given WebView. getCookie reads the cookies for a URL. syncCookies writes cookie strings under
 * the URL's host and flushes them. extractCookieValue pulls one value out of a cookie header
 * string.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.net.URISyntaxException;

public final class CookieHelper {
    public CookieManager cookieManager;

    /**
     * Example: cookies "a=1; sid=xyz; b=2" with name "sid" gives the key "sid=", cuts the string
     * to "sid=xyz; b=2" and returns "xyz"; with no ';' after the key, the rest of the string is
     * returned. Empty input, a missing key or an exception returns null.
     */
    public static String extractCookieValue(String cookies, String name) {
        if (!TextUtils.isEmpty(cookies)) {
            String key = name;
            if (!name.endsWith("=")) {
                key = name + "=";
            }

            try {
                int start = indexOfKey(cookies, key);
                if (start >= 0) {
                    cookies = cookies.substring(start);
                    return cookies.contains(";") ? cookies.substring(key.length(), cookies.indexOf(";")) : cookies.substring(key.length(), cookies.length());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger5.warn("CookieHelper", "Failed to get cookie value of " + key);
                return null;
            }
        }

        return null;
    }

    private static int indexOfKey(String cookies, String key) {
        int index = cookies.indexOf(key);
        while (index > 0) {
            char prev = cookies.charAt(index - 1);
            if (prev == ';' || Character.isWhitespace(prev)) {
                break;
            }
            index = cookies.indexOf(key, index + 1);
        }
        return index;
    }

    public static CookieHelper create(Context context, WebView webView) {
        CookieHelper cookieHelper = new CookieHelper();
        cookieHelper.cookieManager = CookieManager.getInstance();
        cookieHelper.cookieManager.setAcceptCookie(true);
        if (webView != null) {
            cookieHelper.cookieManager.acceptThirdPartyCookies(webView);
            cookieHelper.cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        return cookieHelper;
    }

    public String getCookie(String url) {
        // An empty URL returns an empty string without asking CookieManager.
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            String cookie = cookieManager.getCookie(url);
            return cookie;
        }
    }

    public void syncCookies(String url, String[] cookies) {
        CookieManager instance = this.cookieManager;
        Logger5.debug("CookieHelper", "Sync cookie url:" + url);
        if (!TextUtils.isEmpty(url)) {
            String host = null;
            try {
                host = UrlUtils.getHost2(url);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            // If no host can be parsed, nothing is written or flushed; empty entries in cookies
            // are skipped.
            if (!TextUtils.isEmpty(host)) {
                try {
                    for (String cookie : cookies) {
                        if (!TextUtils.isEmpty(cookie)) {
                            Logger5.debug("CookieHelper", "Set cookie, domain:" + host + ";path=/coremail");
                            instance.setCookie(host, cookie);
                        }
                    }
                } catch (Exception e) {
                }

                // flush writes the cookies set above to persistent storage.
                instance.flush();
            }
        }
    }
}
