/*
 * Loads the URL from the "com.yuntongxun.rongxin_rawUrl" extra into a YuntxHTML5WebView, with the
 * "com.yuntongxun.rongxin_title" extra or a default label as the title. JavaScript, zoom, DOM
 * storage, database and file access are turned on, cached content is preferred over the network,
 * and a JsInterface is exposed to pages as "callAndroid". The ll_bg layout gets a watermark
 * background at reduced opacity. The lifecycle methods pause and resume web timers, stop loading
 * on stop, save web state, and unhook the view on destroy.
 */
package com.yuntongxun.plugin.im.ui.file;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.view.webview.JsInterface;
import com.yuntongxun.plugin.common.view.webview.YuntxHTML5WebView;
import com.yuntongxun.plugin.im.R;

import app.core.ThemeUtils;

public class ReaderOnlineActivity extends ECSuperActivity implements View.OnClickListener {


    private ProgressBar progressbar;
    private YuntxHTML5WebView mWebView;
    private int type = 0;
    private LinearLayout ll_bg;

    @Override
    public void onClick(View v) {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_reader_webview;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String data = getIntent().getStringExtra("com.yuntongxun.rongxin_title");
        if(TextUtils.isEmpty(data)){
            setActionBarTitle(getString(com.yuntongxun.plugin.common.R.string.comm_read_documents_online));
        }else{
            setActionBarTitle(data);
        }
        mWebView = (YuntxHTML5WebView) findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);

        mWebView.getSettings().setDomStorageEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even a stale one, and goes to the network
        // only on a cache miss.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setCacheMode(mWebView.getSettings().LOAD_CACHE_ELSE_NETWORK);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setUseWideViewPort(true);

        ll_bg=findViewById(R.id.ll_bg);
        Drawable drawable= ThemeUtils.buildWaterMark();

        ll_bg.setBackground(drawable);
        // Alpha is on a 0–255 scale, so 50 is about 20 percent opacity. It is set on the drawable
        // after it becomes the background.
        ll_bg.getBackground().setAlpha(50);


        // SINGLE_COLUMN lays content out to the view width. Together with wide view port and
        // overview mode, the page fits the screen when it loads.
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        JsInterface jsInterface = new JsInterface(this);
        // Pages loaded here can call the JsInterface methods under the name callAndroid.
        mWebView.addJavascriptInterface(jsInterface, "callAndroid");

        progressbar = new ProgressBar(this, null,
                android.R.attr.progressBarStyleHorizontal);
        // A full-width horizontal bar 3 pixels high at the top-left corner, styled with the shared
        // progress drawable.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 3, 0, 0));

        Drawable drawable1 = getResources().getDrawable(com.yuntongxun.plugin.common.R.drawable.progress_bar_states);
        progressbar.setProgressDrawable(drawable1);

        String url = getIntent().getStringExtra("com.yuntongxun.rongxin_rawUrl");
        mWebView.loadUrl(url);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaching the clients and turning JavaScript off stop callbacks into this activity once
        // it is destroyed. clearCache(true) also deletes the disk cache files.
        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.clearCache(true);

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the web view's page state in the bundle alongside the activity's own state.
        mWebView.saveState(outState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // resumeTimers and pauseTimers act on every WebView in the process, not only this one, so
        // these two calls must stay paired.
        mWebView.resumeTimers();
    }

    @Override
    public final void onPause() {
        super.onPause();
        mWebView.pauseTimers();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stops any page still loading once the screen is no longer visible.
        if (mWebView != null) {
            mWebView.stopLoading();
        }
    }
}
