/*
 * Receives action and data string pairs from page JavaScript. Each recognized action is routed to
 * the matching method of a WebViewMethodProvide built over the hosting
 * ConferenceReservationWebviewUI.
 */
package com.yuntongxun.rongxin.lite.ui.work.pro;

import android.webkit.JavascriptInterface;

/**
 * 原生和H5之间的桥梁
 *
 */
public class ConferenceIterface {

    protected WebViewMethodProvide webMethodProvide;
    protected ConferenceReservationWebviewUI mContext;

    public ConferenceIterface(ConferenceReservationWebviewUI context) {
        mContext = context;
        webMethodProvide = new WebViewMethodProvideImpl(context);
    }

    /**
     * Page scripts invoke this through the WebView bridge. It runs on the bridge thread, not the
     * UI thread, and dispatches synchronously from there.
     */
    @JavascriptInterface
    public void actionFromJs(String action, String data) {
        resolveData(action, data);
    }

    public void resolveData(String action, String data) {
        // Matching is exact and case-sensitive, and action must be non-null. Unknown actions, as
        // well as setIcon and setLeft, are ignored without any reply to the page.
        if (action.equals("showContacts")) {
            /*** 展示联系人列表*/
            webMethodProvide.startShowContacts(action, data);
        } else if (action.equals("rx.biz.navigation.close")) {
            /**关闭当前Activity*/
            webMethodProvide.close(data);
        } else if (action.equals("rx.biz.navigation.goBack")) {
            webMethodProvide.goBack(data);
        } else if (action.equals("rx.biz.navigation.setTitle")) {
            webMethodProvide.setTitle(action, data);
        } else if (action.equals("rx.biz.navigation.setIcon") || action.equals("rx.biz.navigation.setLeft")) {

        } else if (action.equals("rx.biz.navigation.setRight")) {
            webMethodProvide.setRight(action, data);
        }
        else if (action.equals("rx.biz.telephone.call")) {
            webMethodProvide.telephone(action, data);
        }else if (action.equals("rx.biz.telephone.showCallMenu")) {
            webMethodProvide.ShowCallMenu(action, data);
        }else if (action.equals("rx.biz.chat.openSingleChat")) {
           webMethodProvide.openSingleChat(action, data);
        }
    }

}
