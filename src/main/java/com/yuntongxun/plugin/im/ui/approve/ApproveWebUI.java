/*
 * Shows an approval web page in a YuntxHTML5WebView hosted by BaseWebViewUI. onCreate reads the
 * URL, title and an approval id from the intent and configures the WebView. It then restores saved
 * state or loads the URL with account parameters appended; with no URL it finishes.
 * ApproveWebViewClient tracks the state of each page and adds account data to http(s) links on the
 * entry host or the approval host. After a page finishes, it loads the approval info page for the
 * id once. mRawUrl is shared between the activity and the client and follows the most recently
 * started or requested URL.
 */
package com.yuntongxun.plugin.im.ui.approve;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.view.webview.BaseWebViewUI;
import com.yuntongxun.plugin.common.view.webview.YuntxHTML5WebView;

import java.lang.reflect.Field;

import app.core.AppAccountManager;
import app.core.AppConfig;
import app.core.Logger6;
import app.core.MiscUtils;
import app.core.StringUtils2;

public class ApproveWebUI extends BaseWebViewUI {

    @Override
    public final int getLayoutId() {
        return R.layout.rx_webview;
    }

    /**
     * Left empty, so configuration changes and share results cause no extra work on this screen.
     */
    @Override
    public final void OnConfigurationChanged() {
    }

    @Override
    public final void OnShareResult(String str, String str2, String str3, String str4, String str5) {
    }

    private ProgressBar progressbar;

    /**
     * Authority of the first URL, taken in onCreate; it is one of the two hosts that receive
     * account parameters.
     */
    private String entryAuthority;

    /**
     * Left empty, so the title updates sent by ApproveWebViewClient have no visible effect here.
     */
    @Override
    public final void onChangeTitle(String title, boolean titleFromWebView) {
    }

    /**
     * Compares the authority case-insensitively with the entry authority or with APPROVE_IP. The
     * authority includes any port, so "host:8080" does not match "host". A URL without an
     * authority returns false.
     */
    private boolean isAccountHost(String url) {
        String authority = Uri.parse(url).getAuthority();
        if (TextUtils.isEmpty(authority)) {
            return false;
        }
        return authority.equalsIgnoreCase(entryAuthority)
                || authority.equalsIgnoreCase(String.valueOf(AppConfig.APPROVE_IP));
    }

    /**
     * Left empty, so the right-text toggles from ApproveWebViewClient do nothing on this screen.
     */
    @Override
    public final void onControlRightText(boolean rightFlag) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger6.logVerboseTagged("RongXin.RongXinWebViewUI", "RongXinWebViewUI onCreate...");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        Intent fromIntent = getIntent();
        // The approval id is consumed and cleared by the first onPageFinished.
        aprvId = fromIntent.getStringExtra("extra_id");
        mRawUrl = getRawUrl();
        mTitle = fromIntent.getStringExtra("com.yuntongxun.rongxin_title");

        // A null or empty URL finishes the activity without creating the WebView, so mWebView
        // stays unset.
        if (mRawUrl != null && mRawUrl.length() > 0) {
            entryAuthority = Uri.parse(mRawUrl).getAuthority();
            hideActionBar();
            // All three switches default to true when the intent does not carry them.
            boolean usePlugin = getIntent().getBooleanExtra("usePlugin", true);
            boolean zoom = getIntent().getBooleanExtra("zoom", true);
            boolean requiredJs = getIntent().getBooleanExtra("useJs", true);
            mWebViewLayout = (FrameLayout) findViewById(R.id.container);
            mWebView = new YuntxHTML5WebView(this);
            mWebView.setIOpenFileChooser(new NoopWebViewListener());
            mWebView.getSettings().setJavaScriptEnabled(requiredJs);
            mWebView.getSettings().setBuiltInZoomControls(zoom);
            mWebView.setWebViewClient(new ApproveWebViewClient());
            mWebView.setDownloadListener(new DownloadStartListener());
            View navigator = findViewById(R.id.web_navigator);
            navigator.setVisibility(View.GONE);
            progressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            // Full width, 3 pixels tall, placed at the top-left corner.
            progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 3, 0, 0));
            progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_states));
            mWebView.setWebViewProgressBar(progressbar);
            mWebViewLayout.addView(mWebView.getLayout());
            // Added after the WebView's layout so that it draws on top of the page.
            mWebViewLayout.addView(progressbar);
            setActionBarTitle(TextUtils.isEmpty(mTitle) ? getString(R.string.app_name) : mTitle);

            WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService("window");
            // Points the WebView's static config callback at the application's WindowManager
            try {
                // Walks hidden WebView internals by reflection. If any field is missing on this
                // platform, the exception is printed and the page still loads.
                Field configCallbackField = WebView.class.getDeclaredField("mWebViewCore").getType()
                        .getDeclaredField("mBrowserFrame").getType().getDeclaredField("sConfigCallback");
                configCallbackField.setAccessible(true);
                Object configCallback = configCallbackField.get(null);
                if (configCallback != null) {
                    Logger6.logVerboseTagged(getClass().getSimpleName(), "tryBindService");
                    Field windowManagerField = configCallbackField.getType().getDeclaredField("mWindowManager");
                    windowManagerField.setAccessible(true);
                    windowManagerField.set(configCallback, windowManager);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // A restored instance reuses the WebView's saved history instead of loading the URL
            // again with account parameters.
            if (savedInstanceState != null) {
                mWebView.restoreState(savedInstanceState);
            } else {
                String url = mRawUrl;
                url = AppAccountManager.getInstance().appendAccountParams(url);
                mWebView.loadUrl(url);
            }
        } else {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the account manager once the screen is destroyed.
        AppAccountManager.getInstance().release();
    }

    /**
     * Left empty; URL extraction results are ignored here.
     */
    @Override
    public final void onExtractUrlResult(boolean succ) {
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the first press of the back key (keycode 4), a full-screen custom view is hidden;
        // without one the screen quits. Repeated presses fall through to the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mWebView.isCustomViewShowing()) {
                mWebView.hideCustomView();
                return true;
            }
            forceQuit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The WebView's own history is saved so that onCreate can restore it.
        mWebView.saveState(savedInstanceState);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The null check covers an activity that finished early with no URL.
        if (mWebView != null) {
            mWebView.stopLoading();
        }
    }

    public final class ApproveWebViewClient extends WebViewClient {
        /**
         * Cleared by load errors and by non-http(s) navigations, and reset to true when a page
         * starts or an http(s) link is followed.
         */
        private boolean isSuccess = true;

        @Override
        public final void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Records only the first .png or .jpg resource of each page; onPageStarted clears it
            // for the next page.
            if (cacheFirstLoadImageUrl == null && !TextUtils.isEmpty(url) && (url.contains(".png") || url.contains(".jpg"))) {
                cacheFirstLoadImageUrl = url;
                MiscUtils.appendAndLog(new StringBuilder("onLoadResource URL "), cacheFirstLoadImageUrl,
                        "RongXin.RongXinWebViewUI");
            }
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String title = TextUtils.isEmpty(mTitle) ? view.getTitle() : mTitle;
            if (!TextUtils.isEmpty(title)) {
                onChangeTitle(title, true);
            }
            // Either a failed load or a comment page selects the "true" right-text state.
            if (!isSuccess || mRawUrl.indexOf("/pn/msgComment/vComPage/") != -1) {
                onControlRightText(true);
            } else {
                onControlRightText(false);
            }

            // Pages on these two hosts receive a javascript: call to window.codeboy. It is posted
            // so that it runs after this callback returns.
            if ((url.startsWith("http://mp.weixin.qq.com") || url.startsWith("https://mp.weixin.qq.com"))) {
                view.post(new UrlLoadRunnable(this, view,
                        "javascript:window.codeboy.callme(JSON.stringify({\"msg_title\":msg_title.toString(),\"msg_desc\":msg_desc.toString(),\"msg_link\":msg_link.toString(),\"msg_cdn_url\":msg_cdn_url.toString()}))"));
            } else if (url.startsWith("http://view.inews.qq.com") || url.startsWith("https://view.inews.qq.com")) {
                view.post(new UrlLoadRunnable(this, view,
                        "javascript:window.codeboy.shareTencentViews(JSON.stringify(contentModel))"));
            }
            // The approval id is cleared right after its info page is posted. Loading that page
            // fires onPageFinished again, and without the clearing it would be posted once more.
            if (!StringUtils2.isBlank(aprvId)) {
                String url2 = "http://" + AppConfig.APPROVE_IP + "/YTXIndex/info_approval?id=" + aprvId;
                view.post(new UrlLoadRunnable(this, view,  url2));
                aprvId = "";
            }
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
            super.onPageStarted(view, url, bitmap);
            // Each started page resets the stored URL, the first-image record and the success
            // flag.
            mRawUrl = url;
            cacheFirstLoadImageUrl = null;
            isSuccess = true;
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            onChangeTitle("", false);
            onControlRightText(false);
            isSuccess = false;
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger6.logDebugTagged("RongXin.RongXinWebViewUI", "baseWebViewUi uri == " + url);
            if (url.contains("market://details")) {
                // A market details link sets the base class's isLoadFail flag before the scheme
                // check below.
                isLoadFail = true;
            }
            // http and https links are loaded into this view after any account rewrite; all other
            // schemes only mark the page as unsuccessful.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                isSuccess = true;
                onControlRightText(false);
                mRawUrl = url;
                String rawUrl = mRawUrl;
                // Only links on the entry host or the approval host are rewritten, and paths
                // containing /appstore/20170518 are excluded. For example, a link back to the
                // entry host gets its account placeholder replaced and account parameters
                // appended.
                if (!rawUrl.contains("/appstore/20170518") && isAccountHost(rawUrl)) {
                    rawUrl = AppAccountManager.getInstance().replaceAccountPlaceholder(rawUrl);
                    rawUrl = AppAccountManager.getInstance().appendAccountParams(rawUrl);
                    mRawUrl = rawUrl;
                }
                view.loadUrl(mRawUrl);
                return true;
            }
            isSuccess = false;
            return false;
        }
    }

}
