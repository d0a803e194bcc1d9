/*
 * Shows a web page from a shared link inside a popup dialog hosted by a title-less activity. init
 * reads the URL from the intent, builds a web view with a thin progress bar, puts both in a
 * container half the screen tall, and wraps the inflated layout in an RXAlertDialog with no
 * buttons. The back icon dismisses that dialog and finishes the activity. A new intent dismisses
 * the current dialog and runs init again, so one activity can show a different link without being
 * recreated.
 */
package com.yuntongxun.rongxin.lite.ui.transfer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.view.webview.YuntxHTML5WebView;
import com.yuntongxun.rongxin.lite.R;

import app.core.DensityUtils;
import app.core.Logger6;

/**
 * 转发消息-网址详情dialog
 *
 */

public class RXWebDetailDialog extends Activity {

    private final static String TAG = RXWebDetailDialog.class.getSimpleName();
    /**
     * Null until init first runs, and set back to null in onNewIntent before it is rebuilt; the
     * back click depends on this to ignore taps while no dialog exists.
     */
    private RXAlertDialog mAlertDialog;

    //webview相关
    public FrameLayout mWebViewLayout;
    private ProgressBar progressbar;
    private YuntxHTML5WebView mWebView;
    private String Url;

    /**
     * Builds the whole web view and dialog from the current intent; each call creates a new web
     * view and a new dialog, so callers dismiss the old dialog first.
     */
    private void init(){
        Url = this.getIntent().getStringExtra("com.yuntongxun.rongxin_rawUrl");
        Logger6.logDebugTagged(TAG, "url: "+Url);
        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.ytx_retransmit_web_detail_layout, null);
        mWebViewLayout = view.findViewById(R.id.container);
        mWebView = new YuntxHTML5WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A horizontal bar 3 pixels tall, spanning the full width at position 0,0, later stacked
        // over the top edge of the page.
        progressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                3, 0, 0));
        progressbar.setProgressDrawable(getResources().getDrawable(com.yuntongxun.plugin.common.R.drawable.progress_bar_states));
        getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAllowFileAccess(true);
        // Serves a cached copy whenever one exists, even a stale one, and goes to the network only
        // when nothing is cached.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView. getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不加载页面
                handler.cancel();
            }
        });
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        String webAgent = mWebView.getSettings().getUserAgentString();// 获取webview渲染网页所用useragent
        // The default agent string with ";appName.demophone" appended; a server can match this
        // suffix.
        mWebView.getSettings().setUserAgentString(webAgent+";appName.demophone");
        mWebView.setWebViewProgressBar(progressbar);
        mWebView.loadUrl(Url);
        ViewGroup.LayoutParams params = mWebViewLayout.getLayoutParams();
        // For example, a 1920-pixel-tall screen gives a 960-pixel container.
        params.height = DensityUtils.getScreenHeight(this)/2;
        mWebViewLayout.setLayoutParams(params);
        mWebViewLayout.addView(mWebView.getLayout());
        // Added after the web view so the FrameLayout draws the bar on top of the page.
        mWebViewLayout.addView(progressbar);

        ImageView imgView = (ImageView) view.findViewById(R.id.back_iv);
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mAlertDialog == null)return;
                if(mAlertDialog.isShowing()) {
                    getAlertDialog(RXWebDetailDialog.this).dismiss();
                    RXWebDetailDialog.this.finish();
                }
            }
        });
        builder.setSubView(view);
        builder.mAlertParams.showButton = false;
        builder.mAlertParams.isHasPadding = false;
        // Full width and a fixed 1000-pixel height for the dialog's sub-view.
        builder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1000));
        mAlertDialog = builder.create();
        mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialog == mAlertDialog) {
                    finish();
                }
            }
        });
        mAlertDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //无标题窗口
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //获取新的intent，并重建dialog
        setIntent(intent);
        if(mAlertDialog != null){
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
        init();
    }

    /**
     * Static accessor used by the back button's click handler to reach this activity's dialog.
     */
    public static RXAlertDialog getAlertDialog(RXWebDetailDialog dialog){
        return dialog.mAlertDialog;
    }
}
