/*
 * Exposes methods that page JavaScript can call. Two pass an image list or an account id, with the
 * host context, to LinkShareManager2, and one records the page's media paused state on the web
 * view activity through the stored callback.
 */
package com.yuntongxun.plugin.common.view.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;

import app.core.LinkShareManager2;

public final class JsInterface {
    protected Context mContext;
    RongXinWebViewUI.JsMethodCallBack jsMethodCallBack;

    public JsInterface(ECSuperActivity context) {
        mContext = context;
    }

    @JavascriptInterface
    public void vImg(String[] img, int index) {
        LinkShareManager2.getInstance().showWebPictures(mContext, img, index);
    }

    @JavascriptInterface
    public void vPnDetails(String orgid) {
        LinkShareManager2.getInstance().openOfficialAccountInfo(mContext, orgid);
    }

    @JavascriptInterface
    public void getPausedVal(String paused) {
        RongXinWebViewUI.JsMethodCallBackImpl callBack = (RongXinWebViewUI.JsMethodCallBackImpl) this.jsMethodCallBack;
        // Throws NullPointerException when no callback is set; values other than "true" or "false"
        // leave isPlaying unchanged.
        callBack.getClass();
        // "false" means the page's media is playing
        if (paused.equals("false")) {
            callBack.ui.isPlaying = true;
            return;
        }
        if (paused.equals("true")) {
            callBack.ui.isPlaying = false;
        }
    }
}
