/*
 * Registered with ARouter under "/plugin_app/webview" as the WebviewService implementation. It
 * opens CommonWebViewActivity with the URL, action-bar flag and title carried by a WebPageInfo.
 * init only stores the context it is given.
 */
package com.yuntongxun.rongxin.lite.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.plugin.common.common.arouter.WebviewService;
import com.yuntongxun.rongxin.lite.ui.work.pro.CommonWebViewActivity;

import app.core.WebPageInfo;

/**
 * desc内置浏览器回调类
 */
@Route(path = "/plugin_app/webview")
public class ArouterServiceImpl implements WebviewService {
    private Context mContext;

    /**
     * Starts the web page from the Activity passed in, not from mContext, so it works whether or
     * not init has run.
     */
    public void getWebViewData(Activity context, WebPageInfo webPageInfo) {
        CommonWebViewActivity.startActivity(
                context, webPageInfo.getUrl(), webPageInfo.isShowActionBar(), webPageInfo.getTitle()
        );
    }

    @Override
    public void init(Context context) {
        this.mContext = context;
    }
}
