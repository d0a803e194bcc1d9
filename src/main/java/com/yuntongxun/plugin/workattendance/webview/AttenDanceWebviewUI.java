/*
 * Shows the attendance web pages in a WebView and feeds them the device's location and network
 * details. onCreate reads the account and URLs from the intent, collects device and network
 * identifiers, works out the attendance and statistics URLs, starts location updates and builds
 * the WebView with a JavaScript bridge and a custom client. The first good location fix loads the
 * page with all the data in the query string. Later fixes send a JSON location object to the page
 * through javascript:OnJSEvt("1", ...), and the client sends a device JSON object after each
 * successful page load. The shared isSuccess flag gates both of these sends and the error overlay.
 */
package com.yuntongxun.plugin.workattendance.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.tencent.map.geolocation.TencentLocation;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.view.webview.BaseWebViewUI;
import com.yuntongxun.plugin.common.view.webview.YuntxHTML5WebView;

import java.lang.reflect.Field;

import app.core.AppConfig;
import app.core.DemoUtils;
import app.core.DialogHelper;
import app.core.DoubleTapFilter;
import app.core.InviteUserManager;
import app.core.AttendanceLocator;
import app.core.Logger3;
import app.core.NetworkUtils;
import app.core.WorkAppHelper;

/**
 * 考勤 webview
 */

public class AttenDanceWebviewUI extends BaseWebViewUI implements AttendanceLocator.LocationCallback, View.OnClickListener{
    /**
     * Log tag used for every log line in this activity and its inner client.
     */
    public static final String TAG = "RongXin.AttenDanceWebviewUI";
    /**
     * Intent extra keys read in onCreate. Account and company id go into the query string. The
     * stitching flag appends the account to the raw URL. The show-button flag hides the tab bar
     * and leaves the query string off the first load.
     */
    public static final  String EXTRA_ACCOUNT = "com.yuntongxun.rongxin_account";
    public static final  String EXTRA_COMPANYID = "com.yuntongxun.rongxin_companyid";
    public static final  String EXTRA_STITCHING_ACCOUNT = "com.yuntongxun.rongxin_stitching_account";
    public static final  String EXTRA_IS_SHOW_BUTTON = "com.yuntongxun.rongxin_is_show_button";

    private static final int REQUEST_CODE_CHECK_FACE_REPORT = 74;//人脸整合考勤上报结果的请求码
    private static final int REQUEST_CODE_PASSWORDINPUT_ACTIVITY = 0x1a;
    private static final int REQUEST_CODE_CHECK_FACE_LOGIN = 0x5a;//校验人脸登录结果的请求码

    private RelativeLayout mWebViewErrorRl;
    private LinearLayout mWebViewKeyboard;
    private LinearLayout mWebControl;
    /**
     * Device identifiers are collected once in onCreate. They are added to mUrlEndParams on each
     * location fix, and the UUID and MAC are also sent to the page from onPageFinished.
     */
    private String mDeviceUUID;
    private String mMacAddress;
    /**
     * Holds the Wi-Fi SSID from DemoUtils.getWifiSsid, with an empty or "<unknown ssid>" value
     * stored as "". It is sent as wifissid in the query string.
     */
    private String mDeviceBBSSID;
    private int mDeviceType;
    private String mDeviceVersion;
    public String oaAccount;
    private String companyid;
    /**
     * Active network's extra info or type name, or null when there is no active network. It is
     * sent as wifissid in the device JSON, unlike the query string, which uses mDeviceBBSSID.
     */
    private String mNetWorkName;
    /**
     * When true the tab bar is hidden and the first page load uses the bare URL with no query
     * string.
     */
    private boolean mIsShowButton;

    /**
     * Keeps the last non-empty address from a fix, because a fix with an empty address does not
     * overwrite it.
     */
    private String mAddressName;
    private double mAltitude;
    /**
     * Base, attendance and statistics URLs are first derived from AppConfig.IP in the constructor.
     * onCreate may replace them with ones built from the raw intent URL.
     */
    private String mAttenDanceBaseUrl;
    private String mAttenDanceUrl;
    private String mStatisticsUrl;
    private String base64ImgFace;

    private Button mAttenDanceBtn, mStatisticsBtn;
    private ProgressBar progressbar;
    private RXAlertDialog mErrorNetWorkDialog;//错误网络dialog
    /**
     * Stays empty until the first successful fix. A tab click before then loads the bare tab URL.
     */
    private String mUrlEndParams = "";
    /**
     * Latitude (X) and longitude (Y) of the last successful fix. They hold -1000 until one
     * arrives.
     */
    double mMapCenterX = -1000;
    double mMapCenterY = -1000;
    /**
     * Set once the first fix has triggered the page load. After that, fixes push JSON into the
     * page instead of reloading it.
     */
    private boolean isFirst = false;
    /**
     * Set when the network error dialog is dismissed, so showErrorNetworkDialog shows it at most
     * once for this activity instance.
     */
    private boolean isShowDialog = false;
    /**
     * Cleared by a non-http navigation or a load error, and set again on page start or http
     * navigation. It gates the location push, the first load, the device push and the error
     * overlay.
     */
    private boolean isSuccess = true;
    /**
     * True when the raw URL is a base address. The first load then uses mAttenDanceUrl instead of
     * mRawUrl.
     */
    private boolean isMosaicParams = false;

    public AttenDanceWebviewUI() {
        // 去掉协议头, 统一以 http 访问 9092 端口
        String ip = AppConfig.IP == null ? "" : AppConfig.IP.trim();
        if (ip.startsWith("https://")) {
            ip = ip.substring(8);
        } else if (ip.startsWith("http://")) {
            ip = ip.substring(7);
        }
        mAttenDanceBaseUrl = "http://" + ip + ":9092";
        mAttenDanceUrl = mAttenDanceBaseUrl + "/webhtml/kaoqing/attendance";
        mStatisticsUrl = mAttenDanceBaseUrl + "/webhtml/kaoqing/statistics";
    }

    @Override
    public final void OnConfigurationChanged() {

    }

    @Override
    public final void OnShareResult(String openId, String filename, String url, String title, String desc) {

    }
    /**
     * true selects the attendance button and false selects statistics, so exactly one is selected.
     * onClick reads this selection to skip reloading the tab already shown.
     */
    public final void setTabSelected(boolean type){
        if(type){
            mAttenDanceBtn.setSelected(true);
            mStatisticsBtn.setSelected(false);
        }else{
            mAttenDanceBtn.setSelected(false);
            mStatisticsBtn.setSelected(true);
        }
    }
    /**
     * 显示错误网络状态下的错误网络Dialog
     */
    public final void showErrorNetworkDialog() {
        // Returns early when a dialog is already up or one has been dismissed before. Offline
        // fixes, error fixes and GPS status changes can all call this repeatedly.
        if(mErrorNetWorkDialog != null || isShowDialog){
            return;
        }
        RXAlertDialog.Builder customBuilder = new RXAlertDialog.Builder(this);
        customBuilder.setTitleRes(R.string.app_tip);
        customBuilder.setMessageRes(com.yuntongxun.plugin.workattendance.R.string.str_attce_dance_error_network);
        customBuilder.setCancelable2(false);
        customBuilder.setPositiveButtonRes(R.string.app_ok, null);
        // Dismissal drops the reference and sets isShowDialog, so later calls return at the guard
        // instead of showing the dialog again.
        customBuilder.setOnDismissListener2(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Logger3.logVerboseTagged(TAG, " kickoff dialog onDismiss");
                mErrorNetWorkDialog = null;
                isShowDialog = true;
            }
        });
        mErrorNetWorkDialog = customBuilder.create();
        mErrorNetWorkDialog.setCanceledOnTouchOutside(false);
        mErrorNetWorkDialog.show();
        Logger3.logWarn(TAG, "show error network dialog");
    }



    /**
     * Location callback from AttendanceLocator. With no network, or with errCode 1, it hides the
     * loading dialog, shows the network error dialog and sends {"status":"2"} to the page. With
     * errCode 0 it rebuilds the query string, then either loads the page once (first fix) or
     * pushes a location JSON object (later fixes). Any other errCode is ignored.
     */
    @Override
    public final void onLocationUpdate(TencentLocation tencentLocation, int errCode) {
        // 判断网络状态
        if (!NetworkUtils.isNetworkAvailable(this)) {
            dismissDialog();
            showErrorNetworkDialog();
            JSONObject locationUpObject = new JSONObject();
            locationUpObject.put("status", "2");
            mWebView.loadUrl("javascript:OnJSEvt(\"1\" ," + locationUpObject.toJSONString() + ")");
            return;

        }
        if (errCode == 0) {
            mMapCenterX = tencentLocation.getLatitude();
            mMapCenterY = tencentLocation.getLongitude();
            mAltitude = tencentLocation.getAltitude();
            // Latitude goes into mMapCenterX and longitude into mMapCenterY, and the query string
            // swaps them back by name.
            mAddressName =  TextUtils.isEmpty(tencentLocation.getAddress()) ?  mAddressName : tencentLocation.getAddress();
            PackageManager packageManager = this.getPackageManager();
            String version = null;
            // Photo URL and company name fall back to "" when client info or the field is null.
            String img = InviteUserManager.getClientInfo(false) != null && InviteUserManager.getClientInfo(false).getPhotourl() != null ? InviteUserManager.getClientInfo(false).getPhotourl() : "";
            String name = AppMgr.getUserName();
            name = name == null ? "" : name;
            String companyName = InviteUserManager.getClientInfo(false) != null && InviteUserManager.getClientInfo(false).getCompanyname() != null ? InviteUserManager.getClientInfo(false).getCompanyname() : "";
            // If the package lookup fails, version stays null and the query string carries
            // "appVersion=null".
            try {
                version = String.valueOf(packageManager.getPackageInfo(getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Rebuilt on every fix, with a fresh time stamp. Only the user name, company name and
            // address are URL-encoded. For latitude 30.5 and longitude 114.3 it contains
            // "&longitude=114.3&latitude=30.5".
            mUrlEndParams = "?account=" + oaAccount
                    + "&orgId=" + companyid
                    + "&userName=" + Uri.encode(name)
                    + "&photoUrl=" + img
                    + "&companyName=" + Uri.encode(companyName)
                    + "&longitude=" + mMapCenterY
                    + "&latitude=" + mMapCenterX
                    + "&addressName=" + Uri.encode(mAddressName)
                    + "&appVersion=" + version
                    + "&device_type=" + mDeviceType
                    + "&deviceuuid=" + mDeviceUUID
                    + "&wifimac=" + mMacAddress
                    + "&wifissid=" + mDeviceBBSSID
                    + "&time=" + System.currentTimeMillis();
            //上报地理位置信息
            if(mWebView != null && isFirst && isSuccess){
                JSONObject locationUpObject = new JSONObject();
                locationUpObject.put("account",oaAccount);
                locationUpObject.put("orgId",companyid);
                locationUpObject.put("userName",name);
                locationUpObject.put("photoUrl",img);
                locationUpObject.put("companyName", companyName);
                locationUpObject.put("longitude", mMapCenterY);
                locationUpObject.put("latitude", mMapCenterX);
                locationUpObject.put("addressName",mAddressName);
                locationUpObject.put("appVersion",version);

                String maps = locationUpObject.toJSONString();
                mWebView.loadUrl("javascript:OnJSEvt(\"1\" ," + maps + ")");
                Logger3.logInfoTagged(TAG,"[ AddressInfoUrl ] javascript:OnJSEvt(\" 1 \" ," + maps + ")");
            }
            // Runs once, on the first fix that arrives while isSuccess holds. With isMosaicParams
            // false it loads mRawUrl, otherwise mAttenDanceUrl. Either way mUrlEndParams is
            // appended only when mIsShowButton is false, and the result passes through
            // assembleUrl.
            if (!isFirst && isSuccess) {
                dismissDialog();
                String tempUrl = !isMosaicParams ? mRawUrl + (!mIsShowButton? mUrlEndParams : "")
                        : mAttenDanceUrl + (!mIsShowButton? mUrlEndParams : "");
                mWebView.loadUrl(WorkAppHelper.getInstance().assembleUrl(tempUrl));
                isFirst = true;
            }
            Logger3.logInfoTagged(TAG, "[ TencentLocation ] " + tencentLocation.toString());
            Logger3.logInfoTagged(TAG, "[ mUrlEndParams ]" + mUrlEndParams);
        } else if (errCode == 1){
            dismissDialog();
            showErrorNetworkDialog();
            JSONObject locationUpObject = new JSONObject();
            locationUpObject.put("status", "2");
            mWebView.loadUrl("javascript:OnJSEvt(\"1\" ," + locationUpObject.toJSONString() + ")");
        }
    }

    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.workattendance.R.layout.ytx_activity_atten_dance_webview_ui;
    }

    /**
     * For status values 1, 2 or 4 it checks the GPS provider, and shows the error dialog when GPS
     * is switched off. Other values do nothing.
     */
    @Override
    public final void onStatusChanged(int i) {
        if (i == 1 || i == 2 || i == 4) {
            LocationManager mLocMan = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (!mLocMan.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                dismissDialog();
                showErrorNetworkDialog();

            }
        }
    }

    @Override
    public final void onChangeTitle(String msg, boolean jsCall) {
    }

    @Override
    public final void onControlRightText(boolean left) {

    }

    /**
     * A tap on the error overlay reloads the page. A tap on a tab that is not already selected
     * loads that tab's URL with the current mUrlEndParams and then updates the selection.
     */
    @TargetApi(23)
    @Override
    public void onClick(View view) {
        if(mWebView == null){
            return;
        }
        int viewId = view.getId();
        if(viewId == com.yuntongxun.plugin.workattendance.R.id.webview_error_rl){
            mWebView.reload();
        }
        if (viewId == com.yuntongxun.plugin.workattendance.R.id.web_atten_dance_btn) {
            if (!mAttenDanceBtn.isSelected()) {
                // Unlike the first load, tab URLs always get mUrlEndParams, even when
                // mIsShowButton is true.
                String tempUrl = mAttenDanceUrl + mUrlEndParams;
                Logger3.logInfoTagged(TAG, "[onCheckedChanged] tempUrl:" + tempUrl);
                mWebView.loadUrl(WorkAppHelper.getInstance().assembleUrl(tempUrl));
                setTabSelected(true);
            }
        } else if (viewId == com.yuntongxun.plugin.workattendance.R.id.web_statistics_btn) {
             if (!mStatisticsBtn.isSelected()) {
                 String tempUrl = mStatisticsUrl + mUrlEndParams;
                 Logger3.logInfoTagged(TAG, "[onCheckedChanged] tempUrl" + tempUrl);
                 mWebView.loadUrl(WorkAppHelper.getInstance().assembleUrl(tempUrl));
                 setTabSelected(false);
            }
        }
    }

    /**
     * Reads the intent and device data first, because the URL rules below depend on mRawUrl. It
     * starts location updates before the WebView exists, so the first fix loads the page once
     * mWebView is set up.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger3.logVerboseTagged(TAG, "AttenDanceWebviewUI onCreate...");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED ,WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // The toolbar's navigation icon quits directly instead of moving back through WebView
        // history.
        setNavigationOnClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                forceQuit();
                return true;
            }
        });
        aprvId = getIntent().getStringExtra("extra_id");
        mRawUrl = getIntent().getStringExtra("com.yuntongxun.rongxin_rawUrl");
        mTitle = getIntent().getStringExtra("com.yuntongxun.rongxin_title");
        mIsShowButton = getIntent().getBooleanExtra(EXTRA_IS_SHOW_BUTTON,false);
        setActionBarTitle("");
        initDialog(R.string.ytx_loading);
        // Uses the device IMEI from DemoUtils, or "" when it is empty.
        mDeviceUUID = TextUtils.isEmpty(DemoUtils.getDeviceImei(this)) ? "" : DemoUtils.getDeviceImei(this);
        // 2.2 获取wifi的物理地址
        WifiManager mWifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        WifiInfo currentWifiInfo;
        // mMacAddress is "" when the first connection info is null or has an empty MAC. Otherwise
        // the connection info is fetched again and its MAC is used.
        mMacAddress = !TextUtils.isEmpty(wifiInfo == null ? "" : wifiInfo.getMacAddress())
                && (currentWifiInfo = ((WifiManager) getSystemService(Context.WIFI_SERVICE)).getConnectionInfo()) != null
                ? currentWifiInfo.getMacAddress() : "";

        // 2.3 网络名称 移动流量或者wifi名称
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Prefers the network's extra info and falls back to its type name when that is null or
        // empty.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        String netWorkName = null;
        if (networkInfo != null) {
            netWorkName = networkInfo.getExtraInfo();
            if (netWorkName == null || netWorkName.length() <= 0) {
                netWorkName = networkInfo.getTypeName();
            }
        }
        mNetWorkName = netWorkName;
        // 2.4 wifi接入点名称
        mDeviceBBSSID = TextUtils.isEmpty(DemoUtils.getWifiSsid(this)) || DemoUtils.getWifiSsid(this).equals("<unknown ssid>") ? "" : DemoUtils.getWifiSsid(this);


        oaAccount = getIntent().getStringExtra(EXTRA_ACCOUNT);
        companyid = getIntent().getStringExtra(EXTRA_COMPANYID);
        //type为安卓
        mDeviceType = 1;
        // 设备版本
        mDeviceVersion = Build.VERSION.RELEASE;
        // rawUrl 为基础地址时, 由它拼接考勤/统计地址
        if (!TextUtils.isEmpty(mRawUrl) &&!mRawUrl.contains("attendance") && !mRawUrl.contains("statistics")
                && !mRawUrl.contains("date") && !mRawUrl.contains("isopter")) {
            mAttenDanceBaseUrl = mRawUrl;
            mAttenDanceUrl = mAttenDanceBaseUrl + "attendance";
            mStatisticsUrl = mAttenDanceBaseUrl + "statistics";
            isMosaicParams = true;
        }
        //是否需要拼参数
        if (getIntent().getBooleanExtra(EXTRA_STITCHING_ACCOUNT,false)) {
            mRawUrl = mRawUrl + "&account=" + oaAccount;
        }
        //启动定位
        AttendanceLocator.getInstance().setLocationChangedListener(this);
        AttendanceLocator.getInstance().startLocationUpdates(this);
        mWebViewKeyboard = (LinearLayout) findViewById(R.id.webview_keyboard_ll);
        mWebControl = (LinearLayout) findViewById(com.yuntongxun.plugin.workattendance.R.id.web_control);
        mWebViewLayout = (FrameLayout) findViewById(R.id.container);
        mWebViewErrorRl = (RelativeLayout) findViewById(com.yuntongxun.plugin.workattendance.R.id.webview_error_rl);
        mWebViewErrorRl.setOnClickListener(this);
        // The WebView is built in code and its layout is added to the container further down. Tab
        // clicks and location callbacks return early or use it only after this point.
        mWebView = new YuntxHTML5WebView(this);
        mWebView.setIOpenFileChooser(new BaseWebViewUI.NoopWebViewListener());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setGeolocationEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setGeolocationDatabasePath(getApplicationInfo().dataDir + "/databases/");
        mWebView.setHorizontalScrollBarEnabled(false);
        // Exposes the bridge to page scripts under the name "isCallandroid", with this activity as
        // its context.
        AttenDanceWebviewJsBridge jsBridge = new AttenDanceWebviewJsBridge();
        jsBridge.mContext = this;
        mWebView.addJavascriptInterface(jsBridge, "isCallandroid");
        mWebView.setWebViewClient(new AttenDanceWebViewClient());
        // 这里暂时Hidden webnavigator 工具条, 需要通过requestLayout来重新触发布局
         findViewById(R.id.web_navigator).setVisibility(View.GONE);
        // A horizontal progress bar 3 px high, handed to the web view and layered over it in the
        // same container.
        progressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.FILL_PARENT, 3, 0, 0));
        progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_states));
        mWebView.setWebViewProgressBar(progressbar);

        mWebViewLayout.addView(mWebView.getLayout());
        mWebViewLayout.addView(progressbar);

        mAttenDanceBtn = findViewById(com.yuntongxun.plugin.workattendance.R.id.web_atten_dance_btn);
        mStatisticsBtn = findViewById(com.yuntongxun.plugin.workattendance.R.id.web_statistics_btn);

        mAttenDanceBtn.setOnClickListener(this);
        mStatisticsBtn.setOnClickListener(this);

        // Attendance starts out selected. onPageFinished later sets the selection from the loaded
        // URL.
        setTabSelected(true);
        if(mIsShowButton){
            mWebControl.setVisibility(View.GONE);
        }
        setActionBarTitle(TextUtils.isEmpty(mTitle) ? getString(R.string.app_name) : mTitle);
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // 通过反射把 WebView 内部 sConfigCallback 的 mWindowManager 替换为 ApplicationContext 的 WindowManager
        try {
            Field mWebViewCoreField = WebView.class.getDeclaredField("mWebViewCore");
            Field mBrowserFrameField = mWebViewCoreField.getType().getDeclaredField("mBrowserFrame");
            Field sConfigCallbackField = mBrowserFrameField.getType().getDeclaredField("sConfigCallback");
            sConfigCallbackField.setAccessible(true);
            Object sConfigCallback = sConfigCallbackField.get(null);

            if (sConfigCallback != null) {

                Logger3.logVerboseTagged(TAG, "tryBindService");
                Field sWindowManagerField = sConfigCallbackField.getType().getDeclaredField("mWindowManager");
                sWindowManagerField.setAccessible(true);
                sWindowManagerField.set(sConfigCallback, wm);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Restores the history saved in onSaveInstanceState when the activity is recreated.
        if (savedInstanceState != null) {
            // 恢复 WebView 的状态
            mWebView.restoreState(savedInstanceState);
        }
        Logger3.logInfoTagged(TAG, "[onCreate] paramsToString:" + new StringBuffer("AttenDanceWebviewUI{")
                .append("mAttenDanceBaseUrl='").append(mAttenDanceBaseUrl)
                .append('\'').append(", mAttenDanceUrl='").append(mAttenDanceUrl)
                .append('\'').append(", mStatisticsUrl='").append(mStatisticsUrl)
                .append('\'').append(", mUrlEndParams='").append(mUrlEndParams)
                .append('\'').append('}').toString());
    }

    /**
     * Quits the WebView if it exists, clears WorkAppHelper's app info and removes this class's
     * DoubleTapFilter entry, all before the framework's own teardown.
     */
    @Override
    public final void onDestroy() {
        if (mWebView != null) {
            forceQuit();
        }
        WorkAppHelper.getInstance().clearAppInfo();
        DoubleTapFilter.pop(AttenDanceWebviewUI.this.getClass().getName());

        super.onDestroy();

    }

    /**
     * WebView client that routes http and https navigation through WorkAppHelper, keeps isSuccess
     * current, syncs the tabs with the loaded URL and sends device data after each good load.
     */
    public final class AttenDanceWebViewClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger3.logDebugTagged(TAG, "baseWebViewUi uri == " + url);
            // Non-http schemes clear isSuccess and return false, so the WebView handles them
            // itself. A later onPageStarted sets the flag again.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                isSuccess = false;
                return false;
            } else {
                isSuccess = true;
            }
            mRawUrl = url;
            // URLs outside that path are remapped and reassembled by WorkAppHelper. Either way the
            // client loads the URL itself and returns true.
            if(!url.contains("/appstore/20170518")){
                mRawUrl = WorkAppHelper.getInstance().mateAddress(mRawUrl);
                mRawUrl = WorkAppHelper.getInstance().assembleUrl(mRawUrl);
            }
            view.loadUrl(mRawUrl);
            return true;
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Resets isSuccess on every page start, so an earlier error does not block the pushes
            // for a new load.
            mRawUrl = url;
            isSuccess = true;
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String webTitle = !TextUtils.isEmpty(view.getTitle()) ? view.getTitle() : mTitle;
            // A title containing "webhtml/kaoqing/" is not used for the toolbar.
            boolean hideWebTitle = webTitle != null && webTitle.contains("webhtml/kaoqing/");
            // 如果URL包括 attendance 就显示考勤按钮选中状态
            boolean isAttn = url.contains("attendance") || url.contains("kaoqing//attendance");
            // 如果URL包括 statistics 就显示统计按钮选中状态
            boolean isStatis= url.contains("statistics") || url.contains("kaoqing//statistics");

            Logger3.logInfoTagged(TAG," url = " + url.toString());

            // 如果URL包括 attendance 就显示考勤按钮选中状态
            if (isAttn) {
                setTabSelected(true);
            } else if (isStatis) {
                setTabSelected(false);
            }
            Logger3.logVerboseTagged(TAG, " Title is " + webTitle);
            // Only a real title that is not "about:blank" triggers a relayout of the toolbar's
            // title view.
            if (!TextUtils.isEmpty(webTitle) && !hideWebTitle) {
                if (!webTitle.equals("about:blank")){
                    View root = getToolBar();
                    root.findViewById(R.id.ytx_action_title).requestLayout();
                }
            }
            // A load with no error hides the error overlay and shows the keyboard area again.
            if(isSuccess){
                mWebViewErrorRl.setVisibility(View.GONE);
                mWebViewKeyboard.setVisibility(View.VISIBLE);
            }
            // Sent after every successful page load. If no network was active, wifissid becomes
            // the string "null" because mNetWorkName is concatenated onto "".
            if (mWebView != null && isSuccess) {
                JSONObject deviceUpObject = new JSONObject();
                deviceUpObject.put("deviceuuid", AttenDanceWebviewUI.this.mDeviceUUID);
                deviceUpObject.put("device_type", AttenDanceWebviewUI.this.mDeviceType);
                deviceUpObject.put("wifimac", AttenDanceWebviewUI.this.mMacAddress);
                deviceUpObject.put("wifissid", "" + (AttenDanceWebviewUI.this.mNetWorkName));
                deviceUpObject.put("vType","android");
                deviceUpObject.put("version",AttenDanceWebviewUI.this.mDeviceVersion);
                String maps = deviceUpObject.toJSONString();
                mWebView.loadUrl("javascript:OnJSEvt(\"1\" ," + maps + ")");
                Logger3.logInfoTagged(TAG,"[ DeviceInfoUrl ] javascript:OnJSEvt(\" 1 \" ," + maps + ")");
            }
        }

        /**
         * Clears isSuccess and shows the error overlay. Tapping the overlay reloads the page
         * through onClick.
         */
        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            isSuccess = false;
            if(!isSuccess){
                mWebViewErrorRl.setVisibility(View.VISIBLE);
                mWebViewKeyboard.setVisibility(View.GONE);
            }
        }

        /**
         * Lets the user decide through a dialog: the first listener proceeds with the load and the
         * second cancels it.
         */
        @Override
        public final void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
            DialogHelper.showHtmlDialog(AttenDanceWebviewUI.this,
                    AttenDanceWebviewUI.this.getString(R.string.ytx_ssl_error_title),
                    getString(R.string.ytx_ssl_error_tips),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.proceed();
                        }

                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
        }
    }

    @Override
    public final void onExtractUrlResult(boolean callback) {

    }

    /**
     * For a first back press it hides a custom view if one is showing, quits if the load failed,
     * steps back in history if possible, and otherwise quits. Repeats and other keys go to the
     * superclass.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger3.logDebugTagged(TAG, "onKeyDown setMonthCalendar");
        /**
         * 设置回退
         * 覆盖 Activity 类的 onKeyDown(int keyCoder,KeyEvent event) 方法
         */
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mWebView != null && mWebView.isCustomViewShowing()) {
                mWebView.hideCustomView();
                return true;
            }
            if (isLoadFail) {
                forceQuit();
                return true;
            }
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack(); // goBack()表示返回WebView的上一页面
                // Reloads the page 1000 ms after goBack. The runnable checks mWebView first
                // because it may be cleared by then.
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
                return true;

            } else {  // 离开应用程序
                forceQuit();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 当Activity重新启动时，再次开启位置监听
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        AttendanceLocator.getInstance().startLocationUpdates(this);

    }
    //----------------------------页面重新创建后，回复原来的web状态----------
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mWebView.saveState(outState);
    }
    @Override
    public final void onStop() {
        super.onStop();
        if(mWebView != null) {
            mWebView.stopLoading();
        }
        AttendanceLocator.getInstance().stopLocationUpdates();
    }
}
