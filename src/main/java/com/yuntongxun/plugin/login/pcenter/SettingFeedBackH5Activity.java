/*
 * Shows feedback as a web form inside a WebView. onCreate enables JavaScript and DOM storage,
 * turns caching off, loads a fixed page and hides the soft keyboard after a short delay. When the
 * page asks for a file, FileChooserChromeClient stores the WebView's callback in mUploadMessage
 * and opens a system image chooser; onActivityResult returns the picked Uri through that stored
 * callback. Back presses walk the WebView history before leaving the activity.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.login.R;

public class SettingFeedBackH5Activity extends ECSuperActivity {
    private WebView webView;

    public static final int DEFAULT_VALUE = 0;

    private static final String FEED_BACK_URL = "https://vika.cn/share/YOUR_SHARE_ID";
    private static final int FILE_SELECT_CODE = 100;
    private static final String TAG = SettingFeedBackH5Activity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back_h5;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActionBarTitle(getString(R.string.str_feedback));


        webView = (WebView) findViewById(R.id.webView);
        webView.setWebViewClient(new FeedBackWebViewClient());
        webView.setWebChromeClient(new FileChooserChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(FEED_BACK_URL);
        // Posted to the main looper with a 200 ms delay, so the keyboard is hidden after onCreate
        // returns rather than during setup.
        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager methodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (methodManager != null) {
                    methodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), DEFAULT_VALUE);
                }
            }
        }, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result is delivered for the chooser request when a callback is stored; when data is
        // present data.getData() is wrapped in a one-element array, otherwise null is delivered.
        if(requestCode == FILE_SELECT_CODE && mUploadMessage != null) {
            Uri[] objects = null;
            if (data != null) {
                objects = new Uri[1];
                objects[0] = data.getData();
            }
            mUploadMessage.onReceiveValue(objects);
            mUploadMessage = null;
        }
    }

    @Override
    public void onDestroy() {
        // Clears cached content, form data and history before destroying the WebView, so the
        // form's state is not kept once the page closes.
        super.onDestroy();
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webView.destroy();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reloads every navigated URL in the same WebView and returns true, so links stay inside this
     * page instead of opening another app.
     */
    public static class FeedBackWebViewClient extends WebViewClient {
        private FeedBackWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(getTag(), "url: " + url);
            view.loadUrl(url);
            return true;
        }
    }

    private static String getTag() {
        return TAG;
    }

    /**
     * Callback of the latest file request; each onShowFileChooser call replaces it.
     */
    private ValueCallback<Uri[]> mUploadMessage;
    private static void setUploadMessage(SettingFeedBackH5Activity self, ValueCallback<Uri[]> value) {
        self.mUploadMessage = value;
    }

    public class FileChooserChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            setUploadMessage(SettingFeedBackH5Activity.this, filePathCallback);
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            SettingFeedBackH5Activity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_SELECT_CODE);

            return true;
        }
    }
}
