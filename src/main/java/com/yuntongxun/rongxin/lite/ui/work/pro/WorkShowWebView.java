/*
 * Hosts a work-app web page in a YuntxHTML5WebView inside an activity, either loading it with
 * authentication headers or as a plain URL. onCreate reads the intent extras, builds the view
 * (initView, which calls initBase), installs the chrome client and download listener (initConfig),
 * clears cookies (initCookie) and only then loads the page, so that loading progress can report
 * cookies to webClientCallBack. File uploads go from the WebChromeClient through
 * openFileChooserActivity and come back through onActivityResult. The static restart fields are
 * shared by every instance and are used once in onRestart to post a message to the page.
 */
package com.yuntongxun.rongxin.lite.ui.work.pro;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebMessage;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.view.webview.BaseWebViewUI;
import com.yuntongxun.plugin.common.view.webview.YuntxHTML5WebView;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.Map;

import app.core.ActivityAnimationHelper;
import app.core.AppStorage;
import app.core.StatusBarCompat;
import app.core.WorkAppHelper;
import app.core.StringUtils2;
import app.core.AppConfig;
import app.core.RecordingManager;
import app.core.FlymeUtils;
import app.core.WebViewSession;
import app.core.LinkShareManager2;
import app.core.ShareParams;
import app.core.Logger6;

public class WorkShowWebView extends BaseWebViewUI {
    public static final String INTENT_APPID = "com.yuntongxun.rongxin_work_appid";
    public static final String INTENT_AUTH = "com.yuntongxun.rongxin_authentication";
    public static final String INTENT_RAW_ATIONBAR = "com.yuntongxun.rongxin_actionbar";
    /**
     * Request code 0x01a (26 decimal); onActivityResultAboveL only answers the pending file
     * callback when this code comes back.
     */
    public static int INPUT_FILE_REQUEST_CODE = 0x01a;
    public String appId;
    public String cookie;
    /**
     * isReload, saveCookie, restartUrl and restartData are static, so any instance or other class
     * can set them; onRestart consumes them together and then clears restartUrl and isReload.
     */
    public static boolean isReload = false;
    public static boolean isCanClearCookie = false;
    public static String saveCookie = null;
    public static boolean isShowActivonBar = false;
    public static String restartUrl = null;
    public static String restartData = null;
    String saveAppId = null;
    public boolean isAuthentication = false;
    ValidateDialog actionDialog;
    /**
     * When true, going back in history does not trigger the delayed reload; set by
     * onControlRightText.
     */
    private boolean isLeavingView = false;
    private String fromUrl;
    private Context mContext;
    private ProgressBar progressbar;
    private ProgressDialog mDialog;
    private Handler mHandler = null;
    /**
     * Pending upload callback from onShowFileChooser; it must be answered exactly once and is then
     * set back to null.
     */
    private ValueCallback<android.net.Uri[]> mFilePathCallback;
    private ValueCallback<Uri> mUploadMessage;
    private String mCameraPhotoPath;
    public WebViewSession intance;
    private WebClientCallBack webClientCallBack;
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener listener;
    private LinearLayout webview_keyboard_ll;


    /**
     * Must run after initView, because it needs mWebView, and after webClientCallBack is assigned
     * in onCreate, because progress events call it. The download listener set here replaces the
     * one initBase installed, because a WebView holds only one.
     */
    private void initConfig() {
        // 设置setWebChromeClient对象
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Fires on every progress update at or above 90, so endLoading can run more than
                // once per page, for example at 90 and again at 100; each call reads the cookies
                // currently stored for mRawUrl.
                if (newProgress >= 90) {
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookie = cookieManager.getCookie(mRawUrl);
                    webClientCallBack.endLoading(cookie);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants the origin location access for this request only (retain is false), then
                // asks Android for the fine and coarse location runtime permissions with request
                // code 100.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);

                androidx.core.app.ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
            }

            @SuppressLint("NewApi")
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A previous request that was never answered is settled with null first, because
                // WebView expects each chooser callback to be answered before it accepts a new
                // one.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                openFileChooserActivity();

                // Returning true tells WebView that this activity will deliver the result later
                // through mFilePathCallback.
                return true;
            }

            // Single-URI variant used by older WebView versions; it only stores the callback and
            // opens the same picker.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mUploadMessage = valueCallback;
                openFileChooserActivity();
            }
        });

        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {

                // Without external storage the download is refused with a long, centred toast;
                // otherwise the URL is handed to WorkWebviewDownloaderTask.
                if (!AppStorage.hasSdCard()) {
                    Toast toast = Toast.makeText(WorkShowWebView.this, com.yuntongxun.rongxin.lite.R.string.rx_need_sd_card,
                            Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }

                new WorkWebviewDownloaderTask(WorkShowWebView.this).execute(new String[]{url});
            }
        });
    }

    /**
     * 初始化Cookie
     */
    private void initCookie() {
        // Cookies are enabled globally before the null check, so even without a WebView the
        // process-wide manager accepts cookies.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (mWebView == null) {
            return;
        }
        cookieManager.acceptThirdPartyCookies(mWebView);
        cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        // Wipes every stored cookie, so each page opened here starts with an empty cookie jar;
        // syncCookie and the login flow fill it again later.
        cookieManager.removeAllCookie();
    }

    /**
     * The back-key handler and the back-click listener in onCreate follow the same order of
     * checks, so keep them in step when changing either one.
     */
    private void initKeyBackListener() {
        if (mWebView != null) {
            mWebView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the first key-down of a back press is consumed; repeats and key-up
                    // return false and fall through to the activity.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
                            && event.getAction() == KeyEvent.ACTION_DOWN) {
                        // A full-screen custom view, such as a video, is closed before any
                        // navigation happens.
                        if (mWebView != null && mWebView.isCustomViewShowing()) {
                            mWebView.hideCustomView();
                            return true;
                        }
                        if (isLoadFail) {
                            forceQuit();
                            return true;
                        }

                        if (mWebView != null && mWebView.canGoBack()) {
                            mWebView.goBack();
                            // After goBack the page is reloaded 1000 ms later unless isLeavingView
                            // is set; the null check covers a WebView destroyed during that delay.
                            if (!isLeavingView) {
                                try {
                                    ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mWebView == null) {
                                                return;
                                            }
                                            mWebView.reload();
                                        }
                                    }, 1000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            forceQuit();
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }


    /**
     * Starts a new instance from the application context, which is not an activity, so
     * FLAG_ACTIVITY_NEW_TASK is required. The extras use the same keys that onCreate reads.
     */
    public void startOpenWorkUrl(String appId, String rawUrl, boolean openNewTask, boolean isShowActivonBar) {
        this.isShowActivonBar = isShowActivonBar;
        Intent intent = new Intent(getApplicationContext(), WorkShowWebView.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("com.yuntongxun.rongxin_rawUrl", rawUrl);
        intent.putExtra("com.yuntongxun.rongxin_authentication", openNewTask);
        intent.putExtra("com.yuntongxun.rongxin_actionbar", isShowActivonBar);
        intent.putExtra("com.yuntongxun.rongxin_work_appid", appId);
        getApplicationContext().startActivity(intent);

    }

    @SuppressLint("NewApi")
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Results for other request codes, or when no upload is pending, go to the base class
        // unchanged.
        if (requestCode != INPUT_FILE_REQUEST_CODE || mFilePathCallback == null) {
            super.onActivityResult(requestCode, resultCode, intent);
            return;
        }

        Uri[] results = null;

        // Any result other than RESULT_OK leaves results null, which WebView treats as a cancelled
        // upload.
        if (resultCode == Activity.RESULT_OK){
            if (intent == null){
                // A null intent with RESULT_OK means a camera capture, so the stored photo path is
                // returned if one is set.
                if (mCameraPhotoPath != null){
                    results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                }
            }else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null){
                    // With multiple selection, each clip item becomes one entry; for example,
                    // three picked files give an array of length 3.
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++){
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // If the intent also carries a data string, it replaces the clip list with a
                // single URI.
                if (dataString != null){
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        mFilePathCallback.onReceiveValue(results);
        // The callback is cleared so that the next onShowFileChooser does not answer it a second
        // time.
        mFilePathCallback = null;
        return;
    }

    private void openFileChooserActivity() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");

        try {
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), INPUT_FILE_REQUEST_CODE);
        } catch (ActivityNotFoundException ex) {
            // If no picker app exists, the pending callback is answered with null so the page is
            // not left waiting.
            Toast.makeText(this, "Please install a File Manger.", Toast.LENGTH_SHORT).show();
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
        }
    }

    /**
     * The handler receives every activity result as message what 4096 from onActivityResult.
     */
    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public String toURLEncoded(String paramString) {
        // Null or empty input returns an empty string, as does any encoding exception.
        if (paramString == null || paramString.equals("")) {
            return "";
        }

        try {
            // Encodes the string as UTF-8 for URLs, so for example "a b&c" becomes "a+b%26c".
            String str = new String(paramString.getBytes(), "UTF-8");
            str = URLEncoder.encode(str, "UTF-8");
            return str;
        } catch (Exception localException) {
        }

        return "";
    }

    public void showProgressDialog() {
        // A dialog is created only when none exists; the dismiss listener nulls the field so the
        // next call can build a new one.
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mDialog.setMessage(getString(com.yuntongxun.rongxin.lite.R.string.rx_loading_wait));
            mDialog.setIndeterminate(false);
            // The dialog can't be cancelled by back or by an outside touch, so it stays until
            // closeProgressDialog or a dismiss elsewhere.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    mDialog = null;
                }
            });

            mDialog.show();
        }
    }


    public void closeProgressDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Called through webClientCallBack.flushToken; after a successful login it loads mRawUrl again
     * the same way onCreate does.
     */
    public void showValidateDialog() {
        actionDialog = null;
        actionDialog = new ValidateDialog(mContext, null, com.yuntongxun.wbss.R.style.showdialog, "",
                new ValidateDialog.PriorityListener() {
                    @Override
                    public void loginSuccess() {
                        if (isAuthentication) {
                            // The authenticated reload rebuilds the address with mateAddress and
                            // the header map from fromUrl, adding RX-ASAPPID only when appId is
                            // non-empty.
                            mRawUrl = WorkAppHelper.getInstance().mateAddress(mRawUrl, null);
                            Map<String, String> headMap = WorkAppHelper.getInstance().getHeaderMap(fromUrl);
                            if (!TextUtils.isEmpty(appId)) {
                                headMap.put("RX-ASAPPID", appId);
                            }
                            mWebView.loadUrl(mRawUrl, headMap);
                            return;
                        }
                        mWebView.loadUrl(mRawUrl);
                    }
                });
        actionDialog.getWindow().setGravity(Gravity.CENTER);
        actionDialog.show();
    }

    @Override
    public void onExtractUrlResult(boolean isSuccess) {

    }

    @Override
    public void OnShareResult(String appId, String title, String desc, String url, String cdnUrl) {
        dismissDialog();
        // A non-empty subTitle takes the place of finalTitle in the shared link.
        finalTitle = StringUtils2.isEmpty(subTitle) ? finalTitle : subTitle;
        LinkShareManager2.getInstance().notifyLinkShareResult(this, new ShareParams(type, finalTitle, finalDesc, finalUrl, finalCdnUrl, cdnUrl));
    }

    private void syncCookie(String domain, String cookie) {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            // Clears all cookies, then stores each semicolon-separated piece for the domain; for
            // example "a=1; b=2" sets "a=1" and " b=2". Any exception, including a null cookie
            // string, is only logged.
            cookieManager.removeAllCookie();
            String[] split = cookie.split(";");
            for (String s : split) {
                cookieManager.setCookie(domain, s);
            }
        } catch (Exception e) {
            Log.e("syncCookie failed", e.toString());
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webview_keyboard_ll = findViewById(R.id.webview_keyboard_ll);
        StatusBarCompat.setLightStatusBar(this, getResources().getColor(R.color.action_bar_color));
        String buildDisplay = Build.DISPLAY;
        // Build.DISPLAY starting with "Flyme" selects the vendor-specific status-bar setup in
        // addition to the common one.
        if (buildDisplay.startsWith("Flyme")) {
            FlymeUtils.setupStatusBar(this);
        }
        mContext = this;
        Logger6.logVerboseTagged("RongXin.RongXinWebViewUI", "WorkShowWebView onCreate...");
        setDisplayHomeAsUpEnabled(false);
        // The toolbar back button uses the same order of checks as the hardware back key in
        // initKeyBackListener.
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView != null && mWebView.isCustomViewShowing()) {
                    mWebView.hideCustomView();
                    return;
                }
                if (isLoadFail) {
                    forceQuit();
                    return;
                }
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                    if (!isLeavingView) {
                        try {
                            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {

                                @Override
                                public void run() {
                                    if (mWebView == null) {
                                        return;
                                    }
                                    mWebView.reload();
                                }
                            }, 1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    forceQuit();
                }

            }
        });

        setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forceQuit();
            }
        });


        aprvId = getIntent().getStringExtra("extra_id");
        mRawUrl = getRawUrl();
        fromUrl = getRawUrl();
        mTitle = getIntent().getStringExtra("com.yuntongxun.rongxin_title");
        subTitle = getIntent().getStringExtra("com.yuntongxun.rongxin_sub_title");
        isSupportFavorite = getIntent().getBooleanExtra("extra_support_favorite", false);
        fromAccount = getIntent().getStringExtra("extra_from_account");
        // Both authentication and the action bar default to true when the extra is missing.
        isAuthentication = getIntent().getBooleanExtra(INTENT_AUTH, true);
        isShowActivonBar = getIntent().getBooleanExtra(INTENT_RAW_ATIONBAR, true);

        appId = getIntent().getStringExtra(INTENT_APPID);

        // Must be assigned before initConfig, because the chrome client calls endLoading during
        // loading. endLoading keeps the latest non-empty cookie, resets isCanClearCookie and hides
        // the loading dialog.
        webClientCallBack = new WebClientCallBack() {
            @Override
            public void endLoading(final String value) {
                if (!TextUtils.isEmpty(value)) {
                    cookie = value;
                    if (isCanClearCookie) {
                        isCanClearCookie = false;
                    }
                }

                dismissDialog();
            }

            @Override
            public void flushToken() {
                showValidateDialog();
            }
        };
        if (android.text.TextUtils.isEmpty(fromAccount)) {
            fromAccount = AppMgr.getUserId();
        }


        // A missing or empty URL ends the activity before any WebView is created.
        if (mRawUrl == null || mRawUrl.length() <= 0) {
            finish();
        } else {
            initView();
            initConfig();
            initCookie();
            // After a configuration change or process restore, the saved WebView history is
            // restored instead of loading the URL again.
            if (savedInstanceState != null) {
                mWebView.restoreState(savedInstanceState);
            } else {
                if (isAuthentication) {
                    mRawUrl = WorkAppHelper.getInstance().mateAddress(mRawUrl, null);
                    Map<String, String> headMap = WorkAppHelper.getInstance().getHeaderMap(fromUrl);
                    if (!TextUtils.isEmpty(appId)) {
                        headMap.put("RX-ASAPPID", appId);
                    }
                    mWebView.loadUrl(mRawUrl, headMap);
                } else {
                    mWebView.loadUrl(mRawUrl);
                }
            }
            // The loading dialog shown here is dismissed by endLoading once progress reaches 90.
            showPostingDialog(com.yuntongxun.plugin.workstore.R.string.ytx_page_loading, false);
            intance = WebViewSession.getInstance(this);
        }

    }

    public void sendDataToJs(final String methodId, final String data) {
        if (mWebView == null) {
            return;
        }
        // WebView calls must run on the UI thread, so the script is posted there even when called
        // from a background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both arguments are placed inside single quotes; a null argument becomes the text
                // null inside the quotes, because escapeJs returns null and Java concatenation
                // writes it as "null".
                mWebView.loadUrl("javascript:JKEventHandler.callBack('" + escapeJs(methodId) + "','" + escapeJs(data) + "')");
            }
        });

    }

    /**
     * 转义 JS 单引号字符串中的特殊字符
     */
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are escaped first so the backslashes added for quotes and newlines are not
        // doubled; for example a\b'c becomes a\\b\'c.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public void onDestroy() {
        // If a restart message is still pending while the activity is being destroyed, forceQuit
        // runs before the WebView is destroyed.
        if (mWebView != null && restartUrl != null && isReload) {
            forceQuit();
        }

        if (mWebView != null) {
            mWebView.destroy();
        }
        dismissDialog();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded to the optional handler first and then to the upload handling,
        // so both see every result.
        if (mHandler != null) {
            Message message = mHandler.obtainMessage();
            message.what = 4096;
            message.arg1 = requestCode;
            message.arg2 = resultCode;
            message.obj = data;
            mHandler.sendMessage(message);
        }
        onActivityResultAboveL(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger6.logErrorTagged("RongXin.RongXinWebViewUI", "onKeyDown setMonthCalendar");
        return super.onKeyDown(keyCode, event);
    }

    public void initView() {
        mWebViewLayout = (FrameLayout) findViewById(R.id.container);

        mWebView = new YuntxHTML5WebView(this);
        mWebView.setIOpenFileChooser(new NoopWebViewListener());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);// 显示放大缩小
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        // LOAD_CACHE_ELSE_NETWORK serves cached pages even when they are stale and goes to the
        // network only on a cache miss.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true); //布局适配
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        initKeyBackListener();

        String useragent = mWebView.getSettings().getUserAgentString(); //设置userAgent
        // Appends ";appName.hxphone" to the default user agent so that pages can tell they are
        // running inside this app.
        mWebView.getSettings().setUserAgentString(useragent + ";appName" + ".hxphone");
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setGeolocationEnabled(true);
        mWebView.getSettings().setGeolocationDatabasePath(getApplicationInfo().dataDir + "/databases/");

        initBase();

        progressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // A horizontal progress bar 3 pixels high, placed at the top-left corner and as wide as
        // the WebView.
        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.MATCH_PARENT, 3, 0, 0);
        progressbar.setLayoutParams(params);
        progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_states));
        mWebView.setWebViewProgressBar(progressbar);
        mWebViewLayout.addView(mWebView.getLayout());

        mWebViewLayout.addView(progressbar);
        if (TextUtils.isEmpty(mTitle)) {

            setActionBarTitle(AppConfig.APP_NAME);
        } else {
            setActionBarTitle(mTitle);
        }

        WindowManager windowManager = (WindowManager) (getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE));

        // 将 sConfigCallback 中的 mWindowManager 替换为应用级 WindowManager
        try {

            // Walks WebView.mWebViewCore, then mBrowserFrame, then the static sConfigCallback. If
            // any field in that chain is absent, getDeclaredField throws, the catch prints the
            // exception and initView returns normally.
            Field mWebViewCoreField = WebView.class.getDeclaredField("mWebViewCore");
            Class<?> mWebViewCoreType = mWebViewCoreField.getType();

            Field mBrowserFrameField = mWebViewCoreType.getDeclaredField("mBrowserFrame");
            Class<?> mBrowserFrameType = mBrowserFrameField.getType();

            Field sConfigCallbackField = mBrowserFrameType.getDeclaredField("sConfigCallback");
            sConfigCallbackField.setAccessible(true);
            Object sConfigCallbackInstance = sConfigCallbackField.get(null);

            if (sConfigCallbackInstance != null) {
                Class<?> sConfigCallbackType = sConfigCallbackField.getType();
                Logger6.logVerboseTagged(getClass().getSimpleName(), "tryBindService");
                Field sConfigCallbackFieldmWindowManager = sConfigCallbackType.getDeclaredField("mWindowManager");
                sConfigCallbackFieldmWindowManager.setAccessible(true);
                sConfigCallbackFieldmWindowManager.set(sConfigCallbackInstance, windowManager);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void initBase() {
        // Exposes WorkWebviewJavascriptInterface to page scripts under the global name "webkit".
        mWebView.addJavascriptInterface(new WorkWebviewJavascriptInterface(this), "webkit");

        mWebView.setWebViewClient(new ShareWebViewClient());
        mWebView.setDownloadListener(new DownloadStartListener());
        View localView = findViewById(R.id.web_navigator);
        // Hides the built-in web navigator bar from the layout.
        localView.setVisibility(View.GONE);
    }


    @Override
    public int getLayoutId() {
        return R.layout.rx_webview;
    }

    @Override
    public boolean hasActionBar() {
        // Returns the static flag that onCreate sets from the action-bar extra.
        if (isShowActivonBar){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onChangeTitle(String arg0, boolean withTitle) {
        setActionBarTitle(arg0);
        // The overflow menu item 0 is added only once, and never for URLs that contain "&isytxoa".
        if (!hasActionMenu(0) && !fromUrl.contains("&isytxoa")) {
            setActionMenuItem(0, R.drawable.ic_more_vert_green, "webview", new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    initOverflowSubMenuAction();
                    return true;
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with restoreState in onCreate, so history survives a recreated activity.
        mWebView.saveState(outState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onControlRightText(boolean isLeavingView) {
        // Also controls the delayed reload after back navigation; when true, the reload is skipped
        // and menu item 0 is shown.
        this.isLeavingView = isLeavingView;
        if (isLeavingView) {
            setSingleActionMenuItemVisibility(0, true);
        } else {
            setSingleActionMenuItemVisibility(0, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            // pauseTimers pauses JavaScript timers for every WebView in the process, so onResume
            // must call resumeTimers to restart them.
            mWebView.pauseTimers();
            mWebView.onPause();
        }
        RecordingManager.getInstance().pause();
    }

    /**
     * postWebMessage needs API 23 (M), hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRestart() {
        super.onRestart();
        // Runs only when both restartUrl and isReload are set: it restores the saved cookie for
        // AppConfig.IP, resumes the WebView and posts restartData to the restartUrl origin, then
        // clears both fields so the message is sent only once.
        if (restartUrl != null && isReload) {
            if (!TextUtils.isEmpty(saveCookie)) {
                syncCookie(AppConfig.IP, saveCookie);
            }
            mWebView.onResume();
            WebMessage webMessage = new WebMessage(restartData);
            Uri restartUri = Uri.parse(restartUrl);
            mWebView.postWebMessage(webMessage, restartUri);
            restartUrl = null;
            isReload = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.resumeTimers();
        }
        RecordingManager.getInstance().resume();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void OnConfigurationChanged() {
        // Whether or not the session is showing, the keyboard row gets full width, wrap-content
        // height and centred gravity.
        if (intance.isShowing()) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.gravity = Gravity.CENTER;// 居中显示
            webview_keyboard_ll.setLayoutParams(linearParams);
        } else {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.gravity = Gravity.CENTER;// 居中显示
            webview_keyboard_ll.setLayoutParams(linearParams);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The session is attached in onStart and detached in onStop, so it is bound only while the
        // activity is visible.
        intance.attach(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mWebView != null) {
            // Stops any page load that is still running when the activity leaves the screen.
            mWebView.stopLoading();
        }
        intance.detach();
    }

    public Intent getFileIntent(File file) {
        Uri uri = Uri.fromFile(file);
        String type = WorkWebviewUtils.getMIMEType(file);
        Log.i("tag", "type=" + type);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Builds a content URI through the FileProvider whose authority is the package name plus
        // ".fileProvider". The read-permission flag lets the viewing app open it, and the type
        // comes from WorkWebviewUtils.getMIMEType.
        Uri sendUri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileProvider", file);
        intent.setDataAndType(sendUri, type);
        return intent;
    }

}
