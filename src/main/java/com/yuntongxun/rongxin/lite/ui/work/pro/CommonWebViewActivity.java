/*
 * Hosts a JavaScript-bridge web view that loads the URL passed in the launching Intent, shows it
 * under an optional title bar and answers named bridge calls from the page. onCreate reads the
 * extras and finishes at once when the URL is missing. Otherwise it wires views, web settings,
 * client callbacks, cookies and bridge handlers before loading the URL or restoring saved state.
 * Each bridge call stores its callback in mCallBackFunctionList under its name, so results that
 * arrive later (image picker, camera, or the contact picker via an EventBus event) go back through
 * the latest callback for that name. The hardware back key and the title-bar back button run the
 * same steps: hide a custom view, quit after a failed load, otherwise go back in history with a
 * delayed reload, or quit.
 */
package com.yuntongxun.rongxin.lite.ui.work.pro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.entity.WebEmployee;
import com.yuntongxun.plugin.common.entity.event.WebSelectEvent;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.view.webview.CommonWebView;
import com.yuntongxun.plugin.common.view.webview.SubsectionSeekBar;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.rongxin.lite.R;
import com.yuntongxun.rongxin.lite.ui.work.NeedDoSelectContacts;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.core.AppConfig;
import app.core.AppStorage;
import app.core.BitmapSaver;
import app.core.ConfBaseListener;
import app.core.FlymeUtils;
import app.core.InviteUserManager;
import com.google.gson.JsonObject;
import app.core.JsonSerializer;
import app.core.Logger3;
import app.core.MessageUtils;
import app.core.DelimitedStrings;
import app.core.PickerOptions;
import app.core.StringUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * dismissDialog, showPostingDialog, hideSoftKeyboard and setDisplayHomeAsUpEnabled are not
 * declared here and come from ECSuperActivity.
 */
public class CommonWebViewActivity extends ECSuperActivity {

    public static String saveCookie;
    /**
     * restartUrl and isReload are static, so every instance shares them; onDestroy calls forceQuit
     * only when both are set and this instance's web view is still alive.
     */
    public static String restartUrl;
    public static boolean isReload;
    public static String restartData;
    /**
     * Request codes for startActivityForResult. onActivityResult here only checks
     * REQUEST_CODE_LOAD_IMAGE and REQUEST_CODE_PHOTO, and the contact picker's answer arrives
     * through WebSelectEvent instead.
     */
    public static int INPUT_FILE_REQUEST_CODE = 26;
    public static int SELECT_REQUEST_CODE = 66;
    /**
     * Bridge handler names. initHandler registers each one, and registerHandler also uses it as
     * the key under which the page's callback is stored.
     */
    private static final String CHOOSE_IMAGE = "chooseImage";
    private static final String SHOW_CAMERA = "showCamera";
    private static final String NEWWEBVIEW = "newWebView";
    private static final String CLOSEWEBVIEW = "back";
    private static final String SELECTMAN = "chooseMember";
    private static final String GET_APP_INFO = "getAppInfo";
    private static final String GET_USER_INFO = "getUserInfo";
    private static final String HIDENAVIGATION = "hideNavigation";
    /**
     * Reply sent to the page when building a response throws; onActivityResult writes the same
     * JSON inline.
     */
    private static final String OTHER_ERROR = "{\"status\":\"4\"}";

    /**
     * Last cookie read for mRawUrl, written by the progress callback and again by endLoading when
     * non-empty.
     */
    public String cookie;

    /**
     * onCreate loads mRawUrl on a fresh start only while this is false.
     */
    public boolean isAuthentication;
    public boolean isShowActivonBar;
    public boolean isCanClearCookie;
    public boolean isLoadFail;
    /**
     * Read from the Intent extras in onCreate. A non-empty mTitle overrides the page title in the
     * title bar, and an empty mRawUrl makes onCreate finish.
     */
    public String mTitle;
    public String mRawUrl;

    /**
     * Maps a bridge handler name to the callback from its most recent call; a repeated call
     * replaces the earlier entry, and onDestroy clears the map.
     */
    private HashMap<String, CallBackFunction> mCallBackFunctionList;

    private ProgressBar progressbar;
    public FrameLayout mWebViewLayout;
    private CommonWebView mWebView;
    private RelativeLayout mTitleBar;
    private TextView ytx_action_title;
    private ImageView left_back_iv, left_close;
    private JsonSerializer gson;
    /**
     * Written only through onControlRightText. While false, a back step in history is followed by
     * a reload after 1000 ms; while true, that reload is skipped.
     */
    private boolean isLeavingView = false;
    private Handler mHandler = null;

    /**
     * Distinct request codes for the camera and the image picker, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_PHOTO = 0x41;
    private static final int REQUEST_CODE_LOAD_IMAGE = 0x04;
    /**
     * Created at the end of initView; the progress callback set in initConfig reaches it through
     * getWebClientCallBack, so initView must run before initConfig.
     */
    private WebClientCallBack webClientCallBack;


    @Override
    public int getLayoutId() {
        // This layout supplies the container, title_bar, left_back_iv, left_close and
        // ytx_action_title views that onCreate and initView look up.
        return com.yuntongxun.plugin.yhc.common.R.layout.common_webview;
    }

    @Override
    public boolean hasActionBar() {
        // The layout's own title bar is shown or hidden instead of an action bar.
        return false;
    }

    private void callHandler() {
    }

    private void initBase() {
        // Replaces the web view's client with RXWebViewClient; initView calls this right after the
        // web settings are applied.
        mWebView.setWebViewClient(new RXWebViewClient(mWebView));
    }

    /**
     * Web view client that keeps the bridge library's handling and adds URL filtering, title
     * updates, script injection for two news hosts and the saved text size after each page.
     */
    public class RXWebViewClient extends BridgeWebViewClient {

        private boolean isSuccess = false;

        public RXWebViewClient(BridgeWebView view) {
            super(view);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Any SSL error cancels the load, so a page with a certificate error is not shown.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The bridge superclass sees every URL first, but its return value is ignored and the
            // checks below decide.
            super.shouldOverrideUrlLoading(view, url);
            if (url.contains("market://details")) {
                isLoadFail = true;
            }
            // Any scheme other than http or https is consumed without loading.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                isSuccess = false;
                return true;
            }
            // A hit test type other than 0 (HitTestResult.UNKNOWN_TYPE) means the navigation
            // follows a tap on page content. The URL is then loaded in this same view,
            // isLeavingView is cleared so a later back step reloads, and returning true stops the
            // default handling. Other navigations, such as redirects, return false and WebView
            // loads them itself.
            if (view.getHitTestResult().getType() != 0) {
                isSuccess = true;
                onControlRightText(false);
                view.loadUrl(url);
                return true;
            }
            isSuccess = false;
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A title from the Intent wins over the page title; if both are empty, the title bar
            // keeps its current text.
            String text = TextUtils.isEmpty(mTitle) ? view.getTitle() : mTitle;
            if (!TextUtils.isEmpty(text)) {
                getActionTitle(CommonWebViewActivity.this).setText(text);
            }
            // On pages from the two matched hosts, a javascript: URL is loaded that passes the
            // page's share fields as JSON to window.codeboy; loadUrlByWeb also sets isLeavingView
            // so that a back step does not reload.
            if (url.startsWith("http://mp.weixin.qq.com") || url.startsWith("https://mp.weixin.qq.com")) {
                loadUrlByWeb(
                        view,
                        "javascript:window.codeboy.callme(JSON.stringify({\"msg_title\":msg_title.toString(),\"msg_desc\":msg_desc.toString(),\"msg_link\":msg_link.toString(),\"msg_cdn_url\":msg_cdn_url.toString()}))",
                        true);
            } else if (url.startsWith("http://view.inews.qq.com") || url.startsWith("https://view.inews.qq.com")) {
                loadUrlByWeb(
                        view,
                        "javascript:window.codeboy.shareTencentViews(JSON.stringify(contentModel))",
                        true);
            }
            if (mWebView != null) {
                // Reapplies the stored web text size after every page, falling back to level 1
                // when no preference is saved.
                SubsectionSeekBar.applyTextSize(AppMgr.getPreferences().getInt(ECPreferenceSettings.SETTINGS_WEBVIEW_SIZE.getId(), 1), mWebView.getSettings(), mWebView);
            }
        }

        /**
         * Posts to the view's queue, so the flag change and the load run on the UI thread after
         * the current client callback has returned.
         */
        public void loadUrlByWeb(final WebView view, final String url, final boolean isShowRightBtn) {
            view.post(new Runnable() {
                public void run() {
                    onControlRightText(isShowRightBtn);
                    view.loadUrl(url);
                }
            });
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // A failed load clears isLeavingView, so going back from the error reloads after the
            // delay.
            onControlRightText(false);
            isSuccess = false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            isSuccess = true;
        }

        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with restoreState in onCreate, which reuses this state instead of loading mRawUrl
        // again.
        mWebView.saveState(outState);
    }

    /**
     * Turns cookies on for the process-wide CookieManager, allows third-party cookies for this
     * view, then removes all stored cookies. onCreate calls this before loadUrl, so each page load
     * starts without earlier cookies.
     */
    private void initCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (this.mWebView == null) {
            // With no web view, only the accept flag is set and the cookie store is left as is.
            return;
        }
        cookieManager.acceptThirdPartyCookies(this.mWebView);
        cookieManager.setAcceptThirdPartyCookies(this.mWebView, true);
        cookieManager.removeAllCookie();
    }

    private void initConfig() {
        this.mWebView.setChromeClientCallback(new CommonWebView.ChromeClientCallback() {
            public void onProgressChanged(WebView view, int newProgress) {
                // Every progress report of 90 or more triggers this, for example 95 and then 100,
                // so endLoading can run several times for one page.
                if (newProgress >= 90) {
                    cookie = CookieManager.getInstance().getCookie(mRawUrl);
                    getWebClientCallBack(CommonWebViewActivity.this).endLoading(CommonWebViewActivity.this.cookie);
                }
            }
        });
        this.mWebView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are only checked for external storage; when it is unavailable, a long
                // toast is shown centered on screen.
                if (!AppStorage.isSdCardAvailable()) {
                    Toast toast = Toast.makeText(CommonWebViewActivity.this, R.string.rx_need_sd_card, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
    }

    /**
     * Registers eight bridge handlers. Each one forwards its name, payload and callback to
     * registerHandler, which stores the callback and acts on the name.
     */
    private void initHandler() {
        mWebView.registerHandler(GET_APP_INFO, new BridgeHandler() {
            public void handler(String data, CallBackFunction function) {
                CommonWebViewActivity.forwardHandler(CommonWebViewActivity.this, GET_APP_INFO, data, function);
            }
        });
        mWebView.registerHandler(GET_USER_INFO, new BridgeHandler() {
            public void handler(String data, CallBackFunction function) {
                CommonWebViewActivity.forwardHandler(CommonWebViewActivity.this, GET_USER_INFO, data, function);
            }
        });
        mWebView.registerHandler(CHOOSE_IMAGE, new BridgeHandler() {
            public void handler(String data, CallBackFunction function) {
                CommonWebViewActivity.forwardHandler(CommonWebViewActivity.this, CHOOSE_IMAGE, data, function);
            }
        });
        mWebView.registerHandler(SHOW_CAMERA, new BridgeHandler() {
            public void handler(String data, CallBackFunction function) {
                CommonWebViewActivity.forwardHandler(CommonWebViewActivity.this, SHOW_CAMERA, data, function);
            }
        });
        mWebView.registerHandler(HIDENAVIGATION, new BridgeHandler() {
            public void handler(String data, CallBackFunction function) {
                CommonWebViewActivity.forwardHandler(CommonWebViewActivity.this, HIDENAVIGATION, data, function);
            }

        });
        mWebView.registerHandler(CLOSEWEBVIEW, new BridgeHandler() {
            public void handler(String data, CallBackFunction function) {
                CommonWebViewActivity.forwardHandler(CommonWebViewActivity.this, CLOSEWEBVIEW, data, function);
            }
        });
        mWebView.registerHandler(SELECTMAN, new BridgeHandler() {
            public void handler(String data, CallBackFunction function) {
                CommonWebViewActivity.forwardHandler(CommonWebViewActivity.this, SELECTMAN, data, function);
            }
        });
        mWebView.registerHandler(NEWWEBVIEW, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                CommonWebViewActivity.forwardHandler(CommonWebViewActivity.this, NEWWEBVIEW, data, function);
            }
        });
    }

    /**
     * Static entry point the anonymous handlers use to reach the private registerHandler of the
     * given activity.
     */
    public static void forwardHandler(CommonWebViewActivity activity, String key, String payload, CallBackFunction function) {
        activity.registerHandler(key, payload, function);
    }

    private void registerHandler(String key, String payload, CallBackFunction function) {
        // Stored before the switch, so the callback is in place when a picker or the event bus
        // delivers its result later.
        this.mCallBackFunctionList.put(key, function);

        switch (key) {
            // Replies at once with {"status":"0","data":{...}}; appVersion carries versionCode and
            // appName carries versionName. moble joins brand and model with no separator: brand
            // "Foo" and model "X1" give "FooX1".
            case GET_APP_INFO:
                try {
                    JSONObject json = new JSONObject();
                    json.put("status", "0");
                    JSONObject data = new JSONObject();
                    PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    data.put("appVersion", packageInfo.versionCode);
                    data.put("appName", packageInfo.versionName);
                    data.put("moble", Build.BRAND + Build.MODEL);
                    data.put("mobleVersion", Build.VERSION.RELEASE);
                    json.put("data", data);
                    function.onCallBack(json.toString());
                } catch (Exception e) {
                    function.onCallBack(OTHER_ERROR);
                }
                break;
            case GET_USER_INFO:
                try {
                    // If getClientInfo returns null, the first getter throws and the catch replies
                    // with OTHER_ERROR.
                    RXClientInfo clientInfo = InviteUserManager.getClientInfo(false);
                    JSONObject json = new JSONObject();
                    json.put("status", "0");
                    JSONObject data = new JSONObject();
                    data.put("userName", clientInfo.getUsername());
                    data.put("account", clientInfo.getAccount());
                    data.put("companyName", clientInfo.getCompanyname());
                    data.put("userEmail", clientInfo.getUserEmail());
                    data.put("telephone", clientInfo.getTel());
                    data.put("departName", clientInfo.getDepart_name());
                    data.put("photoUrl", clientInfo.getPhotourl());
                    json.put("data", data);
                    function.onCallBack(json.toString());
                } catch (Exception e) {
                    function.onCallBack(OTHER_ERROR);
                }
                break;
            case CHOOSE_IMAGE:
                // No reply is sent here. A count of 0 is replaced via resetCount, and the picker
                // opens without the camera, with originals, limited to that count. The images are
                // returned in onActivityResult under REQUEST_CODE_LOAD_IMAGE.
                WebEmployee webEmployee = gson.fromJson(WebEmployee.class, payload);
                PickerOptions options = new PickerOptions();
                if (webEmployee.getCount() == 0) {
                    webEmployee.resetCount();
                }
                options.setCamera(false);
                options.setOriginal(true);
                options.setImageSize(webEmployee.getCount());
                options.startFromActivity(this, REQUEST_CODE_LOAD_IMAGE);
                break;
            case SHOW_CAMERA:
                // The reply is sent from onActivityResult under REQUEST_CODE_PHOTO once the camera
                // returns.
                dispatchTakePictureIntent();
                break;
            case HIDENAVIGATION:
                // Shows or hides the title bar from the payload's hide flag; the page gets no
                // reply.
                WebEmployee webEmployeeNoti = gson.fromJson(WebEmployee.class, payload);
                if (webEmployeeNoti.isHide()) {
                    mTitleBar.setVisibility(View.GONE);
                } else {
                    mTitleBar.setVisibility(View.VISIBLE);
                }
                break;
            case NEWWEBVIEW:
                WebEmployee webEmployeeNewWeb = gson.fromJson(WebEmployee.class, payload);
                // Opens another instance of this activity with no title bar and an empty title, so
                // its title falls back to AppConfig.APP_NAME and then to the page title.
                if (webEmployeeNewWeb.getUrl() != null) {
                    startActivity(this, webEmployeeNewWeb.getUrl(), false, "");
                }
                break;
            case CLOSEWEBVIEW:
                // Finishes without forceQuit's history and cache clearing; onDestroy still
                // destroys the web view.
                finish();
                break;
            case SELECTMAN:
                // A null payload or an empty member list gives an empty preselection. Otherwise
                // the current user's id is removed, because that user is passed separately as
                // always selected.
                List<String> selectedMembers = null;
                WebEmployee employee = null;
                if (payload != null) {
                    employee = gson.fromJson(WebEmployee.class, payload);
                    if (employee.getSelectedMembers() != null && employee.getSelectedMembers().size() > 0) {
                        selectedMembers = employee.getSelectedMembers();
                    }
                }
                if (selectedMembers == null) {
                    selectedMembers = new ArrayList<String>();
                } else {
                    if (selectedMembers.contains(AppMgr.getUserId())) {
                        selectedMembers.remove(AppMgr.getUserId());
                    }
                }
                Intent intent = new Intent(this, NeedDoSelectContacts.class);
                // The picker limit is the payload's count, or 500 when there is no payload or the
                // count is 0.
                if (employee != null && employee.getCount() != 0) {
                    intent.putExtra("max_limit_num", employee.getCount());
                } else {
                    intent.putExtra("max_limit_num", 500);
                }
                // For example, members ["u1","me"] with user "me" pass only "u1" here, joined by
                // StringUtils2.joinWithComma, while "me" goes into always_select_contact.
                intent.putExtra("already_select_contact", StringUtils2.joinWithComma(selectedMembers));
                intent.putExtra("always_select_contact", AppMgr.getUserId());
                startActivityForResult(intent, SELECT_REQUEST_CODE);
                break;
            default:
                break;
        }

    }

    /**
     * Receives the contact picker's result on the main thread; onCreate registers this instance
     * with EventBus. The employee list is serialized and sent to the stored chooseMember callback.
     * Nothing happens when the list is null or no such call was made. Every open instance is
     * registered, so each one holding a chooseMember callback gets the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WebSelectEvent(WebSelectEvent event) {
        if (event.getWebviewEvent() != null) {
            ArrayList<WebEmployee> employees = event.getWebviewEvent();
            String jsonStr = new JsonSerializer().toJson(employees);
            if (mCallBackFunctionList.get(SELECTMAN) != null) {
                mCallBackFunctionList.get(SELECTMAN).onCallBack(jsonStr);
            }
        }
    }

    /**
     * Only the first down event of the back key is handled, so holding the key or its release does
     * not act twice. Other keys return false and keep their default handling.
     */
    private void initKeyBackListener() {
        if (mWebView != null) {
            mWebView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Order matters: a custom view is closed first, then a failed load quits,
                        // then history is walked back, and only with no history left does the
                        // activity quit.
                        if (mWebView != null && mWebView.hasCustomView()) {
                            // If a view exists, hide it
                            mWebView.hideCustomView();
                            return true;
                        }
                        if (isLoadFail) {
                            forceQuit();
                            return true;
                        }
                        if (mWebView != null && mWebView.canGoBack()) {
                            mWebView.goBack();
                            if (!isLeavingView) {
                                try {
                                    ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                                        @Override
                                        public void run() {
                                            // forceQuit can null the web view during the 1000 ms
                                            // delay, so the reload is skipped then.
                                            if (mWebView == null)
                                                return;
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

    @SuppressWarnings("deprecation")
    public void initView() {
        mWebViewLayout = (FrameLayout) findViewById(com.yuntongxun.plugin.yhc.common.R.id.container);
        mWebView = new CommonWebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);//设置支持javaScript
        mWebView.getSettings().setBuiltInZoomControls(true);// 设置支持缩放
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.getSettings().setAllowFileAccess(true);
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one exists, even if stale, and
        // uses the network only when nothing is cached.
        mWebView.getSettings().setCacheMode(mWebView.getSettings().LOAD_CACHE_ELSE_NETWORK);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Called after mWebView is created, because the listener is attached only when the view
        // exists.
        initKeyBackListener();
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);

        mWebView.getSettings().setGeolocationEnabled(true);
        mWebView.getSettings().setGeolocationDatabasePath(getApplicationInfo().dataDir + "/databases/");

        initBase();
        this.progressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        this.progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 3, 0, 0));
        this.progressbar.setProgressDrawable(getResources().getDrawable(com.yuntongxun.plugin.yhc.common.R.drawable.progress_bar_states));
        mWebView.setWebViewProgressBar(this.progressbar);

        mWebViewLayout.addView(mWebView.getLayout());

        mWebViewLayout.addView(this.progressbar);
        // Shows the Intent title or the app name until onPageFinished sets the final title.
        String title = TextUtils.isEmpty(this.mTitle) ? AppConfig.APP_NAME : this.mTitle;
        this.ytx_action_title.setText(title);

        final Context context = getApplicationContext();
        // "window" is the value of Context.WINDOW_SERVICE; the application context's window
        // manager is taken, not this activity's.
        @SuppressLint("WrongConstant") WindowManager windowManager = (WindowManager) context.getSystemService("window");
        try {
            // Rebind the window manager held by the legacy WebView config callback
            Field sFactory = WebView.class.getDeclaredField("mWebViewCore");
            Class<?> webViewCoreClass = sFactory.getType();
            Field mWebViewClass = webViewCoreClass.getDeclaredField("mBrowserFrame");
            Class<?> mBrowserFrameClass = mWebViewClass.getType();
            Field sConfigCallBackField = mBrowserFrameClass.getDeclaredField("sConfigCallback");
            sConfigCallBackField.setAccessible(true);
            Object sConfigCallBack = sConfigCallBackField.get(null);
            if (sConfigCallBack != null) {
                Logger3.logVerboseTagged(getClass().getSimpleName(), "tryBindService");
                Field mWindowManager = sConfigCallBackField.getType().getDeclaredField("mWindowManager");
                mWindowManager.setAccessible(true);
                mWindowManager.set(sConfigCallBack, windowManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // endLoading stores a non-empty cookie and clears isCanClearCookie. It always dismisses
        // the loading dialog that onCreate opens.
        this.webClientCallBack = new WebClientCallBack() {
            public void flushToken() {
            }


            @Override
            public void endLoading(String cookie) {
                if (!TextUtils.isEmpty(cookie)) {
                    CommonWebViewActivity.this.cookie = cookie;
                    if (CommonWebViewActivity.this.isCanClearCookie) {
                        CommonWebViewActivity.this.isCanClearCookie = false;
                    }
                }
                CommonWebViewActivity.this.dismissDialog();
            }
        };
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only sets isLeavingView; true suppresses the delayed reload after a back step.
     */
    public void onControlRightText(boolean enable) {
        this.isLeavingView = enable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        this.isShowActivonBar = getIntent().getBooleanExtra("com.yuntongxun.rongxin_actionbar", true);
        this.mTitle = getIntent().getStringExtra("com.yuntongxun.rongxin_title");
        this.mRawUrl = getIntent().getStringExtra("com.yuntongxun.rongxin_rawUrl");
        mTitleBar = (RelativeLayout) findViewById(com.yuntongxun.plugin.yhc.common.R.id.title_bar);
        left_back_iv = (ImageView) findViewById(com.yuntongxun.plugin.yhc.common.R.id.left_back_iv);
        left_close = (ImageView) findViewById(com.yuntongxun.plugin.yhc.common.R.id.left_close);
        ytx_action_title = (TextView) findViewById(com.yuntongxun.plugin.yhc.common.R.id.ytx_action_title);
        gson = new JsonSerializer();
        this.mCallBackFunctionList = new HashMap<>();
        // 适配FlyMe
        if (Build.DISPLAY.startsWith("Flyme")) {
            FlymeUtils.setupStatusBar(CommonWebViewActivity.this);
        }
        setDisplayHomeAsUpEnabled(false);

        if (isShowActivonBar) {
            mTitleBar.setVisibility(View.VISIBLE);
        } else {
            mTitleBar.setVisibility(View.GONE);
        }
        left_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView != null && mWebView.hasCustomView()) {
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
                                    if (mWebView == null)
                                        return;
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
        left_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forceQuit();
            }
        });
        if (this.mRawUrl == null || this.mRawUrl.length() <= 0) {
            finish();
            return;
        }
        initView();
        initConfig();
        initCookie();
        initHandler();
        callHandler();
        // Saved state takes priority over loading mRawUrl. The loading dialog is shown on every
        // path here and is dismissed by endLoading once progress reaches 90.
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        } else if (!this.isAuthentication) {
            this.mWebView.loadUrl(this.mRawUrl);
        }
        showPostingDialog(com.yuntongxun.plugin.workstore.R.string.ytx_page_loading, false);
    }

    /**
     * These static accessors let the inner client and callback classes read this activity's views
     * and state; for instance, onPageFinished sets its title through getActionTitle.
     */
    public static TextView getActionTitle(CommonWebViewActivity activity) {
        return activity.ytx_action_title;
    }

    public static boolean isLeavingView(CommonWebViewActivity activity) {
        return activity.isLeavingView;
    }

    public static CommonWebView getWebView(CommonWebViewActivity activity) {
        return activity.mWebView;
    }

    public static WebClientCallBack getWebClientCallBack(CommonWebViewActivity activity) {
        return activity.webClientCallBack;

    }

    /**
     * Puts the URL, title-bar flag and title under the extra keys that onCreate reads.
     * FLAG_ACTIVITY_NEW_TASK is set, and a null or empty URL makes the new activity finish at
     * once.
     */
    public static void startActivity(Activity activity, String rawUrl, boolean actionBar, String title) {
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("com.yuntongxun.rongxin_rawUrl", rawUrl);
        intent.putExtra("com.yuntongxun.rongxin_actionbar", actionBar);
        intent.putExtra("com.yuntongxun.rongxin_title", title);
        activity.startActivity(intent);
    }

    /**
     * Clears history and cache (true includes disk files), stops loading and destroys the view
     * before finishing. Nulling mWebView makes later null checks skip it, so onDestroy does not
     * destroy it again. Exceptions are logged through DelimitedStrings.
     */
    public void forceQuit() {
        try {
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.stopLoading();
            mWebView.destroy();
            this.mWebView = null;
            hideSoftKeyboard();
            finish();
        } catch (Exception e) {
            DelimitedStrings.logExceptionLines(e, new StringBuilder("forceQuit, e = "), getClass().getSimpleName());
        }
    }

    @Override
    public void onDestroy() {
        // Depends on the static restartUrl and isReload shared by every instance, together with
        // this instance's live web view.
        if (this.mWebView != null && restartUrl != null && isReload) {
            forceQuit();
        }
        if (this.mWebView != null) {
            this.mWebView.destroy();
        }
        // Callbacks are dropped before unregistering from EventBus and before the superclass
        // teardown, which runs last.
        this.mCallBackFunctionList.clear();
        EventBus.getDefault().unregister(this);
        dismissDialog();
        super.onDestroy();
    }

    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Runs on the UI thread and calls JKEventHandler.callBack with both values inserted inside
     * single quotes. For example, ("a", "{\"x\":1}") loads
     * javascript:JKEventHandler.callBack('a','{"x":1}'). Without a web view the call does nothing.
     */
    public void sendDataToJs(final String methodName, final String jsonMessage) {
        if (mWebView == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:JKEventHandler.callBack('" + methodName + "','" + jsonMessage + "')");
            }
        });
    }

    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    /**
     * Returns "" for null or empty input and when encoding throws; otherwise returns the UTF-8
     * form encoding, so "a b&c" becomes "a+b%26c".
     */
    public String toURLEncoded(String paramString) {
        if (paramString == null || paramString.equals(""))
            return "";
        try {
            return URLEncoder.encode(new String(paramString.getBytes(),
                    "UTF-8"), "UTF-8");
        } catch (Exception localException) {
        }
        return "";
    }

    private void openFileChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        try {
            startActivityForResult(
                    Intent.createChooser(i, "File Chooser"),
                    INPUT_FILE_REQUEST_CODE);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Please install a File Manger.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Absolute path of the last file made by createImageFile; onActivityResult reads it back when
     * the camera returns.
     */
    String currentPhotoPath;

    /**
     * Produces a file named "JPEG_", the yyyyMMdd_HHmmss timestamp, "_", a unique part added by
     * createTempFile and ".jpg", in the app's external pictures directory. The path is saved in
     * currentPhotoPath before the file is returned.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    private void dispatchTakePictureIntent() {
        PackageManager manager = getPackageManager();
        boolean canTakePhoto = manager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
        // Without a camera the method returns after logging, and the page's showCamera call gets
        // no reply.
        if (!canTakePhoto) {
            Log.d("ccw", "没有相机");
            return;
        }
        Log.d("ccw", "有相机");
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority is the package name plus ".fileprovider"; FileProvider throws
                // IllegalArgumentException unless a provider with that authority is declared.
                Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CODE_PHOTO);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker result is used whatever the resultCode. A null Intent or an empty
        // OUT_PUT_IMAGES list returns without replying.
        if (requestCode == REQUEST_CODE_LOAD_IMAGE) {
            if (data == null) {
                return;
            }
            ArrayList<Uri> photos = data.getParcelableArrayListExtra("OUT_PUT_IMAGES");
            if (photos == null || photos.isEmpty()) {
                return;
            }
            try {
                JSONArray images = new JSONArray();
                // Each URI becomes {"name": path, "image": BitmapSaver.encodeImage(bitmap)}, and
                // all of them are sent together as one JSON array.
                for (Uri photo : photos) {
                    JSONObject object = new JSONObject();
                    Bitmap bitmap = BitmapFactory.decodeFile(photo.getPath());
                    object.put("name", photo.getPath());
                    object.put("image", BitmapSaver.encodeImage(bitmap));
                    images.put(object);
                }
                String ackJsonStr = images.toString();
                if (mCallBackFunctionList.get(CHOOSE_IMAGE) != null) {
                    mCallBackFunctionList.get(CHOOSE_IMAGE).onCallBack(ackJsonStr);
                }
            } catch (Exception e) {
                if (mCallBackFunctionList.get(CHOOSE_IMAGE) != null) {
                    mCallBackFunctionList.get(CHOOSE_IMAGE).onCallBack("{\"status\":\"4\"}");
                }
            }
        } else if (requestCode == REQUEST_CODE_PHOTO) {
            // A cancelled capture or an empty path sends no reply. If the file cannot be decoded,
            // bitmap is null and the size call throws at the latest, so the page receives
            // {"status":"4"}.
            if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(currentPhotoPath)) {
                try {
                    JSONObject object = new JSONObject();
                    Bitmap bitmap = BitmapFactory.decodeFile(currentPhotoPath);
                    object.put("fileName", currentPhotoPath);
                    object.put("image", BitmapSaver.encodePhoto(bitmap));
                    // size is the decoded bitmap's in-memory allocation in bytes, not the size of
                    // the JPEG file.
                    object.put("size", bitmap.getAllocationByteCount());
                    String ackJsonStr = object.toString();
                    if (mCallBackFunctionList.get(SHOW_CAMERA) != null) {
                        mCallBackFunctionList.get(SHOW_CAMERA).onCallBack(ackJsonStr);
                    }
                } catch (Exception e) {
                    if (mCallBackFunctionList.get(SHOW_CAMERA) != null) {
                        mCallBackFunctionList.get(SHOW_CAMERA).onCallBack("{\"status\":\"4\"}");
                    }
                }
            }
        }
        // The superclass sees every result, including those already handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Parses the text into an ArrayList of JsonObject using the type from an anonymous
     * ConfBaseListener subclass, then converts each element to classOfT with a new JsonSerializer,
     * keeping the order.
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> classOfT) {
        Type type = new ConfBaseListener<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> jsonObjs = new JsonSerializer().fromJson(json, type);

        ArrayList<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObj : jsonObjs) {
            arrayList.add(new JsonSerializer().fromJson(jsonObj, classOfT));
        }
        return arrayList;
    }

}
