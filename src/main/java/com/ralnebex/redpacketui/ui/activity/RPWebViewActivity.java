/*
 * Web page of the red-packet partner, opened with the webview_from extra: 1003 the common
 * problems page, 1006 the small-change details page. The page addresses are part of the partner's
 * settings (rp_config preferences, keys SHARED_KEY_FAQ_URL and SHARED_KEY_CHANGE_DETAIL_URL); when
 * none is set, the page stays blank. The progress bar shows while a page loads.
 */
package com.ralnebex.redpacketui.ui.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.core.ConfigManager;

import com.ralnebex.redpacketui.R;
import com.ralnebex.redpacketui.ui.base.RPBaseActivity;
import com.ralnebex.redpacketui.widget.RPTitleBar;

/**
 * 红包网页
 */
public class RPWebViewActivity extends RPBaseActivity {

    public static final int FROM_COMMON_PROBLEM = 1003;
    public static final int FROM_CHANGE_DETAIL = 1006;

    public int from;
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public final void readIntentExtras() {
        from = getIntent().getIntExtra("webview_from", FROM_COMMON_PROBLEM);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.rp_activity_webview;
    }

    @Override
    public final void initViews() {
        RPTitleBar titleBar = (RPTitleBar) findViewById(R.id.title_bar);
        titleBar.setLeftLayoutClickListener(v -> onBackPressed());
        titleBar.setSubTitleVisibility(View.GONE);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        webView = (WebView) findViewById(R.id.yzh_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        String key;
        if (from == FROM_CHANGE_DETAIL) {
            titleBar.setTitle(getString(R.string.change_detail));
            key = "SHARED_KEY_CHANGE_DETAIL_URL";
        } else {
            titleBar.setTitle(getString(R.string.title_common_problem));
            key = "SHARED_KEY_FAQ_URL";
        }
        ConfigManager.getInstance();
        String url = ConfigManager.preferences == null ? null : ConfigManager.preferences.getString(key, null);
        webView.loadUrl(TextUtils.isEmpty(url) ? "about:blank" : url);
    }

    @Override
    public final View getTargetView() {
        return null;
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
