/*
 * Hosts the work web page and controls how it loads and navigates. It registers a
 * PostInterceptJavascriptInterface bridge under the name "interception". The latest form and Ajax
 * contents passed to nextMessageIsFormRequest and nextMessageIsAjaxRequest are kept in fields that
 * writeForm, writeBody and isPOST read later. Links to http or https are loaded again in the same
 * view, first rewritten through WorkAppHelper when authentication is on. Other schemes go to the
 * system as ACTION_VIEW intents. When a page finishes, its cookie is stored and handed to the
 * callback, a page titled "403" asks the callback to refresh the token, and any SSL error cancels
 * the load.
 */
package com.yuntongxun.rongxin.lite.ui.work.pro;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yuntongxun.plugin.common.view.webview.YuntxHTML5WebView;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.core.FormBody;
import app.core.Logger6;
import app.core.WorkAppHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorkShowWebClient extends WebViewClient {
    public static final String TAG = "InterceptingWebViewClient";
    /**
     * Latest captured form contents. writeForm parses its json, so it must be set first, or
     * writeForm fails with a RuntimeException.
     */
    private PostInterceptJavascriptInterface.FormRequestContents mNextFormRequestContents = null;
    /**
     * Latest captured Ajax contents, read by isPOST and writeBody. writeBody does not check it for
     * null.
     */
    private PostInterceptJavascriptInterface.AjaxRequestContents mNextAjaxRequestContents = null;
    private PostInterceptJavascriptInterface mJSSubmitIntercept = null;
    private Context mContext;
    private String mRawUrl;
    private YuntxHTML5WebView mWebView;
    private WebClientCallBack webClientCallBack;


    /**
     * When true, http(s) navigations are passed through WorkAppHelper.mateAddress before loading.
     */
    private boolean isAuthentication;
    private boolean isLoading;
    /**
     * Cookie of the last finished page. It may be null when the store has none for that URL.
     */
    private String cookie;

    public WorkShowWebClient(Context context, YuntxHTML5WebView webView, WebClientCallBack callback, boolean isAuthentication) {
        super();
        mContext = context;
        mWebView = webView;
        this.isAuthentication = isAuthentication;
        mJSSubmitIntercept = new PostInterceptJavascriptInterface(this);
        // Page JavaScript reaches the bridge as the global object named interception.
        mWebView.addJavascriptInterface(mJSSubmitIntercept, "interception");
        webClientCallBack = callback;
    }


    public static String injectIsParams(String origin) throws UnsupportedEncodingException {
        String encodeURL = origin;

        return encodeURL;
    }

    /**
     * True only when Ajax contents exist and the method is exactly "POST". The comparison is
     * case-sensitive, so "post" gives false.
     */
    private boolean isPOST() {
        return mNextAjaxRequestContents != null &&
                mNextAjaxRequestContents.method.equals("POST");
    }

    private void syncCookie(String url, String value) {
        try {
            CookieManager cookieManager = CookieManager.getInstance();


            cookieManager.setCookie(url, value);
        } catch (Exception e) {
            // A failure to set the cookie is only logged and never reaches the caller.
            Log.e("syncCookie failed", e.toString());
        }
    }

    private void writeBody(OutputStream out) {
        try {
            // The body is sent as UTF-8 bytes. An IOException is rethrown unchecked.
            out.write(mNextAjaxRequestContents.body.getBytes("UTF-8"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String getType(Uri url) {
        ContentResolver cR = mContext.getContentResolver();
        String type = cR.getType(url);
        if (type == null) {
            type = "*/*";
        }
        return type;
    }

    public void nextMessageIsAjaxRequest(PostInterceptJavascriptInterface.AjaxRequestContents information) {
        mNextAjaxRequestContents = information;
    }

    public void nextMessageIsFormRequest(PostInterceptJavascriptInterface.FormRequestContents contents) {
        mNextFormRequestContents = contents;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        String cookie = cookieManager.getCookie(url);
        if (!TextUtils.isEmpty(cookie)) {

        }
        // The cookie is stored even when it is empty or null.
        this.cookie = cookie;
        // The callback hears about every finished page, before the title check.
        webClientCallBack.endLoading(cookie);
        if (view != null) {
            String title = view.getTitle();
            // A title of exactly "403" triggers a token refresh. Any other title does not.
            if ("403".equals(title)) {
                webClientCallBack.flushToken();
            }
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        isLoading = true;
        mRawUrl = url;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load, so a page with a bad certificate is never shown.
        handler.cancel();
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger6.logDebugTagged(TAG, "baseWebViewUi uri == " + url);
        // The prefix check is case-sensitive, so "HTTP:..." takes the intent branch.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            mRawUrl = url;
            if (isAuthentication) {
                // The rewritten address replaces mRawUrl and is the one actually loaded.
                mRawUrl = WorkAppHelper.getInstance().mateAddress(mRawUrl, null);
                view.loadUrl(mRawUrl);
            } else {
                view.loadUrl(url);
            }
            // Returning true means the client has loaded the URL itself, so the WebView does not
            // navigate on its own.
            return true;
        } else {

            try {
                // Schemes such as tel: or mailto: open an external app. A missing handler or a bad
                // URI is silently ignored, and true is still returned, so the WebView never tries
                // these schemes.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (mContext != null) {
                    mContext.startActivity(intent);
                }
            } catch (Exception ignored) {
            }
            return true;
        }
    }

    public void writeForm(OutputStream out) {
        try {

            // The json is an array of {name, value} objects, each URL-encoded and joined with '&'.
            // For example, [{"name":"a b","value":"1&2"}] becomes "a+b=1%262".
            JSONArray formData = new JSONArray(mNextFormRequestContents.json);
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < formData.length(); i++) {
                JSONObject part = formData.getJSONObject(i);
                String key = part.getString("name");
                String value = part.getString("value");
                if (result.length() > 0) result.append('&');
                try {
                    result.append(URLEncoder.encode(key, "UTF-8"));
                    result.append('=');
                    result.append(URLEncoder.encode(value, "UTF-8"));
                } catch (UnsupportedEncodingException panic) {
                    throw new AssertionError(panic);
                }
            }

            // An empty array is an error. The outer catch turns this into a RuntimeException.
            if (result.length() == 0) {
                throw new IllegalStateException("Form encoded body must have at least one part.");
            }
            out.write(new FormBody(result.toString()).bytes);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
