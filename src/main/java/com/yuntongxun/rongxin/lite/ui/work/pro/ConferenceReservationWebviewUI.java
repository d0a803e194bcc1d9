/*
 * Hosts a web page for conference reservation in a WebView and bridges it to native features.
 * onCreate reads the URL and flags from the launching Intent, builds the WebView through initView,
 * initConfig and initCookie, then loads the page, adding request headers when authentication is
 * requested. Native code calls into the page with javascript: URLs through sendDataToJs. The page
 * reaches native code through an object registered under the name "webkit" and through messages
 * posted to TitleBarHandler, which handleMessage dispatches. Static fields restartUrl,
 * restartData, saveCookie and isReload carry cookie and reload state that onKeyDown and onRestart
 * read, and file uploads and contact picking return through onActivityResult by request code.
 */
package com.yuntongxun.rongxin.lite.ui.work.pro;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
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
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebMessage;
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
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.phonemeeting.bean.Phone;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.AppConfig;
import app.core.AppStorage;
import app.core.BackwardSupportUtil;
import app.core.EmployeeDbManager;
import app.core.EmployeeManager;
import app.core.EnterpriseManager;
import app.core.FlymeUtils;
import app.core.LinkShareManager2;
import app.core.Logger6;
import app.core.ShareParams;
import app.core.StatusBarCompat;
import app.core.StringUtils2;
import app.core.WebViewSession;
import app.core.WorkAppHelper;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressWarnings("deprecation")
public class ConferenceReservationWebviewUI extends BaseWebViewUI implements View.OnClickListener {
    /**
     * Created at the end of onCreate, registered in onStart, unregistered in onStop, and asked by
     * OnConfigurationChanged whether the soft keyboard is showing.
     */
    public WebViewSession intance;
    /**
     * Keeps the URL exactly as first read, while mRawUrl may be rewritten by mateAddress; the
     * header map is always built from this value.
     */
    private String fromUrl;
    private LinearLayout webview_keyboard_ll;
    protected Handler mTitleBarHandler = null;
    /**
     * Latest cookie string for mRawUrl, captured once page load progress reaches 90.
     */
    public String cookie;
    /**
     * Semicolon-separated cookie list that syncCookie replays against AppConfig.IP; being static,
     * it outlives any single screen.
     */
    public static String saveCookie;
    /**
     * When non-null, back with no history resets cookies and finishes instead of calling
     * forceQuit, and onRestart posts restartData to this URL if isReload is also set.
     */
    public static String restartUrl;
    public static String restartData;
    public static boolean isReload = false;
    /**
     * Reset to false by endLoading as soon as a non-empty cookie arrives.
     */
    public static boolean isCanClearCookie = false;
    public static boolean isShowActivonBar;
    public String appId;
    public boolean isAuthentication;
    /**
     * Replaces every "[" and "]" with a single quote, so "[1,2]" becomes "'1,2'"; onActivityResult
     * uses it to pass a JSON array to the page as a quoted JavaScript string. A null argument
     * throws NullPointerException.
     */
    public static String GetDeleteShort(String _string) {
        String str = null;
        str = _string.replace("[", "'").replace("]", "'");
        return str;
    }
    /**
     * Single-URI upload callback stored by openFileChooser; mFilePathCallback below is the
     * multi-URI one from onShowFileChooser, and each pending callback is given a value once and
     * then cleared.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Used as the result when a successful chooser returns no Intent and this path is set.
     */
    private String mCameraPhotoPath;
    /**
     * Request code that routes an activity result to onActivityResultAboveL.
     */
    public static int INPUT_FILE_REQUEST_CODE = 26;
    private Context mContext;
    private WebClientCallBack webClientCallBack;
    String saveAppId;
    /**
     * Created in initView and seeded by addMe, so the current user is always at index 0.
     */
    private List<Phone> memberList;
    /**
     * Set through onControlRightText; while false, going back in history schedules a reload one
     * second later.
     */
    private boolean isLeavingView = false;


    /**
     * Builds an entry for the signed-in user with the out-call flag set; initView calls it right
     * after creating the list, which puts the user first.
     */
    private void addMe() {
        Phone selfPhone = new Phone();
        selfPhone.setAccount(AppMgr.getUserId());
        selfPhone.setPhoneNum(AppMgr.getPhoneNumber());
        selfPhone.setOutCall(true);
        memberList.add(selfPhone);
    }

    /**
     * Looks only at the first entry and matches by substring, so account "abc" matches a first
     * entry of "xabcx"; an empty list gives false.
     */
    private boolean isMemberListContainAccount(String account) {
        if (memberList.size() > 0) {
            return memberList.get(0).getAccount().contains(account);
        }
        return false;
    }

    /**
     * Must run after webClientCallBack is assigned in onCreate, because WorkShowWebClient receives
     * it here. initConfig runs afterwards and replaces the download listener set on this line.
     */
    private void initBase() {
        mWebView.addJavascriptInterface(new ConferenceIterface(this), "webkit");
        mWebView.setWebViewClient(new WorkShowWebClient(this, mWebView, webClientCallBack, isAuthentication));
        mWebView.setDownloadListener(new BaseWebViewUI.DownloadStartListener());
        findViewById(R.id.web_navigator).setVisibility(View.GONE);
    }

    /**
     * Installs the chrome client, which handles progress and file choosing, and the download
     * listener; called from onCreate after initView, so mWebView already exists.
     */
    private void initConfig() {
        mWebView.setWebChromeClient(new WebChromeClient() {

            //载入进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Can fire more than once per load, for example at 90 and at 100, so endLoading
                // may store the cookie and dismiss the dialog repeatedly.
                if (newProgress >= 90) {
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookie = cookieManager.getCookie(mRawUrl);
                    webClientCallBack.endLoading(cookie);
                }
                super.onProgressChanged(view, newProgress);
            }

            // Any earlier pending callback is handed null first, which ends the page's previous
            // request before this one replaces it. Returning true tells the WebView the app will
            // deliver the result later.
            @SuppressLint("NewApi")
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;

                openFileChooserActivity();

                return true;
            }

            // Not an override; it only stores the single-URI callback and opens the same chooser.
            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType,
                                        String capture) {
                mUploadMessage = uploadMsg;
                openFileChooserActivity();
            }

        });
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Only warns with a centered long toast when storage is unavailable; when storage
                // is available the download request is ignored.
                if (!AppStorage.isSdCardAvailable()) {
                    Toast toast = Toast.makeText(ConferenceReservationWebviewUI.this,
                            com.yuntongxun.rongxin.lite.R.string.rx_need_sd_card, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

            }
        });
    }

    /**
     * webView
     */
    public void initView() {
        // Builds the WebView and its container, applies settings, seeds memberList, wires the
        // clients through initBase, and adds a progress bar.
        mWebViewLayout = (FrameLayout) findViewById(R.id.container);
        mWebView = new YuntxHTML5WebView(ConferenceReservationWebviewUI.this);
        mWebView.setIOpenFileChooser(new BaseWebViewUI.NoopWebViewListener());

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        memberList = new ArrayList<>();
        addMe();
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even a stale one, and uses the network
        // only on a cache miss.
        mWebView.getSettings().setCacheMode(mWebView.getSettings().LOAD_CACHE_ELSE_NETWORK);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        // Appends a marker to the default user agent so the page can detect that it is running
        // inside this app.
        String userAgentString = mWebView.getSettings().getUserAgentString() + ";appName.rxphone";
        mWebView.getSettings().setUserAgentString(userAgentString);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        initBase();

        // The 3-pixel horizontal bar is added after the WebView layout, so it draws on top along
        // the upper edge.
        progressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, 3, 0, 0));

        progressbar.setProgressDrawable(this.getResources().getDrawable(R.drawable.progress_bar_states));

        mWebView.setWebViewProgressBar(progressbar);
        mWebViewLayout.addView(mWebView.getLayout());
        mWebViewLayout.addView(progressbar);
        if (TextUtils.isEmpty(super.mTitle)) {
            Boolean titleVisible = AppConfig.IS_OPEN_PLUGIN_SWITCH;
        }
        // A run of spaces keeps the bar blank until handleMessage sets the page title.
        setActionBarTitle("                       ");

        WindowManager windowManager = (WindowManager)
                getApplicationContext().getSystemService(WINDOW_SERVICE);
        // Walks WebView's internal fields mWebViewCore, mBrowserFrame and the static
        // sConfigCallback, then points its mWindowManager at the application-level WindowManager.
        // If any field is absent, getDeclaredField throws and the exception is only printed. A
        // null callback returns early, and since this is the last step, nothing else is skipped.
        try {
            Field webff = WebView.class.getDeclaredField("mWebViewCore");
            Class webcore = webff.getType();

            Field browserFrameField = webcore.getDeclaredField("mBrowserFrame");
            Class BrowserFrame = browserFrameField.getType();

            Field sConfigCallbackField = BrowserFrame
                    .getDeclaredField("sConfigCallback");

            sConfigCallbackField.setAccessible(true);

            Object sConfigCallback = sConfigCallbackField.get(null);

            if (null == sConfigCallback) {
                return;
            }

            Logger6.INSTANCE.logVerboseTagged(getClass().getSimpleName(), "tryBindService");

            Field mWindowManager =
                    sConfigCallbackField.getType().getDeclaredField("mWindowManager");

            mWindowManager.setAccessible(true);

            mWindowManager.set(sConfigCallback, windowManager);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ProgressBar progressbar;
    private ProgressDialog mDialog;


    /**
     * Toggles menu item 0, the overflow item added in onChangeTitle, and records the flag that
     * onKeyDown checks.
     */
    @Override
    public void onControlRightText(boolean isLeavingView) {
        this.isLeavingView = isLeavingView;
        setSingleActionMenuItemVisibility(0, isLeavingView);
    }
    ValidateDialog actionDialog;

    /**
     * A new dialog is built on every call. On loginSuccess it repeats onCreate's first load,
     * either with authentication headers or as a plain loadUrl. WorkShowWebClient reaches this
     * method through flushToken.
     */
    public void showValidateDialog() {
        actionDialog = null;
        actionDialog = new ValidateDialog(mContext, null, com.yuntongxun.wbss.R.style.showdialog, "",
                new ValidateDialog.PriorityListener() {
                    @Override
                    public void loginSuccess() {
                        if (isAuthentication) {
                            // mateAddress is applied to the current mRawUrl again, the headers
                            // come from the unchanged fromUrl, and RX-ASAPPID is added only for a
                            // non-empty appId.
                            mRawUrl = WorkAppHelper.getInstance().mateAddress(mRawUrl, null);
                            Map<String, String> map = WorkAppHelper.getInstance().getHeaderMap(fromUrl);
                            if (!TextUtils.isEmpty(appId)) {
                                map.put("RX-ASAPPID", appId);
                            }
                            mWebView.loadUrl(mRawUrl, map);
                        } else {
                            mWebView.loadUrl(mRawUrl);
                        }
                    }
                });
        Window window = actionDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        actionDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.rx_webview;
    }

    /**
     * Order matters here: the title handler is published first, webClientCallBack is set before
     * initView uses it, and an empty URL finishes the screen before any views are built. With
     * saved state the WebView restores it instead of loading the URL.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Publishes the handler through WebViewMethodProvideImpl, so page-side calls can post
        // title, menu and navigation messages to this screen.
        WebViewMethodProvideImpl.setHandler(mTitleBarHandler = new TitleBarHandler(this));
        webview_keyboard_ll = (LinearLayout) findViewById(R.id.webview_keyboard_ll);

        StatusBarCompat.setLightStatusBar(ConferenceReservationWebviewUI.this, getResources().getColor(R.color.action_bar_color));

        if (Build.DISPLAY.startsWith("Flyme")) {
            FlymeUtils.setupStatusBar(this);
        }

        mContext = this;

            Logger6.INSTANCE.logVerboseTagged("RongXin.RongXinWebViewUI", "RongXinWebViewUI onCreate...");

        setNavigationOnClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    forceQuit();
                }
                return true;
            }
        });
        // Right-hand item 1 starts hidden. Tapping it tells the page through sendDataToJs with
        // empty data, and message 20480 in handleMessage sets its text and shows it.
        setActionMenuItem(1, "", new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ConferenceReservationWebviewUI.this.sendDataToJs("rx.biz.navigation.setRightonSuccess","");
                return true;
            }
        });
        setSingleActionMenuItemVisibility(1, false);
        setOnForceQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forceQuit();
            }
        });
        aprvId = getIntent().getStringExtra("extra_id");
        // mRawUrl and fromUrl start equal; only mRawUrl is rewritten later.
        mRawUrl = getRawUrl();
        fromUrl = getRawUrl();
        mTitle = getIntent().getStringExtra("com.yuntongxun.rongxin_title");
        subTitle = getIntent().getStringExtra("com.yuntongxun.rongxin_sub_title");
        isSupportFavorite = getIntent().getBooleanExtra("extra_support_favorite", false);
        fromAccount = getIntent().getStringExtra("extra_from_account");
        isAuthentication = getIntent().getBooleanExtra("com.yuntongxun.rongxin_authentication", false);
        isShowActivonBar = getIntent().getBooleanExtra("com.yuntongxun.rongxin_actionbar", true);
        appId = getIntent().getStringExtra("com.yuntongxun.rongxin_work_appid");
        // Stores only non-empty cookies, but always dismisses the loading dialog.
        webClientCallBack = new WebClientCallBack() {
            @Override
            public void endLoading(String cookie) {
                if (!TextUtils.isEmpty(cookie)) {
                    ConferenceReservationWebviewUI.this.cookie = cookie;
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

        // Defaults to the current user when the Intent names no sender.
        if (TextUtils.isEmpty(fromAccount)) {
            fromAccount = AppMgr.getUserId();
        }
        if (this.mRawUrl != null && this.mRawUrl.length() > 0) {
            initView();
            initConfig();
            initCookie();
            if (savedInstanceState != null) {
                mWebView.restoreState(savedInstanceState);
            } else if (isAuthentication) {
                mRawUrl = WorkAppHelper.getInstance().mateAddress(mRawUrl, null);
                Map<String, String> map = WorkAppHelper.getInstance().getHeaderMap(fromUrl);
                if (!TextUtils.isEmpty(appId)) {
                    map.put("RX-ASAPPID", appId);
                }
                mWebView.loadUrl(mRawUrl, map);
            } else {
                mWebView.loadUrl(mRawUrl);
            }
        } else {
            finish();
            return;
        }
        // Shown after loading starts; endLoading dismisses it when progress reaches 90.
        showPostingDialog(getString(com.yuntongxun.plugin.workstore.R.string.ytx_page_loading), true);
        // On the empty-URL path onCreate returns before this line, so intance stays null; after
        // finish() in onCreate, the platform goes to onDestroy without calling onStart or onStop.
        intance = WebViewSession.create(this);
    }


    /**
     * Launches WorkShowWebView from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
     * The extra keys match the ones onCreate reads.
     */
    public void startOpenWorkUrl(String appId, String rawUrl, boolean isAuthentication, boolean isActionBar){
        Intent intent = new Intent(getApplicationContext(), WorkShowWebView.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("com.yuntongxun.rongxin_rawUrl", rawUrl);
        intent.putExtra("com.yuntongxun.rongxin_authentication", isAuthentication);
        intent.putExtra("com.yuntongxun.rongxin_actionbar", isActionBar);
        intent.putExtra("com.yuntongxun.rongxin_work_appid", appId);
        getApplicationContext().startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        Logger6.INSTANCE.logDebugTagged("RongXin.RongXinWebViewUI", "onKeyDown setMonthCalendar");
        // Checks in order: close a fullscreen custom view, quit after a failed load, step back in
        // history, and only then leave the screen. Key repeats fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (this.mWebView != null && this.mWebView.isCustomViewShowing()) {
                mWebView.hideCustomView();
                return true;
            }
            if (this.isLoadFail) {
                forceQuit();
                return true;
            }
            if (this.mWebView.canGoBack()) {
                mWebView.goBack();
                // When not leaving, the previous page is reloaded 1000 ms after going back so it
                // shows fresh content.
                if (!isLeavingView) {
                    try {
                        ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                            @Override
                            public void run() {
                                mWebView.reload();
                            }
                        }, 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return true;
            } else {
                // Wipes cookies, history and cache, replays saveCookie for AppConfig.IP, then
                // finishes. A null saveCookie makes the split inside syncCookie throw, and that
                // error is only logged.
                if (restartUrl != null) {
                    initCookie();
                    mWebView.clearHistory();
                    mWebView.clearCache(true);
                    syncCookie(AppConfig.IP, saveCookie);
                    finish();
                } else {
                    forceQuit();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Turns on cookies, including third-party cookies for this WebView, then deletes all stored
     * cookies; with no WebView it stops after enabling cookies.
     */
    private void initCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (mWebView == null) {
            return;
        }
        cookieManager.acceptThirdPartyCookies(mWebView);
        cookieManager.setAcceptThirdPartyCookies(mWebView,true);
        cookieManager.removeAllCookie();
    }

    @Override
    public boolean hasActionBar() {
        return true;
    }

    /**
     * Set handler.
     *
     * @param handler Handler.
     */
    public void setHandler(Handler handler) {
        // Replaces the field only; the handler published to WebViewMethodProvideImpl in onCreate
        // stays the same.
        mTitleBarHandler = handler;
    }

    /**
     * Holds the activity weakly, so queued messages do not keep a destroyed screen alive; once it
     * is collected, messages are dropped.
     */
    public static class TitleBarHandler extends Handler {

        private final WeakReference<ConferenceReservationWebviewUI> mActivity;

        public TitleBarHandler(ConferenceReservationWebviewUI activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ConferenceReservationWebviewUI activity = mActivity.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }

    /**
     * 4096 sets the title and changes the quit text when history exists; 20480 shows the right
     * item with non-empty text or hides it; 16384 opens IM with the employee found by id; 12288
     * goes back and reloads after 1000 ms; 8192 quits. Any other code is ignored.
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4096:
                Bundle bundle = msg.getData();
                WebView webView = mWebView;
                if (webView != null && webView.canGoBack()) {
                    setForceQuitViewText(getString(R.string.app_close));
                }
                setActionBarTitle(bundle.getString("bundle_title"));
                break;
            case 20480:
                Bundle bundleRight = msg.getData();
                String text = bundleRight.getString("bundle_right_text");
                if (!TextUtils.isEmpty(text)) {
                    setActionMenuText(1, text);
                    setSingleActionMenuItemVisibility(1, true);
                } else {
                    setSingleActionMenuItemVisibility(1, false);
                }
                break;
            case 16384:
                Bundle chatBundle = msg.getData();
                String accountId = chatBundle.getString("bundle_im_id");
                RXEmployee rxEmployee = EmployeeManager.getInstance().findEmployee(accountId, false);
                String account = rxEmployee.getAccount();
                String mtel = rxEmployee.getUnm();
                EnterpriseManager.getCallback().onIMClick(getActivity(), account, mtel);
                break;
            case 12288: {
                mWebView.goBack();
                try {
                    ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                        @Override
                        public void run() {
                            WebView webView = mWebView;
                            if (webView != null) {
                                mWebView.reload();
                            }
                        }
                    }, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 8192: {
                forceQuit();
            }
            break;
        }
    }

    @Override
    public void onExtractUrlResult(boolean isRawUrl) {

    }

    /**
     * Pairs with onStop, which unregisters the session.
     */
    @Override
    public void onStart() {
        super.onStart();
        intance.register(this);
    }

    /**
     * Shares the file through FileProvider with authority package name plus ".fileProvider" and
     * grants read access. The MIME type comes from WorkWebviewUtils.
     */
    public Intent getFileIntent(File file) {
        Uri uri = Uri.fromFile(file);
        String type = WorkWebviewUtils.getMIMEType(file);
        Log.i("tag", "type=" + type);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //设置intent的data和Type属性。
        Uri contentUri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileProvider", file);
        intent.setDataAndType(contentUri, type);
        return intent;
    }

    /**
     * A non-empty subTitle replaces finalTitle before the share result is reported.
     */
    @Override
    public void OnShareResult(String uid, String type, String suid, String resultCode, String icon_path) {
        dismissDialog();
        finalTitle = StringUtils2.isEmpty(subTitle) ? finalTitle : subTitle;
        LinkShareManager2.getInstance().notifyLinkShareResult(ConferenceReservationWebviewUI.this, new ShareParams(
                this.type, finalTitle, finalDesc, finalUrl, finalCdnUrl, icon_path));
    }

    /**
     * Both branches apply full width, wrapped height and centered gravity to the keyboard layout.
     */
    @Override
    public void OnConfigurationChanged() {
        if (intance.isKeyboardShowing()) {
            LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams0.gravity = Gravity.CENTER;
            webview_keyboard_ll.setLayoutParams(layoutParams0);
        } else {
            LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams0.gravity = Gravity.CENTER;
            webview_keyboard_ll.setLayoutParams(layoutParams0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any load in progress before unregistering the session registered in onStart.
        if (mWebView != null) {
            mWebView.stopLoading();
        }
        intance.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs only when restartUrl and isReload are both set. It replays a non-empty saveCookie,
     * posts restartData as a WebMessage to the origin of restartUrl (postWebMessage needs API 23),
     * then clears both fields so this happens once.
     */
    @TargetApi(23)
    @Override
    public void onRestart() {
        super.onRestart();
        if (restartUrl != null && isReload) {
            if(!TextUtils.isEmpty(saveCookie)){
                syncCookie(AppConfig.IP,saveCookie);
            }
            WebMessage message = new WebMessage(restartData);
            Uri uri=Uri.parse(restartUrl);
            mWebView.postWebMessage(message, uri);
            restartUrl = null;
            isReload = false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Quits through forceQuit while a WebView exists, dismisses the dialog, and clears cookies
     * before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        if (mWebView != null) {
            forceQuit();
        }
        dismissDialog();
        clearWebViewCache();
        super.onDestroy();
    }

    /**
     * Clears all webView cookies.
     */
    public void clearWebViewCache() {
        // Only cookies are removed; the WebView's page cache is untouched here.
        CookieSyncManager.createInstance(ConferenceReservationWebviewUI.this);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeAllCookie();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mWebView.saveState(outState);
    }

    @TargetApi(23)
    @Override
    public void onClick(View view) {
        if (mWebView != null) {
            if (view.getId() == com.yuntongxun.plugin.workattendance.R.id.webview_error_rl) {
                mWebView.reload();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * 开启选择通讯录
     */
    public void startSubscribeContacts(String data) {
        Intent intent = new Intent(getActivity(), WebViewSelectContacts.class);
        intent.putExtra("max_limit_num", 50);
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(AppMgr.getPhoneNumber());
        intent.putStringArrayListExtra("disableNumbers", arrayList);
        intent.putExtra("ish5",true);
        ArrayList<String> disableAccounts = new ArrayList<>();
        if (memberList != null &&memberList.size() > 0) {
            try {
                JSONArray strArray = new JSONArray(data);
                for(int i=0;i<strArray.length();i++) {
                    String mAccaunt = strArray.getJSONObject(i).getString("account");
                    EmployeeDbManager.getInstance();
                    EmployeeDbManager.findByMtelOrAccount(mAccaunt);
                    disableAccounts.add(mAccaunt);
                }
            } catch (JSONException e) {
            }

            intent.putExtra("always_select_contact", BackwardSupportUtil.joinWithComma(disableAccounts));
        }
        intent.putExtra("flag_select_type", 1);
        getActivity().startActivityForResult(intent, 39);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 58){
            return;
        }
        if (requestCode == 39) {
            if (data == null) {
                return;
            }
            String phoneJson = new JSONArray().toString();
            mWebView.loadUrl("javascript:JKEventHandler.callBack('showContactsonSuccess',"+GetDeleteShort(phoneJson)+")");
        } else {
            onActivityResultAboveL(requestCode, resultCode, data);
        }
    }
    /**
     * Handles only INPUT_FILE_REQUEST_CODE with a pending callback; everything else goes to the
     * superclass. A cancelled pick delivers null. With ClipData, every item's URI is collected,
     * but a non-null data string then replaces them with that single URI. The callback is cleared
     * afterwards so the next chooser starts fresh.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != INPUT_FILE_REQUEST_CODE || mFilePathCallback == null) {
            super.onActivityResult(requestCode, resultCode, intent);
            return;
        }

        Uri[] results = null;

        if (resultCode == Activity.RESULT_OK) {
            if (intent == null) {
                if (mCameraPhotoPath != null) {
                    results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                }
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int index = 0; index < clipData.getItemCount(); index++) {
                        ClipData.Item item = clipData.getItemAt(index);
                        results[index] = item.getUri();
                    }
                }

                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }

        mFilePathCallback.onReceiveValue(results);
        mFilePathCallback = null;
        return;

    }

     /**
      * Deletes all cookies, then sets each ";"-separated piece for url; "a=1; b=2" sets "a=1" and
      * " b=2", keeping the leading space. Any exception is logged and swallowed.
      */
     private void syncCookie(String url, String cookies) {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            String[] cookieArry = cookies.split(";");
            for (String cookie : cookieArry) {
                cookieManager.setCookie(url, cookie);
            }
        } catch (Exception e) {
            Log.e("syncCookie failed", e.toString());
        }
    }

    /**
     * Asks for any openable content type through a system chooser. If no app can handle it, a
     * toast is shown and the pending multi-URI callback receives null and is cleared, so the page
     * is not left waiting.
     */
    private void openFileChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        try {
            startActivityForResult(Intent.createChooser(i, "File Chooser"), INPUT_FILE_REQUEST_CODE);
        }//end of try
        catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "Please install a File Manger.",
                    Toast.LENGTH_SHORT).show();
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Adds overflow item 0 only the first time; later calls change nothing.
     */
    @Override
    public void onChangeTitle(String title, boolean canclose) {
        if (!hasActionMenu(0)) {
            setActionMenuItem(0, R.drawable.ic_more_vert_green, "webview", new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    initOverflowSubMenuAction();
                    return true;
                }
            });
        }
    }

    /**
     * 向H5发送消息
     * evalString
     * @param methodName
     * @param methodData
     */
    public void sendDataToJs(final String methodName, final String methodData) {

        // WebView calls must run on the UI thread. Both arguments are placed inside single quotes
        // without escaping, and the same string is logged.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:JKEventHandler.callBack('"+methodName+"','"+methodData+"')");
                Logger6.INSTANCE.logDebugTagged("2222222222222","javascript:JKEventHandler.callBack('"+methodName+"','"+methodData+"')");
            }
        });
    }

    /**
     * Creates at most one dialog at a time; the dismiss listener clears the field so the next call
     * can create a new one.
     */
    public void showProgressDialog() {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mDialog.setMessage(getString(com.yuntongxun.rongxin.lite.R.string.rx_loading_wait));
            mDialog.setIndeterminate(false);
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
     * Null or empty input returns "", and so does any exception. Otherwise the text is URL-encoded
     * as UTF-8, so "a b&c" becomes "a+b%26c".
     */
    public String toURLEncoded(String paramString) {
        if (paramString != null && !paramString.equals("")) {
            try {
                return URLEncoder.encode(new String(paramString.getBytes(), "UTF-8"), "UTF-8");
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

}
