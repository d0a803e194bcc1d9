/*
 * The app's own browser: opens the page of EXTRA_RAW_URL (links in chats, official accounts, the
 * privacy pages, the work bench's web apps) in a YuntxHTML5WebView with the app's JavaScript
 * bridge, its JS dialogs (mRxAdopt), file picking (INPUT_FILE_REQUEST_CODE), back key
 * (WebViewKeyListener) and back arrow (BackClickListener). A page opened with EXTRA_RX_FLOATABLE
 * is kept alive in a floating bubble when left (minimizeToFloating); other pages close. The
 * page's title becomes the screen's title; the page menu's share data (forward, moments,
 * favourite, WeChat) goes to the app's link-share listener.
 */
package com.yuntongxun.plugin.common.view.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.view.webview.floating.FloatingWebManager;

import app.core.ForceQuitClickListener;
import app.core.LinkShareManager2;
import app.core.ShareParams;
import app.core.Logger6;
import app.core.OverflowMenuItemListener;
import app.core.WebDownloadListener;
import app.core.WebViewMenuItemClickListener;

public class RongXinWebViewUI extends BaseWebViewUI {

    /** The request code under which the page's file chooser returns. */
    public static final int INPUT_FILE_REQUEST_CODE = 0x1b;
    /** Whether the page may be kept in a floating bubble when it is left. */
    public static final String EXTRA_RX_FLOATABLE = "com.yuntongxun.EXTRA_RX_FLOATABLE";

    /** Callback of the page's bridge: what the page reports back. */
    public interface JsMethodCallBack {
    }

    /** The bridge's callback bound to one screen. */
    public static class JsMethodCallBackImpl implements JsMethodCallBack {
        public final RongXinWebViewUI ui;

        public JsMethodCallBackImpl(RongXinWebViewUI ui) {
            this.ui = ui;
        }
    }

    /** The app shows the page's JS alerts, confirms and prompts itself. */
    public boolean mRxAdopt = true;
    /** Whether the page's media is playing, as the page reports it. */
    public boolean isPlaying;
    private boolean mFloatable;
    private ValueCallback<Uri[]> mFilePathCallback;

    public static ValueCallback<Uri[]> getFilePathCallback(RongXinWebViewUI ui) {
        return ui.mFilePathCallback;
    }

    public static void setFilePathCallback(RongXinWebViewUI ui, ValueCallback<Uri[]> callback) {
        ui.mFilePathCallback = callback;
    }

    /** Whether the screen is being left (finishing, or its page already handed away). */
    public static boolean isLeavingView(RongXinWebViewUI ui) {
        return ui.isFinishing() || ui.mWebView == null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rx_webview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mRawUrl = intent.getStringExtra(EXTRA_RAW_URL);
        mTitle = intent.getStringExtra(EXTRA_TITLE);
        mCdnUrl = intent.getStringExtra(EXTRA_CDN_URL);
        isSupportFavorite = intent.getBooleanExtra(EXTRA_SUPPORT_FAVORITE, false);
        mFloatable = intent.getBooleanExtra(EXTRA_RX_FLOATABLE, false);
        mWebView = createWebView();
        if (mWebView == null) {
            finish();
            return;
        }
        mWebViewLayout = (FrameLayout) findViewById(R.id.container);
        if (mWebView.getLayout().getParent() == null) {
            mWebViewLayout.addView(mWebView.getLayout());
        }
        setActionBarTitle(TextUtils.isEmpty(mTitle) ? "" : mTitle);
        // The back arrow steps back in the page's history; the home item leaves the page (into
        // the bubble when it may float); the "close" text, shown once the page has a history,
        // closes it.
        setBackClickListener(new BackClickListener(this));
        setNavigationOnClickListener(new WebViewMenuItemClickListener(this));
        setOnForceQuitClickListener(new ForceQuitClickListener(this));
        if (mWebView.getUrl() == null && !TextUtils.isEmpty(mRawUrl)) {
            Logger6.logDebugTagged(TAG, "load " + mRawUrl);
            mWebView.loadUrl(mRawUrl);
        }
    }

    /** The page's web view, set up with the app's settings, clients and bridge. */
    @SuppressWarnings("SetJavaScriptEnabled")
    public YuntxHTML5WebView createWebView() {
        YuntxHTML5WebView web = new YuntxHTML5WebView(this);
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        web.setWebViewClient(new ShareWebViewClient());
        web.setWebChromeClient(new RongXinWebChromeClient(this));
        JsInterface bridge = new JsInterface(this);
        bridge.jsMethodCallBack = new JsMethodCallBackImpl(this);
        web.addJavascriptInterface(bridge, "webkit");
        web.setOnKeyListener(new WebViewKeyListener(this));
        web.setDownloadListener(new WebDownloadListener(this));
        View navigator = findViewById(R.id.web_navigator);
        if (navigator != null) {
            navigator.setVisibility(View.GONE);
        }
        return web;
    }

    /** Leaves the page: into a floating bubble when it may float, else closed. */
    public void minimizeToFloating() {
        if (!mFloatable || mWebView == null) {
            forceQuit();
            return;
        }
        YuntxHTML5WebView web = mWebView;
        mWebView = null;
        FloatingWebManager.getInstance().minimizeToFloating(this, web, mTitle, mRawUrl);
        finish();
    }

    @Override
    public void requestForceQuit() {
        if (mFloatable) {
            minimizeToFloating();
        } else {
            super.requestForceQuit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.getClipData() != null) {
                    results = new Uri[data.getClipData().getItemCount()];
                    for (int i = 0; i < results.length; i++) {
                        results[i] = data.getClipData().getItemAt(i).getUri();
                    }
                } else if (data.getData() != null) {
                    results = new Uri[]{data.getData()};
                }
            }
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onChangeTitle(String title, boolean isSuccess) {
        if (isSuccess && !TextUtils.isEmpty(title)) {
            setActionBarTitle(title);
        }
        if (mWebView != null && mWebView.canGoBack()) {
            setForceQuitViewText(getString(R.string.app_close));
        }
    }

    /** Shows the page's menu (share, open in browser ...) once the page has loaded. */
    @Override
    public void onControlRightText(boolean isSuccess) {
        if (!isSuccess || hasActionMenu(0)) {
            return;
        }
        setActionMenuItem(0, R.drawable.ic_more_vert_green, "webview", new OverflowMenuItemListener(this));
    }

    @Override
    public void onExtractUrlResult(boolean isSuccess) {
        Logger6.logDebugTagged(TAG, "extract url " + (isSuccess ? "done" : "failed") + ": " + mRawUrl);
    }

    @Override
    public void OnConfigurationChanged() {
    }

    /**
     * The page's share data, handed on for the menu item that asked for it (type: forward, moments,
     * favourite, WeChat friend or moments).
     */
    @Override
    public void OnShareResult(String title, String desc, String rawUrl, String cdnUrl, String imagePath) {
        dismissDialog();
        LinkShareManager2.getInstance().notifyLinkShareResult(this, new ShareParams(type, title, desc, rawUrl, cdnUrl, imagePath));
    }
}
