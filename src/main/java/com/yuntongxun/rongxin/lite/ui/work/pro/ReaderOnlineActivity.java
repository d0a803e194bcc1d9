/*
 * Displays a document in a WebView from a URL passed in the intent and, when sharing is allowed,
 * offers a forward action. onCreate reads the title, share-flag and URL extras, configures the
 * WebView through initView, and loads the URL only if it is http or https. Choosing forward from
 * the overflow menu saves a file-type icon as a thumbnail. It then builds a rich-text message from
 * the title and URL through createShareMessage and prepareRichTextMessage, and passes it to
 * MessageForwarder.resendToSessions.
 */
package com.yuntongxun.rongxin.lite.ui.work.pro;

import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.view.webview.JsInterface;
import com.yuntongxun.plugin.common.view.webview.YuntxHTML5WebView;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import app.core.ActionMenu;
import app.core.AppStorage;
import app.core.BitmapSaver;
import app.core.FileTransferHelper;
import app.core.FileUtils2;
import app.core.MessageForwarder;
import app.core.OverflowMenuHelper;
import app.core.ThemeUtils;

public class ReaderOnlineActivity extends ECSuperActivity implements View.OnClickListener {

    private YuntxHTML5WebView mWebView;
    private ProgressBar progressbar;
    private LinearLayout ll_bg;
    private String fileName;
    private Menu menuCall;
    private int type = 0;
    private String mRawUrl;
    /**
     * Set from the share extra in onCreate before initView reads it. When it is false, no overflow
     * action is added.
     */
    private boolean isHasActionBar;
    private OverflowMenuHelper mOverflowHelper;

    @Override
    public int getLayoutId() {
        return com.yuntongxun.plugin.workstore.R.layout.activity_reader_webview;
    }

    private void initBase() {
        // Exposes a JsInterface to page scripts under the name callAndroid.
        mWebView.addJavascriptInterface(new JsInterface(this), "callAndroid");
    }

    public void initView() {
        mWebView = (YuntxHTML5WebView) findViewById(com.yuntongxun.plugin.workstore.R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);//启用支持javascript
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        ll_bg = (LinearLayout) findViewById(com.yuntongxun.plugin.workstore.R.id.ll_bg);
        Drawable watermark = ThemeUtils.buildWaterMark();
        ll_bg.setBackground(watermark);
        // Alpha is on a 0-255 scale, so 50 leaves the watermark about 20 percent opaque.
        ll_bg.getBackground().setAlpha(50);

        mWebView.getSettings().setAllowFileAccess(true);//设置可以访问文件
        // Cached resources are used even when stale, and the network is used only on a cache miss.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setUseWideViewPort(true);
        initBase();
        progressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3, 0, 0));
        Drawable drawable = getResources().getDrawable(R.drawable.progress_bar_states);
        progressbar.setProgressDrawable(drawable);
        if (isHasActionBar) {
            setActionMenuItem(0, R.drawable.ic_more_vert_green, "webview", new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    initOverflowSubMenuAction();
                    return true;
                }
            });
        }
    }

    public void initOverflowSubMenuAction() {
        // The helper and its two listeners are created on the first tap and then reused. Each
        // later tap just shows it again.
        if (mOverflowHelper == null) {
            mOverflowHelper = new OverflowMenuHelper(this);
            mOverflowHelper.setOnActionMenuItemSelectedListener(mActionMenuItemSelectedListener);
            mOverflowHelper.setOnCreateActionMenuListener(mCreateActionMenuListener);
        }
        mOverflowHelper.tryShow();
    }

    private final ActionMenu.ActionMenuItemSelectedListener mActionMenuItemSelectedListener
            = new ActionMenu.ActionMenuItemSelectedListener() {
        @Override

        public void OnActionMenuSelected(MenuItem actionMenuItem, int layoutPosition) {
            switch (actionMenuItem.getItemId()) {
                case 0: {
                    // The thumbnail path is the message file directory plus the document title, so
                    // two documents with the same title write to the same file.
                    String shareFileUrl = AppStorage.IMESSAGE_FILE + getFileName(ReaderOnlineActivity.this);
                    // The icon is chosen from the title's file type and written to disk before the
                    // message refers to its path.
                    BitmapSaver.saveBitmap(BitmapFactory.decodeResource(getResources(),
                            FileUtils2.getFileIconResId(getFileName(ReaderOnlineActivity.this))), shareFileUrl);
                    ECMessage message = createShareMessage(ReaderOnlineActivity.this, getFileName(ReaderOnlineActivity.this), getRawUrl(ReaderOnlineActivity.this), shareFileUrl);
                    MessageForwarder.getInstance().resendToSessions(getActivity(), RXMessage.fromECMessageAutoSession(message), null);
                }

            }


        }
    };

    private final ActionMenu.ActionMenuListener mCreateActionMenuListener
            = new ActionMenu.ActionMenuListener() {
        @Override
        public void OnCreateActionMenu(ActionMenu actionMenu) {
            // Item id 0 here matches case 0 in the selection listener above.
            actionMenu.addItem(0, R.drawable.reco_official_account_icon_selector, "转发");

        }
    };
    @Override
    public void onClick(View v) {
    }


    private ECMessage prepareRichTextMessage(String to, String title, String desc, String url,
                                             String logoPicUrl, String thumb, boolean isWorkCircle, boolean isWorkFile) {
        ECMessage richMessage = ECMessage.createECMessage(ECMessage.Type.RICH_TEXT);
        // The recipient is used as both the session id and the to field. The body's url is the
        // document, and the thumbnail and remote urls are the logo.
        richMessage.setSessionId(to);
        richMessage.setTo(to);

        ECPreviewMessageBody body = new ECPreviewMessageBody();
        body.setUrl(url);
        body.setTitle(title);
        body.setDescContent(desc);
        body.setThumbnailFileUrl(logoPicUrl);
        body.setLocalUrl(thumb);
        body.setRemoteUrl(logoPicUrl);
        richMessage.setBody(body);
        // Work-file user data is attached only when isWorkFile is true. isWorkCircle picks the
        // argument passed to buildWorkFileShareContent.
        if (isWorkFile) {
            if (isWorkCircle) {
                richMessage.setUserData(FileTransferHelper.getInstance().buildWorkFileShareContent(true));
            } else {
                richMessage.setUserData(FileTransferHelper.getInstance().buildWorkFileShareContent(false));
            }
        }
        return richMessage;
    }

    public static ECMessage createShareMessage(ReaderOnlineActivity handler, String title, String url, String fileDir) {
        String to = "";
        String titles = title;

        String description = "来自于应用分享";

        String ormar = "http://files.example:8888/56001/00000000539dd89401539dde08360003/2017-09-06/15-55/1504684541534435562.png";
        // The recipient stays empty, and the message is always flagged as a work file outside the
        // work circle, so its user data comes from buildWorkFileShareContent(false).
        return handler.prepareRichTextMessage(to, titles, description, url, ormar, fileDir, false, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String title = getIntent().getStringExtra("com.yuntongxun.rongxin_title");
        // Sharing is enabled only when the extra equals exactly 1. A missing or empty extra leaves
        // it false.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("com.yuntongxun.rongxin_allowed_share"))) {
            isHasActionBar = getIntent().getStringExtra("com.yuntongxun.rongxin_allowed_share").equals("1");
        }
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.comm_read_documents_online);
        }
        // The title, default included, doubles as the file name for the forward thumbnail and the
        // message title.
        fileName = title;
        setActionBarTitle(title);
        // initView must come after the share-flag check, because it decides there whether to add
        // the menu action.
        initView();
        mRawUrl = getIntent().getStringExtra("com.yuntongxun.rongxin_rawUrl");
        // URLs with other schemes, such as file or content, are never loaded, and the page stays
        // blank.
        if (isWebUrl(mRawUrl)) {
            mWebView.loadUrl(mRawUrl);
        }
    }

    private static boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * These static accessors read instance state. fileName is set in onCreate, and mRawUrl stays
     * null if the intent carried no URL.
     */
    public static String getFileName(ReaderOnlineActivity activity) {
        return activity.fileName;
    }

    public static String getRawUrl(ReaderOnlineActivity activity) {
        return activity.mRawUrl;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the WebView's back-forward history in the same bundle. mWebView already exists
        // because initView ran during onCreate.
        mWebView.saveState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mWebView != null) {
            // Halts any page load still in progress once the screen is no longer visible.
            mWebView.stopLoading();
        }
    }


}
