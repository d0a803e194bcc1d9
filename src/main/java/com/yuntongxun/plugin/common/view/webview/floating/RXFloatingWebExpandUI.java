/*
 * Activity that shows the floating web page full screen again, reusing the single web view kept by
 * FloatingWebManager instead of creating a new one. Leaving by back, by a force-quit request or by
 * destruction hands the view back to the manager as a bubble. Only forceQuit has the manager
 * destroy it.
 */
package com.yuntongxun.plugin.common.view.webview.floating;

import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;
import com.yuntongxun.plugin.common.view.webview.YuntxHTML5WebView;

import app.core.Logger6;

/**
 * 从悬浮球展开的同一个网页承载页。
 * {@link #createWebView()} 复用浮窗管理器持有的 WebView。
 * {@link #minimizeToFloating()} 转入浮窗模式。
 */
public class RXFloatingWebExpandUI extends RongXinWebViewUI {

    private static final String TAG = "RXFLOATWEB";

    @Override
    public final YuntxHTML5WebView createWebView() {
        // Taking the view also moves the manager to the expanded state.
        YuntxHTML5WebView web = FloatingWebManager.getInstance().acquireWebView();
        if (web == null) {
            // no kept-alive web to expand, abort expand.
            Logger6.logDebugTagged(TAG, "obtainWebView: no kept-alive web, abort expand");
            return null;
        }
        web.setHostContext(this);
        return web;
    }

    @Override
    public final void minimizeToFloating() {
        if (mWebView == null) {
            return;
        }
        String st = mTitle;
        YuntxHTML5WebView held = mWebView;
        // The field is cleared before finish() so that onDestroy does not hand the same view to
        // keepAlive a second time.
        mWebView = null;
        FloatingWebManager.getInstance().keepAlive(this, held, st);
        finish();
    }

    @Override
    public final void requestForceQuit() {
        minimizeToFloating();
    }

    @Override
    public final void forceQuit() {
        FloatingWebManager.getInstance().reset();
        // After reset() the manager has already destroyed the view, and clearing the field keeps
        // onDestroy from handing that destroyed view back.
        mWebView = null;
        finish();
    }

    @Override
    public final void onBackPressed() {
        // only when no history back to hide to floating
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            minimizeToFloating();
        }
    }

    @Override
    public final void onDestroy() {
        // if the web view is still held here, hand it to the manager so it isn't destroyed.
        if (mWebView != null) {
            YuntxHTML5WebView web = mWebView;
            mWebView = null;
            FloatingWebManager.getInstance().keepAlive(this, web, mTitle);
        }
        super.onDestroy();
    }
}
