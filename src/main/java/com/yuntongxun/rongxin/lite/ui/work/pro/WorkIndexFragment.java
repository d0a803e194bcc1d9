/*
 * Runs the work tab: a banner carousel loaded from the server above a RecyclerView of mini-apps
 * shown by WorkFunctionAdapter, with WorkIndexPresenter loading the app list and handing banners
 * back through onAppWorkBanners. When the tab becomes visible while resumed, it requests banners
 * and apps, then posts a delayed handler message that creates or refreshes the adapter. Taps
 * arrive in onMiniAppClick, which clears the app's unread count and then routes by app type, app
 * code or app id to a native screen, a plugin, or a web page opened through the static
 * startOpenWorkUrl and startShowWebView helpers. Unread state is fed both from a stored
 * "#"-separated string in onStart and from live work-app messages.
 */
package com.yuntongxun.rongxin.lite.ui.work.pro;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.yuntongxun.plugin.circle.MomentActivity;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.PluginUser;
import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.live2.ui.activity.LiveMainActivity;
import com.yuntongxun.plugin.login.passwordlock.UnlockGesturePasswordActivity;
import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountListActivity;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;
import com.yuntongxun.plugin.workstore.ui.work.WorkFunctionAdapter;
import com.yuntongxun.rongxin.lite.R;
import com.yuntongxun.rongxin.lite.group.GroupActivity;
import com.yuntongxun.rongxin.lite.ui.LauncherUI;
import com.yuntongxun.rongxin.lite.ui.RXPluginHelper;
import com.yuntongxun.rongxin.lite.ui.work.ConferenceLauncherActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import app.core.BannerRequest;
import app.core.InviteUserManager;
import app.core.RequestWrapper;
import app.core.ApiCallback;
import org.greenrobot.eventbus.Subscribe;
import app.core.Envelope;
import app.core.ShareLocationApi;
import app.core.AppContextHolder;
import app.core.WorkAppHelper;
import app.core.StringUtils2;
import app.core.LiveEnvironment;
import app.core.AppConfig;
import app.core.AttendanceEvent;
import app.core.LivePath;
import app.core.CommonUtils2;
import app.core.MiniAppDbManager;
import app.core.GlideImageHelper;
import app.core.ApiResponse3;
import app.core.MiscUtils;
import app.core.MiniApp;
import app.core.ServerHost;
import app.core.ToastUtil2;
import app.core.RouterHelper;
import app.core.SchedulerHolder;
import app.core.AppAccountManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.core.WorkIndexPresenter;
import app.core.BackwardSupportUtil;
import app.core.AuthTagChecker;
import app.core.WorkAppMsgListener;
import app.core.AppWorkBannerObserver;
import app.core.BaseFragment5;
import app.core.MiniAppApi;
import app.core.WorkBanner;
import app.core.Logger6;
import app.core.WorkIndexView;
import app.core.EmployeeDbManager;
import app.core.OfficialAccountManager2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for its presenter and also as the click listener of the adapter it creates,
 * because the handler passes this fragment into the WorkFunctionAdapter constructor.
 */
public class WorkIndexFragment extends BaseFragment5<WorkIndexView, WorkIndexPresenter> implements WorkIndexView, WorkFunctionAdapter.OnMiniAppClickListener {
    private static final String TAG;
    /**
     * Stays null until handler message 1 is first handled; every reload site checks for null, so
     * unread updates that arrive earlier only change WorkAppHelper state.
     */
    private WorkFunctionAdapter mAdapter;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * the adapter work below runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Only message 1 is acted on: the first one builds the adapter and attaches it, and
            // later ones just notify it, so repeated visibility changes never replace the adapter.
            if (message.what == 1) {
                if (mAdapter == null) {
                    mAdapter = new WorkFunctionAdapter(getActivity(), WorkIndexFragment.this);
                    recyclerView.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
            super.handleMessage(message);
        }
    };
    private RecyclerView recyclerView;
    private Banner viewpagerContent;
    /**
     * Holds the same value as the request code that onActivityResult checks with a literal 1.
     */
    private final int PSSWORD_LOCK_AUTH = 1;
    private BannerImageAdapter<WorkBanner> bannerAdapter;
    /**
     * Replaced wholesale by onAppWorkBanners; the banner click handler looks up URLs in this field
     * by position.
     */
    private List<WorkBanner> bannerList = new ArrayList<>();
    private boolean isFirstIn = true;
    /**
     * Applies each incoming work-app message to WorkAppHelper's unread state, then reloads the
     * adapter if it exists yet.
     */
    WorkAppMsgListener onWorkAppInfoReceiveListener = new WorkAppMsgListener() {
        @Override
        public void onReceiveWorkAppMsg(String userData) {
            WorkAppHelper.getInstance().filterWorkAppUnReadByUserData(userData);
            WorkFunctionAdapter workFunctionAdapter = WorkIndexFragment.this.mAdapter;
            if (workFunctionAdapter != null) {
                workFunctionAdapter.reloadData();
            }
        }
    };
    /**
     * Remembers the attendance app URL from the last attendance click so onAttendanceEvent can
     * reopen attendance; it is empty until such a click.
     */
    private String mAppUrl = "";
    /**
     * Query-string template with eight placeholders, filled in order by getUrlFormat: app code,
     * system name, email, account, phone, staff number, app token and app URL.
     */
    private String url = "?agentId=%s&system=%s&email=%s&account=%s&phone=%s&empCode=%s&apptoken=%s&appurl=%s";

    static {
        Logger6 logger = Logger6.INSTANCE;
        TAG = "WorkIndexFragment";
    }

    /**
     * Same as the full overload with addAppId set to false.
     */
    public static void startOpenWorkUrl(Context context, String appId, String url, boolean useProxy, boolean newClearTop) {
        startOpenWorkUrl(context, appId, url, useProxy, newClearTop, false);
    }

    public static void startOpenWorkUrl(Context context, String appId, String url, boolean useProxy, boolean newClearTop, boolean addAppId) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        if ((url.indexOf("/pn/vMsgContent/") != -1 || url.indexOf("/pn/msgComment/vComPage/") != -1 || url.indexOf("/pn/vMenuMsgContent/") != -1 || url.indexOf("/pn/vMsgContentMenu/") != -1) && !url.contains("notsent")) {
            url = url.substring(0, url.lastIndexOf("/") + 1) + AppMgr.getUserId() + "?vType=android";
        } else if (url.indexOf("article/comment?account=") != -1) {
            // Swaps the text from the first "?" up to the first "&" (or the end when there is no
            // "&") for the current account, so
            // "…/article/comment?account=old&x=1" becomes
            // "…/article/comment?account=<userId>&x=1".
            int end = url.indexOf("&");
            url = url.replace(url.substring(url.indexOf("?"), end != -1 ? end : url.length()), "?account=" + AppMgr.getUserId());
        }
        // Rewritten URLs always open with h5NewType false and an empty title, so no title extra is
        // set.
        startShowWebView(context, appId, url, useProxy, newClearTop, false, "", addAppId);
    }

    /**
     * Same as the full overload with addAppId set to false.
     */
    public static void startShowWebView(Context context, String appId, String url, boolean useProxy, boolean newClearTop, boolean h5NewType, String title) {
        startShowWebView(context, appId, url, useProxy, newClearTop, h5NewType, title, false);
    }

    /**
     * Copies the arguments into RongXinWebViewUI extras; the keys differ from the parameter names:
     * addAppId fills the floatable extra and newClearTop the action-bar extra. The full URL,
     * including any query, still goes into the extra; only the log is trimmed.
     */
    public static void startShowWebView(Context context, String appId, String url, boolean useProxy, boolean newClearTop, boolean h5NewType, String title, boolean addAppId) {
        // The query may carry tokens, so only the part before it is logged
        String loggedUrl = url;
        if (url != null && url.indexOf('?') != -1) {
            loggedUrl = url.substring(0, url.indexOf('?'));
        }
        Logger6.logVerboseTagged("WorkIndexFragment", "BaseWebView url " + loggedUrl);
        Intent intent = new Intent(context, RongXinWebViewUI.class);
        intent.putExtra("com.yuntongxun.EXTRA_RX_FLOATABLE", addAppId);
        intent.putExtra("com.yuntongxun.rongxin_rawUrl", url);
        intent.putExtra("com.yuntongxun.rongxin_authentication", useProxy);
        intent.putExtra("com.yuntongxun.rongxin_actionbar", newClearTop);
        intent.putExtra("com.yuntongxun.rongxin_work_appid", appId);
        intent.putExtra("com.yuntongxun.EXTRA_H5_NEW", h5NewType);
        // An empty title is left out entirely, so the web view sees no title extra rather than an
        // empty one.
        if (!StringUtils2.isEmpty(title)) {
            intent.putExtra("com.yuntongxun.rongxin_title", title);
        }
        context.startActivity(intent);
    }

    @Override
    public WorkIndexPresenter getPresenter() {
        // Creates the presenter lazily; onActivityCreated and setUserVisibleHint read mPresenter
        // directly instead of calling this getter.
        if (this.mPresenter == null) {
            this.mPresenter = new WorkIndexPresenter();
        }
        return this.mPresenter;
    }

    @Override
    public void onTabFragmentClick() {
    }

    @Override
    public void onReleaseTabUI() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes only when the tab is shown and the fragment is already resumed; a hint that
        // arrives before resume does nothing here, and the first app load happens in
        // onActivityCreated instead.
        if (isVisibleToUser && isResumed()) {
            WorkIndexPresenter presenter = this.mPresenter;
            String account = AppMgr.getUserId();
            // Requests banners for the current user id with "0" as the second field, running on
            // the io scheduler and delivering the result on the main thread to an observer that
            // wraps the presenter.
            BaseRequestService.getRetrofit().create(MiniAppApi.class)
                    .getAppStoreBanners(new RequestWrapper<>(new Envelope<>(new BannerRequest(account, "0"))))
                    .subscribeOn(SchedulerHolder.ioScheduler).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AppWorkBannerObserver(presenter));
            this.mPresenter.loadApps();
            Handler handler = this.mHandler;
            if (handler != null) {
                // The only place message 1 is sent, so the adapter is first built one second after
                // the tab first becomes visible while resumed.
                handler.sendEmptyMessageDelayed(1, 1000L);
            }
        }
    }

    public void getToken(String app_code, String appUrl) {
        if (!StringUtils2.isEmpty(appUrl)) {
            ShareLocationApi.queryUserInfo(app_code, new ApiCallback<JSONObject>() {
                @Override
                public void onGetResult(ApiResponse3 apiResponse3, JSONObject data) {
                    if (!"000000".equals(apiResponse3.getCode())) {
                        ToastUtil2.showToastMessage("Token" + WorkIndexFragment.this.getString(R.string.comm_get_failed), 0);
                    } else if (data != null && data.containsKey("token")) {
                        String token = data.getString("token");
                        String url = appUrl + (appUrl.contains("?") ? "&userName=" : "?userName=") + AppMgr.getPluginUser().getStaffno() + "&token=" + token;
                        WorkIndexFragment.startOpenWorkUrl(WorkIndexFragment.this.getActivity(), app_code, url, false, true, true);
                    }
                }
            });
        } else {
            ToastUtil2.showToastMessage(getString(R.string.comm_get_failed), 0);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so onAttendanceEvent receives events
        // only while the view exists.
        EventBus.getDefault().register(this);
        initView();
        // Initial app load; banners are requested only from setUserVisibleHint.
        this.mPresenter.loadApps();
    }

    @TargetApi(9)
    private void initView() {
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.viewpagerContent = (Banner) findViewById(R.id.viewpager_content);
    }

    /**
     * The first call builds the banner adapter around the current bannerList and wires the click
     * listener, lifecycle observer and circle indicator. Later calls push the current bannerList
     * into the existing adapter, which is the only way a replaced list reaches it.
     */
    private void initialize2() {
        List<WorkBanner> li = this.bannerList;
        if (this.bannerAdapter == null) {
            BannerImageAdapter<WorkBanner> bannerImageAdapter = new BannerImageAdapter<WorkBanner>(li) {
                public void onBindView(BannerImageHolder holder, WorkBanner data, int position, int size) {
                    // Loads each banner image with Glide, passing 0 as the placeholder.
                    GlideImageHelper.displayWithPlaceholder(WorkIndexFragment.this.getContext(), data.getImage(), holder.imageView, 0);
                }
            };
            this.bannerAdapter = bannerImageAdapter;
            this.viewpagerContent.setAdapter(bannerImageAdapter).setOnBannerListener(new OnBannerListener() {
                public void OnBannerClick(Object data, int pos) {
                    try {
                        Logger6.logInfoTagged(TAG, "onClickView position:" + pos);
                        // Reads the URL from the bannerList field by position, not from the data
                        // argument; any exception, such as an out-of-range position, is printed
                        // and the click is ignored.
                        String url = WorkIndexFragment.this.bannerList.get(pos).getUrl();
                        Logger6.logInfoTagged(TAG, "getUrlByPosition:" + url);
                        // Banners without a URL open nothing.
                        if (StringUtils2.isEmpty(url)) {
                            return;
                        }
                        // Banner pages always open under the fixed app id "neibumenhu", without
                        // proxy and with both flags true.
                        WorkIndexFragment.startOpenWorkUrl(WorkIndexFragment.this.getActivity(), "neibumenhu", url, false, true, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getContext()));
            // Skips setDatas on the first build because the new adapter already holds the list.
            return;
        }
        this.bannerAdapter.setDatas(li);
        this.bannerAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ytx_work_fragment_layout2;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applies stored unread data each time the fragment starts.
        loadUnreadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        WorkFunctionAdapter workFunctionAdapter = this.mAdapter;
        // Reloads on every resume so unread counts changed elsewhere are shown.
        if (workFunctionAdapter != null) {
            workFunctionAdapter.reloadData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 1 with result data carrying a non-empty mini-app code, which
        // is then opened with mode 2.
        if (requestCode == 1 && data != null) {
            String code = data.getStringExtra(UnlockGesturePasswordActivity.MINI_APP_CODE);
            if (!StringUtils2.isEmpty(code)) {
                AppAccountManager.getInstance().openApp(this, code, 2);
            }
        }
    }

    /**
     * Reads the stored "#"-separated string and clears it with a synchronous commit before
     * applying it, so each stored entry is applied once. For example, "a#b" filters "a" and then
     * "b", reloading the adapter after each; an empty value yields one empty entry.
     */
    public void loadUnreadData() {
        String userData = AppMgr.getSharedPreferences().getString("unreadUserData", "");
        AppMgr.getSharedPreferences().edit().putString("unreadUserData", "").commit();
        for (String userData1 : userData.split("#")) {
            WorkAppHelper.getInstance().filterWorkAppUnReadByUserData(userData1);
            WorkFunctionAdapter workFunctionAdapter = this.mAdapter;
            if (workFunctionAdapter != null) {
                workFunctionAdapter.reloadData();
            }
        }
    }

    /**
     * Fills the template with URL-encoded values, then passes appUrl and the query to
     * MiscUtils.concat with appUrl first;
     * appUrl also appears as the last query value.
     */
    private String getUrlFormat(String app_code, String groupName, String mail, String account, String phone, String staffno, String token, String appUrl) {
        String urlFormat = String.format(url, Uri.encode(app_code), Uri.encode(groupName), Uri.encode(mail), Uri.encode(account), Uri.encode(phone), Uri.encode(staffno), Uri.encode(token), Uri.encode(appUrl));
        return MiscUtils.concat(appUrl, urlFormat);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMiniAppClick(String app_id, String appUrl) {
        MiniApp app;
        // The id is parsed with -1 as the fallback, and an id that does not match a stored app
        // does nothing at all.
        if (!BackwardSupportUtil.isEmpty(app_id) && (app = MiniAppDbManager.getInstance().getAppById(BackwardSupportUtil.parseIntOrDefault(app_id, -1))) != null) {
            // Clears this app's unread count first and broadcasts the hide action once no app has
            // unread messages, before any routing.
            MiniAppDbManager.getInstance().setUnreadCount2(0, app.getAppCode());
            if (!WorkAppHelper.getInstance().isHasUnreadAppMessage()) {
                AppContextHolder.sendLocalActionByName("com.yuntongxun.laidian.intent.ACTION_WORK_UNREAD_HIDE");
            }
            // Type 4 apps route by app code, type 1 apps by numeric app id, and any other type
            // just shows appUrl in a toast.
            if (app.getAppType() == 4) {
                // Initialises work data with the MD5 login token before any code branch runs.
                WorkAppHelper.getInstance().initWorkData(app, InviteUserManager.getClientInfo(true).getLoginTokenMd5());
                // Uses contains rather than equals, so any code that includes this text goes
                // through the lock check.
                if (app.getAppCode().contains("dianpiaoxitong")) {
                    AppAccountManager.getInstance().checkLockAndOpen(this, "" + app.getAppCode(), 2);
                } else if (app.getAppCode().equals("h5_conference_id")) {
                    RouterHelper.getInstance().build("/plugin_conference/WorkConfHoomActivity").withString("isFromWork", "1").navigation();
                } else if (app.getAppCode().equals("h5_conference_reservation")) {
                    // The meeting-reservation page: its own web screen, whose "webkit" bridge
                    // (ConferenceIterface) picks attendees, calls and opens chats.
                    startActivity(new Intent(getActivity(), ConferenceReservationWebviewUI.class)
                            .putExtra("com.yuntongxun.rongxin_rawUrl", app.getAppUrl())
                            .putExtra("com.yuntongxun.rongxin_work_appid", app.getAppCode()));
                } else if (app.getAppCode().equals("~ytxro_rx")) {
                    IMChattingHelper.startChatting(getActivity(), 0, "~ytxro_rx", getString(R.string.comm_bot), "");
                } else if (app.getAppCode().equals("attendance")) {
                    // Stored before the location check, so onAttendanceEvent has the URL even when
                    // this click stops at the toast.
                    this.mAppUrl = app.getAppUrl();
                    LocationManager manager = (LocationManager) getActivity().getSystemService("location");
                    boolean gps = manager.isProviderEnabled("gps");
                    boolean network = manager.isProviderEnabled("network");
                    // Attendance needs at least one of the gps or network providers to be enabled.
                    if (!gps && !network) {
                        ToastUtil2.showToastMessage(getString(R.string.open_mobile_loc_service), 0);
                        return;
                    }
                    RXPluginHelper.startAttendance(getActivity(), app.getAppUrl());
                } else if (app.getAppCode().equals("h5_live")) {
                    // Sets up the live environment from the base URL plus the live path and the
                    // current user; the live screen opens with request code 256 only when
                    // AppConfig.LIVE is true, otherwise only the setup runs.
                    String initUrlPrefix = ServerHost.getBaseUrl() + LivePath.getPath();
                    PluginUser user = AppMgr.getPluginUser();
                    LiveEnvironment env = LiveEnvironment.getInstance();
                    env.init();
                    env.setBaseUrl(initUrlPrefix);
                    env.prepare();
                    env.setUser(user);
                    env.apply();
                    ComponentActivity activity = requireActivity();
                    if (AppConfig.LIVE) {
                        activity.startActivityForResult(new Intent(activity, LiveMainActivity.class), 256);
                    }
                } else if (app.getAppCode() != null && app.getAppCode().toLowerCase().startsWith("h5")) {
                    EmployeeDbManager empDbManager = EmployeeDbManager.getInstance();
                    String mEmail = AppMgr.getUserId();
                    RXEmployee employee = empDbManager.getEmployeeCached(mEmail);
                    String userName;
                    // Uses the cached employee mail only when the plugin user's email is empty; a
                    // null result becomes "".
                    if (employee != null && StringUtils2.isEmpty(AppMgr.getPluginUser().getUserEmail())) {
                        userName = employee.getMail();
                    } else {
                        userName = AppMgr.getPluginUser().getUserEmail();
                    }
                    if (userName == null) {
                        userName = "";
                    }
                    String urlFormat = getUrlFormat(app.getAppCode(), "h5", userName, AppMgr.getUserId(), AppMgr.getPluginUser().getUserPhone(), AppMgr.getPluginUser().getStaffno(), AppMgr.getAppToken(), app.getAppUrl());
                    // Opens directly through startShowWebView, skipping startOpenWorkUrl's scheme
                    // and path rewriting, with h5NewType and addAppId true.
                    startShowWebView(getActivity(), app.getAppCode() + "", urlFormat, false, true, true, "", true);
                } else if (app.getIsToken() == 1) {
                    // Token apps open asynchronously once getToken's request returns.
                    getToken(app.getAppCode(), app.getAppUrl());
                } else {
                    // All other type 4 apps open their URL through startOpenWorkUrl's rewriting.
                    startOpenWorkUrl(getActivity(), app.getAppCode() + "", app.getAppUrl(), false, true, true);
                }
            } else if (app.getAppType() == 1) {
                // Built-in apps are chosen by numeric id; ids not listed do nothing.
                if (app.getAppId() == 1) {
                    startActivity(new Intent(getActivity(), ConferenceLauncherActivity.class));
                } else if (app.getAppId() == 2) {
                    RXPluginHelper.startShareUrl(getActivity());
                } else if (app.getAppId() == 3) {
                    RXPluginHelper.startZXing(getActivity());
                } else if (app.getAppId() == 4) {
                    // App id 4 needs the tag checked by hasTag60, otherwise a toast is shown.
                    if (!AuthTagChecker.getInstance().hasTag60()) {
                        ToastUtil2.showToastMessage(getString(R.string.comm_no_white_permisson), 0);
                        return;
                    }
                    RXPluginHelper.startWbssContacts(getActivity());
                } else if (app.getAppId() == 10) {
                    OfficialAccountManager2.getInstance();
                    // Starts from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
                    // added; Android requires it when the starting context is not an activity.
                    Intent intent = new Intent(AppContextHolder.getContext(), OfficialAccountListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContextHolder.getContext().startActivity(intent);
                } else if (app.getAppId() == 14) {
                    startActivity(new Intent(getActivity(), GroupActivity.class));
                } else if (app.getAppId() == 11) {
                    // App id 11 works only inside LauncherUI and with auth tag "40"; it fills the
                    // static moment fields in CommonUtils2 before starting MomentActivity.
                    if (!(getActivity() instanceof LauncherUI)) {
                        return;
                    }
                    if (!InviteUserManager.hasAuthtag("40")) {
                        ToastUtil2.showToastRes(R.string.comm_no_primisson_text, 0);
                        return;
                    }
                    CommonUtils2.momentAccount = AppMgr.getUserId();
                    CommonUtils2.momentUserName = AppMgr.getUserName();
                    CommonUtils2.momentHeaderUrl = AppMgr.getPluginUser().getUrl();
                    Context activity2 = requireActivity();
                    activity2.startActivity(new Intent(activity2, MomentActivity.class));
                } else if (app.getAppId() == 154) {
                    // Repeats the h5_live setup for built-in app id 154.
                    String initUrlPrefix2 = ServerHost.getBaseUrl() + LivePath.getPath();
                    PluginUser user2 = AppMgr.getPluginUser();
                    LiveEnvironment env2 = LiveEnvironment.getInstance();
                    env2.init();
                    env2.setBaseUrl(initUrlPrefix2);
                    env2.prepare();
                    env2.setUser(user2);
                    env2.apply();
                    ComponentActivity activity3 = requireActivity();
                    if (AppConfig.LIVE) {
                        activity3.startActivityForResult(new Intent(activity3, LiveMainActivity.class), 256);
                    }
                } else if (app.getAppId() == 996) {
                    ((LauncherUI) getActivity()).ctrlViewTab(3);
                }
            } else {
                // Shows the appUrl passed in by the adapter, not the stored app's URL.
                ToastUtil2.showToastMessage(appUrl, 0);
            }
        }
    }

    @Override
    public void onInstallApp() {
        // Reloads the app list after an install, if the adapter exists.
        WorkFunctionAdapter workFunctionAdapter = this.mAdapter;
        if (workFunctionAdapter != null) {
            workFunctionAdapter.reloadData();
        }
    }

    @Override
    public void onInstallAppError() {
        // On an install error, re-shows the banner carousel with the current bannerList.
        initialize2();
    }

    @Override
    public void onAppWorkBanners(List<WorkBanner> banners) {
        // Replaces the list before initialize2 so either a new adapter or setDatas receives these
        // banners.
        this.bannerList = banners;
        initialize2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttendanceEvent(AttendanceEvent event) {
        // Reopens attendance with the URL saved by the last attendance click, which is empty if
        // there was none.
        RXPluginHelper.startAttendanceOnce(getActivity(), this.mAppUrl);
    }
}
