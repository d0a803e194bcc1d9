/*
 * Runs the app's main tabbed home screen: a bottom tab bar drives a non-swipeable view pager whose
 * pages are built from the user's auth tags, and a shared header whose title, icons and buttons
 * are reconfigured for whichever page is shown. Creation inflates the layout, builds the fragment
 * list and adapter, binds the header and selects page 0, then registers listeners, the network
 * receiver and push setup. Every resume first handles a pending full exit, a kick-off or a missing
 * login. The first resume also queues a one-shot idle handler for lazy initialization. Many
 * broadcast actions arrive through onHandleReceiver, and event-bus StatusFlag events drive logout.
 * Two static fields, the latest instance and an instance counter, are shared across launches so
 * that only the newest launcher stays alive.
 */
package com.yuntongxun.rongxin.lite.ui;

import android.content.pm.ActivityInfo;
import org.greenrobot.greendao.query.WhereCondition;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.media.projection.MediaProjectionManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tuicore.TUILogin;
import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.BackgroundConfig;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.base.VoipWarningDialog;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.common.view.CCPCustomViewPager;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.common.view.draggable.DraggableManager;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import com.yuntongxun.plugin.conference.receiver.NetworkChangedReceiver;
import com.yuntongxun.plugin.dial.ui.DialTabFragment;
import com.yuntongxun.plugin.emoji.dao.bean.EmojiInstallDao;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.im.dao.bean.RXConversationDao;
import com.yuntongxun.plugin.im.housekeeper.bean.ScheduleMsgDomain;
import com.yuntongxun.plugin.im.housekeeper.ui.InviteGroupDialogActivity;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ConversationClassifyMainFragment;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.im.ui.file.FileCentreActivity;
import com.yuntongxun.plugin.linkshare.activity.ShareUrlActivity;
import com.yuntongxun.plugin.login.account.FastLoginActivity;
import com.yuntongxun.plugin.login.account.LoginActivity;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.login.dao.bean.RXVoipUserInfo;
import com.yuntongxun.plugin.login.net.model.ConfirmScanCode;
import com.yuntongxun.plugin.login.net.model.GetResourceListInfo;
import com.yuntongxun.plugin.login.net.model.VoipUserInfoList;
import com.yuntongxun.plugin.login.pcenter.PersonCenterFragment;
import com.yuntongxun.plugin.login.pcenter.WhatsNewActivity;
import com.yuntongxun.plugin.login.updateapp.AppUpdaterUI;
import com.yuntongxun.plugin.login.updateapp.Updater;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;
import com.yuntongxun.plugin.rxcontacts.enterprise.SearchEntranceActivity;
import com.yuntongxun.plugin.rxcontacts.localcontacts.ContactLoader;
import com.yuntongxun.plugin.voip.dao.bean.VoipCall;
import com.yuntongxun.plugin.workstore.ui.AppStoreListActivity;
import com.yuntongxun.rongxin.lite.R;
import com.yuntongxun.rongxin.lite.common.ECContentObservers;
import com.yuntongxun.rongxin.lite.common.view.FastEntryDialog;
import com.yuntongxun.rongxin.lite.impl.ChattingImpl;
import com.yuntongxun.rongxin.lite.rsconf.NoPermissionFragment;
import com.yuntongxun.rongxin.lite.rsconf.RSConferenceFragment;
import com.yuntongxun.rongxin.lite.ui.tools.PlusSubMenuHelper;
import com.yuntongxun.rongxin.lite.ui.work.pro.WorkIndexFragment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.core.AccountRequests;
import app.core.ActionMenu;
import app.core.ActionResultCallback;
import app.core.AppConfig;
import app.core.AppContextHolder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.core.AppLog;
import app.core.AppStorage;
import app.core.AttachListener;
import app.core.AuthTagChecker;
import app.core.BackgroundServiceManager;
import app.core.BackwardSupportUtil;
import app.core.BadgeUpdater;
import app.core.BaseFragment;
import app.core.BaseFragment5;
import app.core.CallHelper2;
import app.core.CompositeHelper;
import app.core.ConferenceConstants2;
import app.core.ConferenceManager;
import app.core.ConferenceUtils;
import app.core.EnterpriseManager;
import app.core.ContactTabFragment;
import app.core.ContextColors;
import app.core.Conversation;
import app.core.ConversationDbManager;
import app.core.ConversationFragment;
import app.core.DaoHelper;
import org.greenrobot.greendao.query.QueryBuilder;
import app.core.DemoUtils;
import app.core.DialogHelper;
import app.core.DoubleTapFilter;
import app.core.EmojiInstallCache;
import app.core.EmployeeDbManager;
import app.core.EmployeeManager;
import org.greenrobot.greendao.AbstractDao;
import app.core.Envelope;
import app.core.EventRegistry;
import app.core.FaceAuthFlagCallback;
import app.core.FlymeUtils;
import app.core.FriendBean;
import app.core.FriendContactManager;
import app.core.FriendValMessageManager;
import app.core.GroupNameCache;
import app.core.ImBindHelper;
import app.core.ImageUploader;
import app.core.IntentActions;
import app.core.InviteUserManager;
import app.core.Logger6;
import app.core.LoginApi;
import app.core.MailLoginFragment;
import app.core.Md5Utils;
import app.core.MenuHelper;
import app.core.MomentNavigator;
import app.core.NotificationHelper2;
import app.core.NotificationHelper4;
import app.core.OnMomentRefreshListener;
import app.core.OnUnreadListener;
import app.core.PermissionResultEvent;
import app.core.PermissionUtils;
import app.core.PostingDialog;
import app.core.PreferenceHelper;
import app.core.PushInitializer;
import app.core.PushTokenThread;
import app.core.RequestWrapper;
import app.core.ResourceInfo;
import app.core.ApiCallback;
import app.core.RouterHelper;
import app.core.ApiResponse3;
import app.core.StatusBarUtils;
import app.core.StatusFlag;
import app.core.StringUtils2;
import app.core.TUILoginLogoutCallback;
import app.core.TencentLoginManager;
import app.core.ToastUtil;
import app.core.TokenManager;
import app.core.UploadCompleteListener;
import app.core.VoipUserTypeCallback;

import skin.support.content.res.SkinCompatResources;

/**
 * Serves as the callback target for several collaborators: call-log item clicks, unread-count and
 * mail-unread updates, offline-sync progress, drag completion from the tab view, moment refresh
 * completion and the remind-dialog filter. Those collaborators call back into the methods below.
 */
public class LauncherUI extends AbsRongXinActivity implements OnMomentRefreshListener, AttachListener, DialTabFragment.CallLogListener, OnUnreadListener, IMChattingHelper.OfflineCompletionListener, DraggableManager.OnDragCompleteListener, IMChattingHelper.RemindDialogListener {
    private static final String SP_MAIL_LOGIN_SUCCESS = "mail_login_success";
    private static final String TAG = "RongXin.LauncherUI";
    /**
     * Named tab indices. initFragments adds pages conditionally, so the fragment actually sitting
     * at a given index depends on the auth tags and can differ from these names.
     */
    public static final int TAB_COMMUNICATION = 0;
    public static final int TAB_CONTACT = 3;
    public static final int TAB_SETTING = 4;
    public static final int TAB_TIMELINE = 1;
    public static final int TAB_WORK = 2;
    public static final String ENTER_FROM_REG = "enter_from_reg";
    /**
     * Request code passed to startActivityForResult by requestScreenCapturePermission.
     * onActivityResult matches it to hand the capture consent result to the RTC engine.
     */
    private static final int MEDIA_PROJECTION_REQUEST_CODE = 100;
    /**
     * True when initDisconnectMark last found no active network. It is passed to the
     * NetworkChangedReceiver constructor and pushed into the receiver again on every resume.
     */
    private boolean disconnectMark;
    private MenuItem fileCentre;
    private ImageView headFileIv;
    private ImageView headSearch;
    private View headFunctionLayout;
    private String session;
    private String address;
    private int bannerCount;
    private ProgressBar mProgressBarView;
    private View divideView;
    /**
     * Static count of launcher instances. onCreate increments it; onDestroy, isNecessaryLogin and
     * restartAPP decrement it. isNecessaryLogin opens the login screen only while the count is at
     * most 2.
     */
    private static int mLauncherInstanceCount = 0;
    private boolean mCountReleased = false;
    private MenuHelper mSubMenuHelper;
    /**
     * Static reference to the most recently created launcher. onCreate finishes the previous
     * instance held here, so only the newest launcher stays alive.
     */
    private static LauncherUI mLauncherUI;
    private AlertDialog controlTipdialog;
    View mStatusBarView;
    /**
     * Set true once showWhatsNewUI takes the welcome path. While it is true, the SDK-connect
     * broadcast does not run doInitAction. The first-user broadcast sets it back to false and runs
     * the init sequence.
     */
    boolean firstUserApp = false;
    /**
     * Set true when the join-conference-invite broadcast arrives.
     */
    private boolean isUpInvite;
    BaseFragment5 mFragment = null;
    /**
     * Guards doInitAction so its update check, message sync and chat-manager init run only once.
     * onResume resets it while AppUpdaterUI.isUpLoading is set, so the sequence runs again.
     */
    private boolean mInitActionFlag;
    /**
     * Created lazily by controlPlusSubMenu. It is dismissed on back-key release and in onPause
     * whenever it is showing.
     */
    private PlusSubMenuHelper mPlusSubMenuHelper;
    /**
     * Progress dialog created by checkFirstUse during an offline sync on first use. It is
     * dismissed when the sync-message broadcast arrives.
     */
    private PostingDialog mProgressDialog;
    /**
     * Stays false until initLauncherUI has looked up the tab views. ctrlViewTab ignores every
     * request made before that.
     */
    private boolean mTabViewInit = false;
    /**
     * Registered in onCreate and unregistered in onDestroy. initDisconnectMark writes into it, so
     * registerNetReceiver must have run before the first onResume.
     */
    private NetworkChangedReceiver networkChangedReceiver;

    /**
     * Called when offline messages finish syncing. It replaces the loading text set by
     * OnReceivedOfflineMessage with the current connection-state title, but only while page 0 is
     * selected.
     */
    @Override
    public void OnReceiveOfflineCompletion() {
        if (mTitleView != null && mCurrentItemPosition == 0) {
            mTitleView.setText(getSdkConnectState());
            mTitleView.requestLayout();
        }
    }

    /**
     * Closes the first-use progress dialog. It does nothing when the dialog was never created or
     * is already hidden.
     */
    private void disPostingLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Makes sure a notification channel exists, then prompts the user when notifications are
     * turned off for the app. The prompt cannot be cancelled, and its positive button opens the
     * system notification settings for this package.
     */
    private void initNotification(final Context context) {
        NotificationManager notificationManager = (NotificationManager)this.getSystemService("notification");
        // The channel id is the package name. It is created only when getNotificationChannel
        // returns null, so later onCreate calls reuse the existing channel.
        if (notificationManager != null && notificationManager.getNotificationChannel(this.getPackageName()) == null) {
            // Importance 4 is NotificationManager.IMPORTANCE_HIGH.
            NotificationChannel channel = new NotificationChannel(this.getPackageName(), this.getResources().getString(com.yuntongxun.plugin.common.R.string.channel_name), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // The dialog appears only when areNotificationsEnabled reports false. Otherwise the method
        // ends after the channel step.
        if (!NotificationHelper2.NotificationApi.isEnabled(new NotificationHelper2(context).manager)) {
            RXAlertDialog.Builder builder = new RXAlertDialog.Builder(context);
            builder.setTitleRes(com.yuntongxun.plugin.common.R.string.comm_tips);
            builder.setMessageRes(com.yuntongxun.plugin.common.R.string.comm_not_open_notification);
            builder.setCancelable2(false);
            builder.setPositiveButtonRes(com.yuntongxun.plugin.common.R.string.comm_go_open, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Context targetContext = context;
                    if (targetContext != null) {
                        // First tries the per-app notification settings screen. If starting it
                        // throws, the catch opens the general application-details settings page
                        // for the same package instead.
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            intent.putExtra("android.provider.extra.APP_PACKAGE", targetContext.getPackageName());
                            targetContext.startActivity(intent);
                        } catch (Exception e) {
                            Intent detailsIntent = new Intent();
                            detailsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            detailsIntent.setData(Uri.fromParts("package", targetContext.getPackageName(), null));
                            targetContext.startActivity(detailsIntent);
                        }

                    }
                }
            });
            builder.setNegativeButtonRes(com.yuntongxun.plugin.common.R.string.comm_not_open, null);
            // Clears the field when the dialog goes away, so the activity stops holding a
            // dismissed dialog.
            builder.setOnDismissListener2(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    LauncherUI.this.notificationDialog = null;
                }
            });
            // The dialog is kept in notificationDialog, and setCanceledOnTouchOutside(false)
            // together with setCancelable(false) means only the two buttons close it.
            this.notificationDialog = builder.create();
            this.notificationDialog.setCanceledOnTouchOutside(false);
            this.notificationDialog.show();
        }
    }

    /**
     * Shows a non-cancelable explanation for exact alarms. Its OK button opens the system
     * exact-alarm request screen for this package with request code 35.
     */
    private void showExactAlarmPermissionDialog(final Activity activity) {
        Logger6.logVerboseTagged(TAG,"showExactAlarmPermissionDialog SCHEDULE_EXACT_ALARM");
        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(activity);
        builder.setTitleRes(com.yuntongxun.plugin.common.R.string.app_tip);
        builder.setMessage(this.getString(com.yuntongxun.plugin.common.R.string.rationale_exact_alarm));
        builder.setPositiveButtonRes(com.yuntongxun.plugin.common.R.string.app_ok, new DialogInterface.OnClickListener() {
            @RequiresApi(
                    api = 31
            )
            public void onClick(DialogInterface dialog, int which) {
                // The RequiresApi annotation does not guard at runtime, so the version check is
                // repeated here. Below API 31 the OK button only closes the dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                    intent.setData(Uri.parse("package:" + LauncherUI.this.getPackageName()));
                    activity.startActivityForResult(intent, 35);
                }
            }
        });
        RXAlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Only on API 31 and above: the dialog is shown when the SCHEDULE_EXACT_ALARM permission is
     * not granted and AlarmManager.canScheduleExactAlarms also returns false. Either one passing
     * is enough to skip the dialog. Lower APIs only log.
     */
    private void checkExactAlarmPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AlarmManager alarmManager = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
            if(ContextColors.checkSelfPermission(activity, Manifest.permission.SCHEDULE_EXACT_ALARM)!= PackageManager.PERMISSION_GRANTED && !alarmManager.canScheduleExactAlarms()){
                showExactAlarmPermissionDialog(activity);
            }else{
                Logger6.logVerboseTagged(TAG,"checkExactAlarmPermission: has SCHEDULE_EXACT_ALARM permission");
            }
        }else{
            Logger6.logVerboseTagged(TAG,"checkExactAlarmPermission: no need for SCHEDULE_EXACT_ALARM permission");
        }
    }

    /**
     * Rebuilds the page list from auth tags. It clears the list first, so repeated calls never
     * duplicate pages. For example, tags "1" and "80" give four pages: classify conversations,
     * work, contacts, person center. Tags "1" and "25" give conversations, mail, contacts, person
     * center. Tag "25" alone gives a single conference page.
     */
    public void initFragments() {
        this.fragments.clear();
        // Having "25" without "1" selects the single-page layout. initLauncherUI also hides the
        // tab bar in this case.
        if (InviteUserManager.hasAuthtag("25") && !InviteUserManager.hasAuthtag("1")) {
            AppLog.log("初始化页面  一个模块");
            this.fragments.add(Fragment.instantiate(this, RSConferenceFragment.class.getName(), null));
        } else if (InviteUserManager.hasAuthtag("1")) {
            AppLog.log("初始化页面");
            if (InviteUserManager.hasAuthtag("1")) {
                this.fragments.add(Fragment.instantiate(this, ConversationClassifyMainFragment.class.getName(), null));
            }

            if (InviteUserManager.hasAuthtag("25")) {
                this.fragments.add(this.mFragment = (BaseFragment5) Fragment.instantiate(this, MailLoginFragment.class.getName(), null));
            }

            if (InviteUserManager.hasAuthtag("80")) {
                this.fragments.add(Fragment.instantiate(this, WorkIndexFragment.class.getName(), null));
            }

            // In the multi-page layout, contacts and person center are always the last two pages,
            // whatever other tags are present.
            this.fragments.add(Fragment.instantiate(this, ContactTabFragment.class.getName(), null));
            this.fragments.add(Fragment.instantiate(this, PersonCenterFragment.class.getName(), null));
        } else {
            // With neither tag, only the no-permission page is added. The tab bar is hidden and
            // paging is disabled, so the user cannot leave it.
            AppLog.log("初始化页面  没有模块");
            this.fragments.add(Fragment.instantiate(this, NoPermissionFragment.class.getName(), null));
            // This method can run before initLauncherUI has assigned the tab view, so the view is
            // looked up here in order to hide it.
            if (this.mLauncherTabView == null) {
                this.mLauncherTabView = (RXLauncherUIBottomTabView)this.findViewById(R.id.main_tab_layout);
            }

            if (this.mLauncherTabView != null) {
                // 8 is View.GONE.
                this.mLauncherTabView.setVisibility(View.GONE);
            }

            if (this.mCustomViewPager != null) {
                this.mCustomViewPager.setSlideEnabled(false);
            }
        }

    }

    /**
     * When every permission in needPermissionsInit is already granted, moves straight on to the
     * exact-alarm check. Otherwise it requests them with the rationale text and request code 22,
     * and the exact-alarm check is not run in this call.
     */
    private void initPermissions(Activity activity) {
        String[] permissions = PermissionActivity.needPermissionsInit;
        boolean granted;
        if (PermissionUtils.hasPermissions(this, permissions)) {
            granted = true;
        } else {
            granted = false;
        }

        if(granted){
            Logger6.logVerboseTagged(TAG,"initPermissions btnClicked: has normal permissions SCHEDULE_EXACT_ALARM");
            checkExactAlarmPermission(activity);
        }else {
            Logger6.logVerboseTagged(TAG,"initPermissions requestPermissions permissions SCHEDULE_EXACT_ALARM");
            PermissionUtils.requestPermissions(activity,this.getString(com.yuntongxun.plugin.common.R.string.rationale), 22, permissions);
        }
    }

    /**
     * Membership test against the current page list, which initFragments may have rebuilt.
     */
    public boolean isContainsFragment(BaseFragment fragment) {
        return this.fragments.contains(fragment);
    }

    /**
     * Resets the fully-exit preference to false, so checkAppExit does not kill the process on a
     * later resume. The catch exists because PreferenceHelper.putValue declares
     * InvalidClassException.
     */
    private void launcherUIOnCreate() {
        try {
            PreferenceHelper.putValue(ECPreferenceSettings.SETTINGS_FULLY_EXIT, false);
        } catch (InvalidClassException e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates the receiver with the current disconnectMark value, which is still the field default
     * on the first onCreate. It is registered through AppContextHolder for connectivity-change
     * broadcasts.
     */
    public void registerNetReceiver() {
        this.networkChangedReceiver = new NetworkChangedReceiver(this.disconnectMark);
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        AppContextHolder.registerReceiver(networkChangedReceiver, filter);
    }

    /**
     * A null active network info counts as disconnected. The result is stored and pushed into the
     * already-registered receiver, which needs networkChangedReceiver to be non-null.
     */
    public void initDisconnectMark() {
        ConnectivityManager connectivityManager = (ConnectivityManager)this.getSystemService("connectivity");
        boolean disconnected;
        if (connectivityManager.getActiveNetworkInfo() == null) {
            disconnected = true;
        } else {
            disconnected = false;
        }

        this.disconnectMark = disconnected;
        this.networkChangedReceiver.setDisconnectMark(this.disconnectMark);
    }

    /**
     * Heavier launcher setup, run from the idle handler once mLauncherTabView is set. It
     * opens the database, starts the SDK if it is not connected, decides whether registration is
     * active, resets the full-exit flag and starts the background service manager.
     */
    private void launcherInit() {
        DaoHelper.initDatabase(this);
        if (!SDKCoreHelper.isConnected()) {
            SDKCoreHelper.initAuto(AppContextHolder.getContext());
        }

        RXClientInfo clientInfo = InviteUserManager.getClientInfo(true);
        // Registration counts as active, and an enterprise-contacts download is requested, only
        // when client info exists and its fmpasswd is not "1". Missing client info or fmpasswd "1"
        // marks registration inactive and skips the download.
        if (clientInfo != null && !"1".equals(clientInfo.getFmpasswd())) {
            AppMgr.putPreference(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, true);
            Intent intent = new Intent("com.yuntongxun.action.intent.downloadenterprise");
            intent.setData(Uri.parse("download://com.yuntongxun.plugin.contacts/contacts?internal=true"));
            // Pinning the package keeps this broadcast inside the app's own components.
            intent.setPackage(this.getPackageName());
            AppContextHolder.sendLocalBroadcast(intent);
        } else {
            Logger6.logDebugTagged(TAG, "clientInfo nil or fmpasswd is 1.");
            AppMgr.putPreference(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, false);
        }

        this.launcherUIOnCreate();
        BackgroundServiceManager.getInstance().start();
    }

    /**
     * Initializes the red-packet plugin only when the read-phone-state permissions are already
     * granted. No permission request is made here, so without them the plugin stays uninitialized.
     */
    private void initRedPacket() {
        String[] permissions = PermissionActivity.needPermissionsReadPhoneState;
        boolean granted;
        if (PermissionUtils.hasPermissions(this, permissions)) {
            granted = true;
        } else {
            granted = false;
        }

        if (granted) {
            RXPluginHelper.initRedPacket(this);
        }
    }

    /**
     * Compares the version for which the guide was last shown with the current versionName. A
     * missing stored value falls back to the setting's default, which counts as new when it
     * differs. Null preferences return false.
     */
    private boolean isNewVersion() {
        SharedPreferences preferences = AppMgr.getSharedPreferences();
        if (preferences == null) {
            return false;
        } else {
            ECPreferenceSettings settings = ECPreferenceSettings.SETTINGS_GUIDE_SHOWN_VERSION;
            String shownVersion = preferences.getString(settings.getId(), (String)settings.getDefaultValue());
            String currentVersion = AppContextHolder.getVersionName();
            boolean newVersion;
            if (!currentVersion.equals(shownVersion)) {
                newVersion = true;
            } else {
                newVersion = false;
            }

            Logger6.logInfoTagged("RongXin.LauncherUI", "guide shownVersion = " + shownVersion + " currentVersion = " + currentVersion + " isNewVersion = " + newVersion);
            return newVersion;
        }
    }

    /**
     * Reads the first-use flag with its declared default. It returns false when preferences are
     * unavailable, and stays false once checkFirstUse has cleared the flag.
     */
    private boolean isFirstUse() {
        SharedPreferences preferences = AppMgr.getSharedPreferences();
        if (preferences != null) {
            ECPreferenceSettings settings = ECPreferenceSettings.SETTINGS_FIRST_USE;
            if (preferences.getBoolean(settings.getId(), (Boolean)settings.getDefaultValue())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Runs only after the tab view exists. It counts unread friend-validation messages, calls
     * ImBindHelper.getNickName for every friend account, and then shows the count on the contact
     * tab. An empty friend list skips the loop but still updates the badge.
     */
    private void initContactTab() {
        if (this.mLauncherTabView != null) {
            int unreadCount = FriendValMessageManager.getInstance().countUnread();
            ArrayList friends = FriendContactManager.getInstance().loadAll();
            Iterator iterator = friends.iterator();

            while(iterator.hasNext()) {
                ImBindHelper.getNickName(this, ((FriendBean)iterator.next()).getAccount());
            }

            this.mLauncherTabView.updateContactTabUnread(unreadCount);
        }

    }

    /**
     * Controls the file-centre icon and menu item. It defaults to true and is changed only by the
     * ACTION_FILE_CENTER_STATE broadcast. onActionBarChange reads it when showing
     * conversation-type pages.
     */
    private Boolean isShow = true;
    /**
     * Binds the header views and their click handlers. It must run after setContentView and before
     * onActionBarChange, which reads these fields. The initial title is the SDK connection text,
     * which may also reveal the progress bar.
     */
    private void initHead() {
        this.homeHeadLayout = this.findViewById(R.id.ytx_head_layout);
        this.mTitleView = (TextView)this.findViewById(R.id.head_title);
        this.headFileIv = (ImageView) findViewById(R.id.head_file_iv);
        this.headSearch = (ImageView) findViewById(R.id.head_search);
        this.headCalendarIv = (ImageView) findViewById(R.id.head_calendar_iv);
        this.headMore = (ImageView) findViewById(R.id.head_more);
        this.mProgressBarView = findViewById(R.id.ytx_action_progress);
        this.headFunctionLayout = findViewById(R.id.head_function_layout);
        this.mTitleView.setText(getSdkConnectState());
        this.headCalendarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterHelper.getInstance().build("/plugin_im/ytxCalendarHomeActivity").navigation();
            }
        });
        this.headFileIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LauncherUI.this, FileCentreActivity.class));
            }
        });
        this.headSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rect rect = new Rect();
                RouterHelper.getInstance().build("/plugin_search/SearchUI").withInt("FROM", 1).withInt("rectTop", rect.top).withInt("searchMode", AppMgr.getSearchMode()).withTransition(0, 0).navigation();
            }
        });

        this.headMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The "more" button acts on the fragment type of the current page. Conversation
                // and conference pages toggle the plus sub-menu, the contact page opens the search
                // entrance, and the work page opens the app store list by class name. Any other
                // page does nothing.
                if (LauncherUI.this.mCustomViewPager != null) {
                    int currentItem = LauncherUI.this.mCustomViewPager.getCurrentItem();
                    BaseFragment fragment = LauncherUI.this.getFragment(currentItem);
                    if (fragment instanceof ConversationFragment
                            || fragment instanceof ConversationClassifyMainFragment || fragment instanceof RSConferenceFragment) {
                        LauncherUI.this.controlPlusSubMenu();
                    }else if (fragment instanceof ContactTabFragment) {
                        Intent intent = new Intent(LauncherUI.this, SearchEntranceActivity.class);
                        startActivity(intent);
                    }else if (fragment instanceof WorkIndexFragment) {
                        Intent intent = new Intent();
                        intent.setClassName(LauncherUI.this,"com.yuntongxun.plugin.workstore.ui.AppStoreListActivity");
                        startActivity(intent);
                    }

                }
            }
        });
    }

    /**
     * Builds the entire launcher UI. It runs from onCreate with a translucent status bar, and
     * again from onNewIntent after a font-size change without one. Order matters: fragments before
     * the adapter, and the header before ctrlViewTab and onActionBarChange, because both read the
     * pages and header views.
     */
    private void initLauncherUI(boolean translucentStatusBar) {
        Logger6.logInfoTagged("RongXin.LauncherUI", "initLauncherUI");
        this.mLauncherView = this.getLayoutInflater().inflate(R.layout.new_main_tab, null);
        Logger6.logVerboseTagged("RongXin.LauncherUI", "marlow setContentView");
        this.setContentView(this.mLauncherView);
        this.mStatusBarView = this.mLauncherView.findViewById(R.id.ytx_status_bar_view);
        if (translucentStatusBar) {
            StatusBarUtils.setTranslucent(this);
            // Applies an extra vendor status-bar treatment when Build.DISPLAY starts with the
            // prefix tested here.
            if (Build.DISPLAY.startsWith("Flyme")) {
                FlymeUtils.setupStatusBar(this);
            }
        }

        // Marks the tabs as initialized before any code path below can call ctrlViewTab.
        this.mTabViewInit = true;
        this.mLauncherTabView = (RXLauncherUIBottomTabView)this.findViewById(R.id.main_tab_layout);
        this.divideView = this.findViewById(R.id.fgx_bg);
        // bringToFront on the divider and the tab bar keeps them drawn above the pager inside the
        // shared parent.
        this.divideView.bringToFront();
        this.mLauncherTabView.bringToFront();
        this.mLauncherTabView.setLinkUpOnDragCompeteListener(this);
        this.mCustomViewPager = (CCPCustomViewPager)this.findViewById(R.id.viewpager);
        if (this.mCustomViewPager != null) {
            // With at most five pages, an off-screen limit of 4 keeps every created page attached.
            // Swiping is disabled, so pages change only through tab clicks.
            this.mCustomViewPager.setOffscreenPageLimit(4);
            this.mCustomViewPager.setSlideEnabled(false);
        }

        if (this.mLauncherTabView != null) {
            // Detaches the old adapter from the tab view before the page list is rebuilt. The new
            // adapter is attached right after it is created.
            this.mLauncherTabView.setOnUITabViewClickListener(null);
            this.mLauncherTabView.setVisibility(View.VISIBLE);
        }

        this.initFragments();
        this.mLauncherViewPagerAdapter = new LauncherViewPagerAdapter(this, this, this.mCustomViewPager, this.fragments);
        this.mLauncherTabView.setOnUITabViewClickListener(this.mLauncherViewPagerAdapter);
        this.initHead();
        // mCurrentItemPosition starts at -1, so the first call really selects page 0. On a rebuild
        // where page 0 is already current, ctrlViewTab skips setCurrentItem.
        this.ctrlViewTab(0);
        this.onActionBarChange(0);
        this.mPluginHelper = new RXPluginHelper(this);
        this.mPluginHelper.init();
        this.mPluginHelper.initVoIP();
        this.mPluginHelper.initCallLogClick();
        this.initRedPacket();
        MomentNavigator.getInstance().setRefreshCompleteListener(this);
        ECContentObservers.getInstance().initContentObserver();
        AppConfig.isShowRecentContacts = false;
        // The single-page conference layout also hides the tab bar, because there is nothing to
        // switch to.
        if (InviteUserManager.hasAuthtag("25") && !InviteUserManager.hasAuthtag("1")) {
            this.mLauncherTabView.setVisibility(View.GONE);
        }

    }

    /**
     * When no account is active, opens the login screen and finishes this activity. The fast-login
     * screen is used for the platform flavor. Returning true makes onResume skip the rest of its
     * work, and the login screen is only started while at most two instances are counted.
     */
    private boolean isNecessaryLogin() {
        if (!AppMgr.isActive()) {
            //NO Login
            if (mLauncherInstanceCount<=2) {
                startActivity(new Intent(this, AppConfig.isRongXinPlatformFlavor() ?FastLoginActivity.class:LoginActivity.class));
            }
            mLauncherUI = null;
            mLauncherInstanceCount--;
            mCountReleased = true;
            Logger6.logInfoTagged("RongXin.LauncherUI", " LauncherUI count " + mLauncherInstanceCount);
            finish();
            return true;
        } else {
            return false;
        }
    }

    private void onUpdateEmployeeInfo(Intent intent) {
    }

    /**
     * Asks the system for screen-capture consent. The answer comes back in onActivityResult under
     * MEDIA_PROJECTION_REQUEST_CODE.
     */
    private void requestScreenCapturePermission(){
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
        LauncherUI.this.startActivityForResult(captureIntent,MEDIA_PROJECTION_REQUEST_CODE);
    }

    /**
     * Produces the title text and, as a side effect, sets the progress bar: hidden first, shown
     * only for CONNECTING. CONNECT_FAILED gives the failure text. A null state, success or any
     * other state gives the communication tab title formatted with an empty argument.
     */
    @SuppressLint({"StringFormatInvalid"})
    private String getSdkConnectState() {
        if (this.mProgressBarView != null) {
            this.mProgressBarView.setVisibility(View.GONE);
        }

        if (SDKCoreHelper.getInstance().mConnect != null && SDKCoreHelper.getInstance().mConnect != ECDevice.ECConnectState.CONNECT_SUCCESS) {
            if (SDKCoreHelper.getInstance().mConnect == ECDevice.ECConnectState.CONNECTING) {
                if (this.mProgressBarView != null) {
                    this.mProgressBarView.setVisibility(View.VISIBLE);
                }

                return this.getString(com.yuntongxun.plugin.im.R.string.im_connecting_server);
            } else {
                return SDKCoreHelper.getInstance().mConnect == ECDevice.ECConnectState.CONNECT_FAILED ? this.getString(com.yuntongxun.plugin.im.R.string.im_connecting_failed) : this.getString(R.string.tab_communication, new Object[]{""});
            }
        } else {
            return this.getString(R.string.tab_communication, new Object[]{""});
        }
    }

    /**
     * Conversation and conference pages show the live connection state. Mail, work, contact and
     * person-center pages get fixed titles. Any other page type, such as the no-permission page,
     * keeps whatever title was already showing.
     */
    private void setActionBarTitle(BaseFragment fragment) {
        if (this.mTitleView != null) {
            if (!(fragment instanceof ConversationClassifyMainFragment) && !(fragment instanceof ConversationFragment) && !(fragment instanceof RSConferenceFragment) ) {
                if (fragment instanceof MailLoginFragment) {
                    this.mTitleView.setText(R.string.ytx_mail_mail);
                } else if (fragment instanceof WorkIndexFragment) {
                    this.mTitleView.setText(R.string.title_work);
                } else if (fragment instanceof ContactTabFragment) {
                    this.mTitleView.setText(R.string.tab_contact);
                } else if (fragment instanceof PersonCenterFragment) {
                    this.mTitleView.setText(R.string.tab_setting);
                }
            } else {
                this.mTitleView.setText(this.getSdkConnectState());
            }

            this.mTitleView.requestLayout();
        }
    }

    /**
     * Shows no dialog itself. It runs at most once per onCreate, guarded by
     * TokenManager.hasLoginOut. It posts StatusFlag(1), which onExitConfEvent turns into
     * conference exit and SDK logout, then clears user data, closes the updater UI and restarts
     * the launcher.
     */
    private void showLoginDialog(String statusCode) {
        if (!TokenManager.hasLoginOut) {
            EventBus.getDefault().post(new StatusFlag(1));
            this.handleLogoutReceiver();
            TokenManager.hasLoginOut = true;
            AppUpdaterUI.finishInstance();
            this.restartAPP();
            // The token-failure toast is skipped only for status code "920001". An empty code,
            // used when the intent had no statusCode extra, still shows it.
            if (!"920001".equals(statusCode)) {
                ToastUtil.showSuccess(this.getString(com.yuntongxun.plugin.common.R.string.refresh_token_failure));
            }
        }
    }

    /**
     * Confirmation for a QR-code login request. Only the OK button forwards the uuid to
     * ChattingImpl.onConfirmLogin; cancel just closes the dialog.
     */
    private void showScanConfirm(final String uuid) {
        Dialog dialog = (new AlertDialog.Builder(this)).setMessage(this.getString(com.yuntongxun.plugin.common.R.string.scan_login)).setCancelable(true).setPositiveButton(com.yuntongxun.plugin.common.R.string.app_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                ChattingImpl.getInstance().onConfirmLogin(uuid);
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }

            }
        }).setNegativeButton(com.yuntongxun.plugin.common.R.string.app_cancel, null).create();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

    }

    /**
     * Called from onResume only while the idle handler is still pending, which means on the first
     * resume. For example, a returning user after an upgrade has firstUse false and newVersion
     * true, so the welcome path runs and doInitAction waits for the first-user broadcast. A user
     * with both flags false gets doInitAction immediately.
     */
    private void showWhatsNewUI() {
        boolean firstUse = this.isFirstUse();
        boolean newVersion = this.isNewVersion();
        if (!firstUse && !newVersion && !this.firstUserApp) {
            if (!firstUse && !this.firstUserApp) {
                this.doInitAction();
            }

        } else {
            // The enterprise-update progress dialog appears only on a true first use and only when
            // BIG_ADDRESS_BOOK is off.
            if (firstUse && !AppConfig.BIG_ADDRESS_BOOK) {
                this.showPostingDialog(com.yuntongxun.plugin.login.R.string.tips_update_enterprise, true);
            }

            this.firstUserApp = true;
            this.dispatchResume();
        }
    }

    /**
     * Resizes the status-bar placeholder to the real status-bar height, or to zero, and paints it.
     * -1 is MATCH_PARENT for the width.
     */
    private void changeStatusBarViewColor(boolean showStatusBar, int color) {
        if (this.mStatusBarView != null) {
            this.mStatusBarView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, showStatusBar ? StatusBarUtils.getStatusBarHeight(this.mStatusBarView.getContext()) : 0);
            this.mStatusBarView.setBackgroundColor(color);
            this.mStatusBarView.setLayoutParams(layoutParams);
            this.mStatusBarView.requestLayout();
        }

    }

    /**
     * Switches pages without animation. It ignores calls made before init, negative positions,
     * positions past the adapter's last index and the current position. For example, with four
     * pages ctrlViewTab(4) does nothing, and with no adapter yet any non-negative position is
     * accepted.
     */
    public void ctrlViewTab(int position) {
        Logger6.logVerboseTagged("RongXin.LauncherUI", "change tab to " + position + ", cur tab " + this.mCurrentItemPosition + ", has init tab " + this.mTabViewInit + ", tab cache size " + this.fragments.size());
        if (this.mTabViewInit) {
            if (position >= 0) {
                if (this.mLauncherViewPagerAdapter == null || position <= this.mLauncherViewPagerAdapter.getCount() - 1) {
                    if (this.mCurrentItemPosition != position) {
                        this.mCurrentItemPosition = position;
                        if (this.mCustomViewPager != null) {
                            this.mCustomViewPager.setCurrentItem(position, false);
                        }
                        // The pager reports no page change for the page it already shows (page 0
                        // at start), so the tab bar is told here.
                        if (this.mLauncherTabView != null) this.mLauncherTabView.onTabSelect(position);

                    }
                }
            }
        }
    }

    /**
     * Key code 4 is KEYCODE_BACK; action 1 is ACTION_UP and 0 is ACTION_DOWN. Releasing back while
     * the plus menu is open only closes the menu and consumes the event.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Logger6.logVerboseTagged("RongXin.LauncherUI", " onKeyDown");
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && this.mPlusSubMenuHelper != null && this.mPlusSubMenuHelper.isShowing()) {
            this.mPlusSubMenuHelper.dismiss();
            return true;
        } else {
            getFragment(this.mCustomViewPager.getCurrentItem());

            // Pressing back on any page except contacts and mail sends the whole task to the
            // background rather than finishing the launcher. The event is still passed to super
            // afterwards.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && this.mCustomViewPager != null && !(this.getFragment(this.mCustomViewPager.getCurrentItem()) instanceof ContactTabFragment) && !(this.getFragment(this.mCustomViewPager.getCurrentItem()) instanceof MailLoginFragment)) {
                this.doTaskToBackEvent();
            }
            // Exceptions thrown by normal key dispatch are logged and reported as not handled, so
            // they do not propagate.
            try {
                return super.dispatchKeyEvent(event);
            } catch (Exception e) {
                CompositeHelper.logExceptionLines(e, new StringBuilder("dispatch key event catch exception "), "RongXin.LauncherUI");
                return false;
            }
        }
    }

    /**
     * moveTaskToBack(true) backgrounds the task even when this activity is not its root.
     */
    public void doTaskToBackEvent() {
        this.moveTaskToBack(true);
    }

    /**
     * Requires a valid index into the current page list, and every page must be a BaseFragment. An
     * out-of-range position throws IndexOutOfBoundsException.
     */
    public BaseFragment getFragment(int position) {
        BaseFragment fragment = (BaseFragment)this.fragments.get(position);
        return fragment;
    }

    /**
     * Each action listed here has a matching branch in onHandleReceiver. A new action needs both
     * an entry here and a branch there.
     */
    @Override
    public String[] getReceiverAction() {
        return new String[]{
                "com.yuntongxun.kitsdk_sync_message", "com.yuntongxun.Intent_Action_SDK_CONNECT",
                "com.yuntongxun.laidian.intent.ACTION_PUSH_CIRCLE_NEWS",
                "com.yuntongxun.laidian.intent.ACTION_UPDATE_CIRCLE_NEWS_PRAISE",
                "com.yuntongxun.laidian.intent.ACTION_UPDATE_CIRCLE_NEWS_COMMENT",
                "com.yuntongxun.laidian.intent.ACTION_FRIEND_INIT", "com.yuntongxun.RongXin_logout",
                "com.egfbank.imhengxin_action_firstuser", "com.yuntongxun.laidian.intent.ACTION_WORK_UNREAD_SHOW",
                "com.yuntongxun.laidian.intent.ACTION_WORK_UNREAD_HIDE", "com.yuntongxun.laidian.intent.ACTION_UPDATE_CURRENT_ACCOUNT_INFO",
                "com.yuntongxun.action.intent.ACTION_QUERY_MEMBERS_INFO", "com.yuntongxun.action.intent.ACTION_SCAN_QRCODE_LOGIN",
                "com.yuntongxun.action.intent.ACTION_SHOWManageDrawOverlays", "com.yuntongxun.action.intent.conf_other_running_conf_re_notify",
                "com.yuntongxun.action.intent.INTENT_LOGINGOUT_TOKEN_IS_FAILURE", "com.yuntongxun.action.intent.ACTION_GRIF_QUIT_MEETING",
                "com.yuntongxun.action.intent.ACTION_FILE_CENTER_STATE","com.yuntongxun.rongxin.ACTION_JOIN_CONFERENCE_INVITE",
                IntentActions.ACTION_HELP_MSG_DIALOG
        };
    }

    /**
     * Acts only while the activity is not finishing and the app is in the foreground. It releases
     * the conference plugin, finishes all tracked activities and shows the kick-off dialog.
     */
    @Override
    public void handleKickOffAction(Intent intent) {
        if (!this.isFinishing()) {
            Logger6.logVerboseTagged("RongXin.LauncherUI", "handle action " + intent);
            if (DemoUtils.isAppInForeground(this)) {
                ConferenceManager.getInstance().releasePluginConf(this);
                EventRegistry.getInstance().finishAllActivities();
                this.showAppKickOffDialog();
            }

        }
    }

    /**
     * Reconfigures the shared header for the page at the given position: title, header visibility
     * and background, status bar, the "more" icon and the visibility of the individual buttons.
     * Options are invalidated at the end so menu items are rebuilt for the new page.
     */
    public void onActionBarChange(int position) {
        BaseFragment fragment = this.getFragment(position);
        this.setActionBarTitle(fragment);
        View v;
        if (this.homeHeadLayout != null) {
            // Person center hides the header entirely. Every other page makes it visible again
            // before applying page-specific rules.
            if (fragment instanceof PersonCenterFragment) {
                v = this.homeHeadLayout;
                v.setVisibility(View.GONE);
            } else {
                this.homeHeadLayout.setVisibility(View.VISIBLE);
                if (fragment instanceof MailLoginFragment) {
                    // On the mail page the header is shown only while the mail account is not
                    // logged in. onUpdateMailLoginSuccess hides it after login.
                    if (GroupNameCache.getInstance(this).isLogin()) {
                        this.setHeaderViewVisibility(false);
                    } else {
                        this.setHeaderViewVisibility(true);
                    }
                    v = this.homeHeadLayout;
                    v.setBackgroundColor(SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.ytx_dm_bg));
                } else if (!(fragment instanceof ConversationFragment) && !(fragment instanceof ConversationClassifyMainFragment) && !(fragment instanceof RSConferenceFragment)) {
                    v = this.homeHeadLayout;
                    v.setBackgroundColor(SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.ytx_dm_bg));
                } else {
                    v = this.homeHeadLayout;
                    v.setBackgroundColor(SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.ytx_dm_bg));

                }
            }
        }

        setSystemStatusBar();
        boolean isConversation = fragment instanceof ConversationFragment;
        // Work uses the work icon. Conversation, classify, conference and contact pages use the
        // home icon. Other pages keep whichever icon was applied last. The resource is stored so
        // applySkin can reapply it.
        if (!isConversation && !(fragment instanceof ConversationClassifyMainFragment) && !(fragment instanceof RSConferenceFragment) && !(fragment instanceof ContactTabFragment)) {
            if (fragment instanceof WorkIndexFragment) {
                this.mHeadMoreIconRes = com.yuntongxun.plugin.common.R.drawable.icon_work_head_more;
                this.applyHeadMoreIcon();
            }
        } else {
            this.mHeadMoreIconRes = com.yuntongxun.plugin.common.R.drawable.icon_home_head_more;
            this.applyHeadMoreIcon();
        }

        // Conversation-type pages show search, more and calendar, and the file icon when isShow is
        // set. Mail hides every button. Work and contacts show only "more". Other pages leave the
        // buttons as they were.
        if (isConversation || fragment instanceof ConversationClassifyMainFragment || fragment instanceof RSConferenceFragment) {
            //有搜索功能
            headFunctionLayout.setVisibility(View.GONE);
            headSearch.setVisibility(View.VISIBLE);
            headMore.setVisibility(View.VISIBLE);
            headCalendarIv.setVisibility(View.VISIBLE);
            headFileIv.setVisibility(isShow == true?View.VISIBLE:View.GONE);

        } else if (fragment instanceof MailLoginFragment) {
            headFunctionLayout.setVisibility(View.GONE);
            headSearch.setVisibility(View.GONE);
            headMore.setVisibility(View.GONE);
            headCalendarIv.setVisibility(View.GONE);
            headFileIv.setVisibility(View.GONE);
        } else if (fragment instanceof WorkIndexFragment || fragment instanceof ContactTabFragment) {
            //工作、通讯录 搜索去掉
            headFunctionLayout.setVisibility(View.GONE);
            headSearch.setVisibility(View.GONE);
            headMore.setVisibility(View.VISIBLE);
            headCalendarIv.setVisibility(View.GONE);
            headFileIv.setVisibility(View.GONE);
        }

        this.invalidateOptionsMenu();
    }

    /**
     * Acts only on RESULT_OK, which is -1. Request 10 uploads the returned file, request 256 from
     * live publishing returns to page 0, and the screen-capture request code forwards consent to
     * the RTC engine.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger6.logVerboseTagged("RongXin.LauncherUI", "onActivityResult=" + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10) {
                if (data != null) {
                    // fileUrl stays empty when the extra or the extras bundle is missing, and
                    // fileExists then decides whether an upload starts. Upload failures are
                    // printed and the method returns either way.
                    String fileUrl = "";
                    if (data.hasExtra("file_url")) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            fileUrl = extras.getString("file_url");
                        }
                    }

                    if (CompositeHelper.fileExists(fileUrl)) {
                        try {
                            ImageUploader.uploadImage(fileUrl, ".mp4", false, new UploadCompleteListener(this));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
            } else if (requestCode == 256 && data != null && "LivePublish".equals(data.getStringExtra("from"))) {
                this.mCustomViewPager.setCurrentItem(0);
                return;
            }

            if (requestCode == 26) {
                if (data == null) {
                    return;
                }

                String[] selectedContacts = data.getStringArrayExtra("Select_Contact");
                if (selectedContacts == null || selectedContacts.length <= 0) {
                    return;
                }
            }

            if (requestCode == MEDIA_PROJECTION_REQUEST_CODE && resultCode == RESULT_OK){
                // Passes the result code and the consent intent unchanged to the RTC engine to
                // start publishing the screen.
                ECDevice.getECVoIPSetupManager().getV3RtcEngine().publishedScreen(resultCode, data);
            }
        }
    }

    /**
     * On the mail page the fragment gets the first chance to consume back. The default behaviour
     * runs only when handleBackPressed returns false or another page is shown.
     */
    @Override
    public void onBackPressed() {
        if (this.mCustomViewPager != null && this.getFragment(this.mCustomViewPager.getCurrentItem()) instanceof MailLoginFragment) {
            BaseFragment fragment = this.getFragment(this.mCustomViewPager.getCurrentItem());
            Objects.requireNonNull(fragment);
            if (((MailLoginFragment) fragment).handleBackPressed()) {
                return;
            }
        }

        super.onBackPressed();
    }

    /**
     * Order matters here: the theme is set before super.onCreate, the previous instance is
     * finished and replaced in the static reference, and the window flags are set around
     * super.onCreate before the UI is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.setTheme(com.yuntongxun.plugin.common.R.style.YuntxTheme);
        if (mLauncherUI != null) {
            Logger6.logInfoTagged("RongXin.LauncherUI", "finish last LauncherUI");
            mLauncherUI.finish();
        }

        mLauncherUI = this;
        ++mLauncherInstanceCount;
        Logger6.logInfoTagged("RongXin.LauncherUI", " LauncherUI count " + mLauncherInstanceCount);
        // -3 is PixelFormat.TRANSLUCENT and 128 is FLAG_KEEP_SCREEN_ON.
        this.getWindow().setFormat(-3);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        // 67108864 is FLAG_TRANSLUCENT_STATUS, set in both the flags and the mask.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.initLauncherUI(true);
        // 1 is SCREEN_ORIENTATION_PORTRAIT.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        IMChattingHelper.getInstance().setMessageListener(this);
        DraggableManager.getInstance().init(this);
        // Resets the conference layout preference to 1 every time the launcher is created.
        PreferenceHelper.createEditor().putInt(ConferenceConstants2.CONF_LAYOUT_ID_KEY, 1).apply();
        this.initNotification(this);
        AppMgr.putPreference(ECPreferenceSettings.SETTINGS_IS_SHOW_TALK_OR_VIDEO_SMALLWINDOW, false);
        // Registers the receiver before onResume, because initDisconnectMark writes into it.
        this.registerNetReceiver();
        AppMgr.putPreference(ECPreferenceSettings.SETTINGS_SEARCHMODE, 1);
        // Clearing this flag lets showLoginDialog run once again for this instance.
        TokenManager.hasLoginOut = false;
        PushInitializer pushInitializer = PushInitializer.getInstance(this);
        String manufacturer = Build.MANUFACTURER;
        // Starts a push-token thread only when the lower-cased manufacturer name contains one of
        // the two names tested here.
        if (manufacturer.toLowerCase().contains("huawei") || manufacturer.toLowerCase().contains("honor")) {
            new PushTokenThread(pushInitializer, this).start();
        }
        // The remote requests need app info, because getResourceList signs its request with the
        // app key and token.
        if (AppMgr.getAppInfo() != null) {
            this.getResourceList();

            //获取人脸开关标识
            int requestFlag = AccountRequests.DEFAULT_FLAG;
            BaseRequestService.getRetrofit().create(LoginApi.class).getFaceConfig("faceAuthFlag").enqueue(new FaceAuthFlagCallback());
            String myAccount = AppMgr.getUserId();
            if (!StringUtils2.isEmpty(myAccount)) {
                // Requests the user type for the current account only when none is cached yet. An
                // empty user id skips the check entirely.
                if (InviteUserManager.getSavedUserType(myAccount) != null) {
                    Logger6.logVerboseTagged("RXINVITE", "[ensureUserTypeCached] cached, skip request");
                } else {
                    Logger6.logVerboseTagged("RXINVITE", "[ensureUserTypeCached] not cached, request getVoipUserInfo for self");
                    AccountRequests.loadUserInfoByAccount(myAccount, new VoipUserTypeCallback(myAccount));
                }
            }
        }

        IMChattingHelper.getInstance().remindDialogCurrentActivityListen = this;

        boolean isActive = AppMgr.isActive();
        Logger6.logInfoTagged("RongXin.LauncherUI","TencentTRC isActive:" + isActive);
        // Logs in to the IM service only for an active account, using the account, username and
        // photo url from the stored client info.
        if (isActive) {
            RXClientInfo clientInfo = InviteUserManager.getClientInfo(true);
            TencentLoginManager.getInstance().login(AppContextHolder.getContext(), clientInfo.getAccount(), clientInfo.getUsername(), clientInfo.getPhotourl());
        }

    }



    /**
     * Clears the signed-in state step by step. The sync-time key uses the user id before
     * clearUserData runs. Any exception is only logged, and the steps after the failing one are
     * skipped.
     */
    private void handleLogoutReceiver() {
        try {
            InviteUserManager.getUserListener().onClearSubscript(this);
            PreferenceHelper.createEditor().putString("synctime" + AppMgr.getUserId(), "").commit();
            AppMgr.putPreference(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, false);
            AppMgr.logoutAccount(AppMgr.getUserId());
            AppMgr.clearUserData();
        } catch (Exception e) {
            Logger6.logDebugTagged("RongXin.LauncherUI", e.getMessage());
        }

    }

    @Override
    public void onDestroy() {
        // The content observer is released before super.onDestroy. The view references are cleared
        // afterwards, and the receiver registered in onCreate is unregistered.
        ECContentObservers.getInstance().releaseContentObserver();
        super.onDestroy();
        this.mCustomViewPager = null;
        this.mAppKickDialog = null;
        this.mFastEntryWindow = null;
        this.mLauncherTabView = null;
        this.mLauncherViewPagerAdapter = null;
        if (mLauncherUI == this) mLauncherUI = null;
        if (!mCountReleased) mLauncherInstanceCount--;
        AppContextHolder.unregisterReceiver(this.networkChangedReceiver);
    }

    @Override
    public boolean onDoubleTapEnable() {
        return true;
    }

    /**
     * Called when a drag tracked by DraggableManager completes. It marks every conversation that
     * has unread messages as read and saves each one with a change notification. A null or empty
     * query result changes nothing.
     */
    @Override
    public void onDragComplete() {
        ConversationDbManager dbManager = ConversationDbManager.getInstance();
        WhereCondition unreadCondition = RXConversationDao.Properties.UnreadCount.gt(0);
        List conversations = ConversationDbManager.getInstance().query(unreadCondition);
        if (conversations != null && !conversations.isEmpty()) {
            Iterator iterator = conversations.iterator();

            while(iterator.hasNext()) {
                Conversation conversation = (Conversation)iterator.next();
                conversation.setUnreadCount(0);
                dbManager.updateAndNotify(conversation);
            }
        }

    }

    /**
     * Flag 1 means logout. An active screen share is ended first, or a small-window conference is
     * closed and quit, and only in that callback are TUI and ECDevice logged out. Without a
     * conference, logout happens at once. Any other flag sends the exit-conference broadcast. Mail
     * login is always cleared.
     */
    @Subscribe
    public void onExitConfEvent(StatusFlag event) {
        if (event.getFlag() == 1) {
            if (ConferenceService.isScreenSharing2()) {
                ConferenceService.getInstance().endConference(true, new ActionResultCallback() {
                    @Override
                    public void onActionResult(int result) {
                        TencentLoginManager tencentLoginManager = TencentLoginManager.getInstance();
                        TUILogin.logout(new TUILoginLogoutCallback(tencentLoginManager));
                        ECDevice.logout(ECDevice.NotifyMode.NOT_NOTIFY, SDKCoreHelper.getInstance());
                    }
                });
            } else if (ConferenceService.getInstance().mVoipSmallWindow != null)  {
                ConferenceService.getInstance().mVoipSmallWindow.dismiss();
                ConferenceService.getInstance().quitConference(ConferenceService.getInstance().mMeetingNo, new ActionResultCallback() {
                    @Override
                    public void onActionResult(int result) {
                        TencentLoginManager tencentLoginManager = TencentLoginManager.getInstance();
                        TUILogin.logout(new TUILoginLogoutCallback(tencentLoginManager));
                        ECDevice.logout(ECDevice.NotifyMode.NOT_NOTIFY, SDKCoreHelper.getInstance());
                    }
                });

            } else {
                TencentLoginManager tencentLoginManager = TencentLoginManager.getInstance();
                TUILogin.logout(new TUILoginLogoutCallback(tencentLoginManager));
                ECDevice.logout(ECDevice.NotifyMode.NOT_NOTIFY,SDKCoreHelper.getInstance());
            }
        } else {
            sendExitConfBroadcastReceiver();
        }

        GroupNameCache.getInstance(this).setLogin(false);
    }

    @Override
    public void onHandleReceiver(Context context, Intent intent) {
        super.onHandleReceiver(context, intent);
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            Logger6.logVerboseTagged("RongXin.LauncherUI", "[onHandleReceiver] action:" + intent.getAction());
            // A missing "state" extra defaults to 1. The value is used as an ordinal into
            // ECDevice.ECConnectState.values() for the SDK-connect action; for example, 1 selects
            // values()[1].
            int state = intent.getIntExtra("state", 1);
            if ("com.yuntongxun.kitsdk_sync_message".equals(intent.getAction())) {
                this.disPostingLoading();
            } else {
                if ("com.yuntongxun.Intent_Action_SDK_CONNECT".equals(intent.getAction())) {
                    // On SDK connect, the one-time init runs unless the welcome flow is still
                    // pending. doInitAction also checks the connection and its own flag.
                    if (!this.firstUserApp) {
                        this.doInitAction();
                    }

                    // Only page 0 is told about connection changes. Which fragment sits there
                    // depends on initFragments.
                    BaseFragment fragment = this.getFragment(0);
                    if (fragment != null) {
                        if (fragment instanceof ConversationFragment) {
                            ((ConversationFragment)fragment).updateConnectState(ECDevice.ECConnectState.values()[state]);
                        }

                        if (fragment instanceof ConversationClassifyMainFragment) {
                            ((ConversationClassifyMainFragment)fragment).updateConnectState(ECDevice.ECConnectState.values()[state]);
                        }

                        if (fragment instanceof PersonCenterFragment) {
                            ((PersonCenterFragment)fragment).showUserInfo();
                        }
                    }

                    // Updates the title only while page 0 is showing, then stops handling.
                    if (this.mTitleView != null && this.mCurrentItemPosition == 0) {
                        this.mTitleView.setText(this.getSdkConnectState());
                        this.mTitleView.requestLayout();
                        return;
                    }
                } else {
                    if ("com.yuntongxun.laidian.intent.ACTION_PUSH_CIRCLE_NEWS".equals(intent.getAction())) {
                        this.onUpdatePlusCircleMessage();
                        return;
                    }

                    // Praise and comment updates skip this whole block and reach the else-if
                    // below, which shows the timeline dot unless page 1 is current.
                    if (!"com.yuntongxun.laidian.intent.ACTION_UPDATE_CIRCLE_NEWS_PRAISE".equals(intent.getAction()) && !"com.yuntongxun.laidian.intent.ACTION_UPDATE_CIRCLE_NEWS_COMMENT".equals(intent.getAction())) {
                        if ("com.yuntongxun.laidian.intent.ACTION_FRIEND_INIT".equals(intent.getAction())) {
                            this.initContactTab();
                            return;
                        }

                        // Logout broadcast: clears every notification and lets the conference
                        // service run its logout handling.
                        if ("com.yuntongxun.RongXin_logout".equals(intent.getAction())) {
                            NotificationHelper4.cancelAllNotifications();
                            ConferenceService.getInstance().onLogout();
                            return;
                        }

                        // Marks the welcome flow as finished and runs the init sequence it had
                        // deferred.
                        if ("com.egfbank.imhengxin_action_firstuser".equals(intent.getAction())) {
                            this.firstUserApp = false;
                            this.doInitAction();
                            return;
                        }

                        if ("com.yuntongxun.laidian.intent.ACTION_WORK_UNREAD_SHOW".equals(intent.getAction())) {
                            this.mLauncherTabView.showWorkAppUnreadDot(true);
                            return;
                        }

                        if ("com.yuntongxun.laidian.intent.ACTION_WORK_UNREAD_HIDE".equals(intent.getAction())) {
                            this.mLauncherTabView.showWorkAppUnreadDot(false);
                            return;
                        }

                        if ("com.yuntongxun.laidian.intent.ACTION_UPDATE_CURRENT_ACCOUNT_INFO".equals(intent.getAction())) {
                            RXEmployee employee = (RXEmployee)intent.getParcelableExtra("employee");
                            if (employee != null) {
                                EmployeeDbManager.getInstance().insertEmployee(employee);
                            }

                            return;
                        }

                        // Loads user info for the listed group members. On code "000000" with a
                        // non-empty result, each entry becomes a ResourceInfo of username,
                        // account, photo url and url md5, and the whole list goes to the
                        // conference manager's members listener, if one is still set.
                        if ("com.yuntongxun.action.intent.ACTION_QUERY_MEMBERS_INFO".equals(intent.getAction())) {
                            AccountRequests.loadUserInfo(intent.getStringArrayListExtra("groupConfList"), new ApiCallback<VoipUserInfoList>() {
                                @Override
                                public void onGetResult(ApiResponse3 response, VoipUserInfoList voipLoginUserList) {
                                    if ("000000".equals(response.getCode()) && voipLoginUserList != null) {
                                        List<RXVoipUserInfo> voipInfos = voipLoginUserList.getVoipinfo();
                                        if (voipInfos != null && !voipInfos.isEmpty()) {
                                            ArrayList members = new ArrayList();
                                            Iterator<RXVoipUserInfo> iterator = voipInfos.iterator();

                                            while(iterator.hasNext()) {
                                                RXVoipUserInfo userInfo = iterator.next();
                                                members.add(new ResourceInfo(userInfo.getUsername(), userInfo.getAccount(), userInfo.getPhotourl(), userInfo.getUrlmd5()));
                                            }

                                            if (ConferenceManager.getInstance().onGetMembersInfoListener != null) {
                                                ConferenceManager.getInstance().onGetMembersInfoListener.onGetMembersInfo(members);
                                            }
                                        }
                                    }

                                }
                            });
                        } else {
                            if ("com.yuntongxun.action.intent.ACTION_SCAN_QRCODE_LOGIN".equals(intent.getAction())) {
                                this.showScanConfirm(intent.getStringExtra("uuid"));
                                return;
                            }

                            if ("com.yuntongxun.action.intent.ACTION_SHOWManageDrawOverlays".equals(intent.getAction())) {
                                VoipWarningDialog.show(this);
                                return;
                            }

                            String groupId;
                            // The invite is re-shown only while conference data exists. An empty
                            // creator username falls back to a display name looked up by account
                            // id, and the message is that name followed by the invite text and the
                            // meeting text.
                            if ("com.yuntongxun.action.intent.conf_other_running_conf_re_notify".equals(intent.getAction())) {
                                if (ConferenceService.hasConfData()) {
                                    ECConferenceInviteNotification notification = (ECConferenceInviteNotification)intent.getParcelableExtra("ECConferenceNotification");
                                    ECAccountInfo creator = notification.getCreator();
                                    String userName = creator.getUserName();
                                    String displayName = userName;
                                    if (StringUtils2.isEmpty(userName)) {
                                        displayName = ConferenceUtils.getMemberDisplayName(this, "", creator.getAccountId(), MEMBER_TYPE.MEMBER_APP_NUM);
                                    }

                                    ConferenceUtils.showInviteDialog(this, false, CompositeHelper.newBuilder(displayName).append(this.getString(com.yuntongxun.plugin.R.string.yhc_str_invite_join)).append(this.getString(com.yuntongxun.plugin.R.string.yhc_meeting)).toString(), notification);
                                }

                                return;
                            }

                            // Needs both the groupId and quit_meeting extras. The local conference
                            // is ended, and all activities finished, only when the meeting state
                            // check passes and its chat group id equals groupId. isExitIng is set
                            // before endConference runs.
                            if ("com.yuntongxun.action.intent.ACTION_GRIF_QUIT_MEETING".equals(intent.getAction())) {
                                if (intent.hasExtra("groupId") && intent.hasExtra("quit_meeting")) {
                                    groupId = intent.getStringExtra("groupId");
                                    if (ConferenceService.updateMeetingState() && ConferenceService.getInstance().chatGroupId != null && ConferenceService.getInstance().chatGroupId.equals(groupId)) {
                                        ConferenceService.getInstance().isExitIng = true;
                                        ConferenceService.getInstance().endConference(true, (ActionResultCallback)null);
                                        EventRegistry.getInstance().finishAllActivities();
                                    }

                                    return;
                                }
                            } else if ("com.yuntongxun.action.intent.ACTION_FILE_CENTER_STATE".equals(intent.getAction())) {
                                if (intent.hasExtra("isShow")) {
                                    boolean showFileCentre = intent.getBooleanExtra("isShow", false);
                                    this.isShow = showFileCentre;
                                    if (this.fileCentre != null) {
                                        this.fileCentre.setVisible(showFileCentre);
                                    }

                                    if (this.headFileIv != null) {
                                        this.headFileIv.setVisibility(isShow? View.VISIBLE : View.GONE);
                                    }
                                    return;
                                }
                            } else if ("com.yuntongxun.action.intent.INTENT_LOGINGOUT_TOKEN_IS_FAILURE".equals(intent.getAction())) {
                                ConferenceManager.getInstance().releasePluginConf(this);
                                if (DemoUtils.isAppInForeground(this)) {
                                    ConferenceManager.getInstance().releasePluginConf(this);
                                    String statusCode = "";
                                    if (intent.hasExtra("statusCode")) {
                                        statusCode = intent.getStringExtra("statusCode");
                                    }

                                    this.showLoginDialog(statusCode);
                                }
                                return;
                            } else {
                                if ("com.yuntongxun.rongxin.ACTION_JOIN_CONFERENCE_INVITE".equals(intent.getAction())) {
                                    this.isUpInvite = true;
                                }else{
                                    // Help-message dialogs are suppressed while notShow matches
                                    // the current screen. The dialog activity is started from the
                                    // application context, which is why FLAG_ACTIVITY_NEW_TASK is
                                    // added, and only when a current activity exists.
                                    if (IntentActions.ACTION_HELP_MSG_DIALOG.equals(intent.getAction())) {
                                        //判断是否为指定界面需要做处理
                                        if (!notShow()) {
                                            //新日程消息
                                            ScheduleMsgDomain scheduleMsgDomain = intent.getExtras().getParcelable("msg_help_dialog");
                                            Context ctx = AppContextHolder.getContext();
                                            Activity currentActivity = EventRegistry.getInstance().getCurrentActivity();
                                            if (currentActivity != null) {
                                                Intent dialogIntent = new Intent(currentActivity, InviteGroupDialogActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putParcelable("msg_help_dialog", scheduleMsgDomain);
                                                dialogIntent.putExtras(bundle);
                                                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                ctx.startActivity(dialogIntent);
                                            }
                                        }
                                    }
                                }
                                return;
                            }
                        }
                    } else if (this.mCurrentItemPosition != 1) {
                        this.onUpdatePlusCircleMessage();
                    }
                }

            }
        }
    }

    public void onInit() {
        this.onResume();
    }

    /**
     * Scan-login extras take priority over every other extra. Otherwise, in order: a font-size
     * change rebuilds the UI, an attendance notice opens the attendance list and returns, and a
     * non-empty contactId opens that chat.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String extraValue;
            if (intent.hasExtra("rongxin_scan_uuid") && intent.hasExtra("rongxin_scan_deviceType")) {
                extraValue = intent.getStringExtra("rongxin_scan_uuid");
                String deviceType = intent.getStringExtra("rongxin_scan_deviceType");
                this.showAppScanLogin(extraValue, deviceType);
            } else {
                // Rebuilds the whole launcher UI, passing false so the status bar is not made
                // translucent again.
                if (intent.getBooleanExtra("changedFontSize", false)) {
                    this.initLauncherUI(false);
                }

                boolean flag;
                if (intent.hasExtra("spped_atten_dance_notice")) {
                    flag = intent.getBooleanExtra("spped_atten_dance_notice", false);
                    Logger6.logInfoTagged("RongXin.LauncherUI", " [ spped_notice ] " + flag);
                    // Clears double-tap state, opens the attendance list by class name and cancels
                    // all notifications, then stops processing the intent.
                    if (flag) {
                        DoubleTapFilter.clearAll();
                        Intent attendanceIntent = new Intent();
                        attendanceIntent.setClassName(this, "com.yuntongxun.plugin.workattendance.AttenDanceMsgListActivity");
                        this.startActivity(attendanceIntent);
                        NotificationHelper4.cancelAllNotifications();
                        return;
                    }
                }

                if (intent.hasExtra("contactId")) {
                    extraValue = intent.getStringExtra("contactId");
                    // An empty contactId ends processing, so the later action check is skipped as
                    // well.
                    if (StringUtils2.isEmpty(extraValue)) {
                        return;
                    }

                    ImChatManager.getInstance().openChattingByAccount(this, extraValue, false);
                }

                flag = TextUtils.equals(intent.getAction(), "cn.selrovel.library.action.SELROVEL_EMAIL");
                if (flag && this.mFragment != null) {
                    this.mFragment.onNewIntent(intent);
                }
            }

        }
    }

    @Override
    public void onPause() {
        Logger6.logVerboseTagged(this.getClass().getSimpleName(), "ROWAN Launcher onPause");
        // Closes the plus sub-menu when the launcher pauses.
        super.onPause();
        if (this.mPlusSubMenuHelper != null && this.mPlusSubMenuHelper.isShowing()) {
            this.mPlusSubMenuHelper.dismiss();
        }

    }

    /**
     * Clears the timeline unread dot that onUpdatePlusCircleMessage turned on.
     */
    @Override
    public void onRefreshMomentComplete() {
        if (this.mLauncherTabView != null) {
            this.mLauncherTabView.showTimeLineUnreadDot(false);
        }

    }

    /**
     * 0 is PERMISSION_GRANTED. Code 34 posts a PermissionResultEvent when the first two results
     * are granted. Code 23 starts the content observer when the first result is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 34) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                EventBus.getDefault().post(new PermissionResultEvent());
            }
        } else if (requestCode == 23 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ECContentObservers.getInstance().initContentObserver();
        }
    }

    /**
     * Does nothing further while the kick-off dialog is up, when checkAppExit handled a full exit
     * or kick-off, or when no login token exists. Otherwise it checks login, runs the first-resume
     * work and refreshes the contact badge, listeners, network mark and stored data.
     */
    @Override
    public void onResume() {
        Logger6.logInfoTagged("RongXin.LauncherUI", "onResume start");
        super.onResume();
        Logger6.logInfoTagged("RongXin.LauncherUI", "super.onResume end");
        // Short-circuit order matters: checkAppExit, which may kill the process or open the
        // kick-off dialog, runs only when no kick-off dialog is already showing. A signed-in
        // account without its log-in token is held here; a signed-out one goes on to the log-in.
        if (this.mAppKickDialog != null || this.checkAppExit() || (AppMgr.isActive() && StringUtils2.isNullOrNil(AppMgr.getLoginToken()))) {
            Logger6.logWarn("RongXin.LauncherUI", "onResume app kickoff " + (this.mAppKickDialog != null));
        } else {
            Logger6.logInfoTagged("RongXin.LauncherUI", "super.onResume end");
            if (!this.isNecessaryLogin()) {
                // The idle handler is non-null only until it has run once. The welcome check and
                // the deferred initialization therefore happen on the first resume only.
                if (this.mQueueIdleHandler != null) {
                    this.showWhatsNewUI();
                    Looper.myQueue().addIdleHandler(this.mQueueIdleHandler);
                }

                this.initContactTab();
                // Restores the message listener that onStop cleared.
                IMChattingHelper.getInstance().setMessageListener(this);
                Logger6.logInfoTagged("RongXin.LauncherUI", "onResume end");
                // While the updater reports an upload, the init flag is reset so doInitAction runs
                // its sequence again.
                if (AppUpdaterUI.isUpLoading) {
                    this.mInitActionFlag = false;
                    this.doInitAction();
                }

                this.initDisconnectMark();
                // Delete the emoji install records stored for the current account
                DaoHelper emojiDaoHelper = EmojiInstallCache.getInstance();
                String account = AppMgr.getUserId();
                // Deletes this account's emoji install records on every resume. The delete runs
                // only when the DAO exists, a user id is known and at least one row matches.
                if (emojiDaoHelper.getDao() != null && account != null) {
                    WhereCondition accountCondition = EmojiInstallDao.Properties.Account.eq(account);
                    AbstractDao emojiDao = emojiDaoHelper.getDao();
                    QueryBuilder query = emojiDao.queryBuilder();
                    query.where(accountCondition, new WhereCondition[0]);
                    if (query.list().size() > 0) {
                        query.buildDelete().executeDeleteWithoutDetachingEntities();
                    }
                }
                // Reopens the conference screen in its minimized mode when a meeting number is
                // set, the mini window is not showing and IS_ENTER_CONF_ACTIVITY is true.
                if (!ConferenceService.getInstance().showMiniWindow && !StringUtils2.isEmpty(ConferenceService.getInstance().mMeetingNo) && ConferenceConstants2.IS_ENTER_CONF_ACTIVITY) {
                    Intent confIntent = new Intent(this, ConferenceService.getConfActivityClass());
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("confrunningactivity_is_min_win", true);
                    confIntent.putExtra("confrunningactivity_conf_bundle_name", bundle);
                    confIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.startActivity(confIntent);
                }

            }
        }
    }

    /**
     * Stays -1 until ctrlViewTab first selects a page. Title updates compare it with 0, and the
     * circle-update branch compares it with 1.
     */
    public int mCurrentItemPosition = -1;
    /**
     * Page order equals list order. initFragments rebuilds the list, and the adapter is built over
     * this same list object.
     */
    private ArrayList<Fragment> fragments = new ArrayList();
    private LauncherViewPagerAdapter mLauncherViewPagerAdapter;

    private CCPCustomViewPager mCustomViewPager;
    /**
     * Non-null only while the kick-off dialog exists. onResume skips its work while it is set.
     */
    private RXAlertDialog mAppKickDialog;
    private RXAlertDialog notificationDialog;
    public FastEntryDialog mFastEntryWindow;
    public View mLauncherView;
    public RXLauncherUIBottomTabView mLauncherTabView;
    private TextView mTitleView;
    private ImageView headCalendarIv,headMore;
    private View homeHeadLayout;
    /**
     * The last chosen "more" icon, kept so skin changes can reapply it.
     */
    private int mHeadMoreIconRes = com.yuntongxun.plugin.common.R.drawable.icon_home_head_more;
    /**
     * Resolves the drawable through SkinCompatResources so the active skin's variant is used.
     */
    private void applyHeadMoreIcon() {
        if (this.headMore != null) {
            this.headMore.setImageDrawable(SkinCompatResources.getDrawable(this, this.mHeadMoreIconRes));
        }
    }

    /**
     * The "more" icon is set from code rather than layout, so it is reapplied after the base class
     * re-skins.
     */
    @Override
    public void applySkin() {
        super.applySkin();
        applyHeadMoreIcon();
    }

    public int unreadCircleCount = 0;
    private boolean mMenuVisible = true;
    /**
     * Runs once, when the main looper first goes idle after the first resume. Returning false
     * removes it from the queue, and nulling the field stops onResume from adding it again. It
     * finishes contact, first-use and remote-config setup.
     */
    private MessageQueue.IdleHandler mQueueIdleHandler = new MessageQueue.IdleHandler() {
        @Override
        public boolean queueIdle() {
            Logger6.logDebugTagged("RongXin.LauncherUI", " quereIdle " + LauncherUI.this.mLauncherTabView);
            if (LauncherUI.this.mLauncherTabView != null) {
                // launcherInit runs once the tabs are set up.
                LauncherUI.this.launcherInit();
            }

            LauncherUI.this.initContactTab();
            LauncherUI.this.checkFirstUse();
            (new LauncherRequestManger.RequestMangerBuilder(LauncherUI.this)).reqPersonLV().reqMaxUploadFileSize().reqConfig(LauncherUI.this.mPluginHelper).build();
            LauncherUI.this.mQueueIdleHandler = null;
            return false;
        }
    };
    private RXPluginHelper mPluginHelper;
    private View.OnClickListener mOnPlusActionMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (LauncherUI.this.mCustomViewPager != null) {
                int currentItem = LauncherUI.this.mCustomViewPager.getCurrentItem();
                BaseFragment fragment = LauncherUI.this.getFragment(currentItem);
                //If the conversation fragment instanceOf ConversationFragment's derived class
                if (fragment instanceof ConversationFragment || fragment instanceof ConversationClassifyMainFragment  ) {
                    LauncherUI.this.controlPlusSubMenu();
                } else{
                    if (fragment instanceof ContactTabFragment) {
                        Intent intent = new Intent(LauncherUI.this, SearchEntranceActivity.class);
                        startActivity(intent);
                    }
                    if (fragment instanceof WorkIndexFragment) {
                        Intent intent = new Intent(LauncherUI.this, AppStoreListActivity.class);
                        startActivity(intent);
                    }
                }

            }
        }
    };

    /**
     * Creates the menu on first use and toggles it: a second call closes an open menu. The dismiss
     * listener is cleared before every show.
     */
    private void controlPlusSubMenu() {
        if (this.mPlusSubMenuHelper == null) {
            this.mPlusSubMenuHelper = new PlusSubMenuHelper(this);
        }

        if (this.mPlusSubMenuHelper.isShowing()) {
            this.mPlusSubMenuHelper.dismiss();
        } else {
            this.mPlusSubMenuHelper.setOnDismissListener(null);
            this.mPlusSubMenuHelper.tryShow();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the message listener while stopped; onResume sets it again.
        IMChattingHelper.getInstance().setMessageListener(null);
    }

    /**
     * On non-platform flavors, opens the what's-new screen marked as a new user. On the platform
     * flavor nothing happens, so firstUserApp stays set until the first-user broadcast arrives.
     */
    private void dispatchResume() {
        if (!AppConfig.isRongXinPlatformFlavor()) {
            this.getIntent().getBooleanExtra("enter_from_reg", false);

            Intent intent = new Intent(this, WhatsNewActivity.class);
            intent.putExtra("new_user", true);
            this.startActivity(intent);
            Logger6.logVerboseTagged("RongXin.LauncherUI", "marlow dispatchResume");
        }
    }

    /**
     * Scheduled through ECHandlerHelper.postDelayedRunnOnUI with a 20 ms delay, and only when the
     * tab view exists at call time.
     */
    public void onUpdateMailUnread(final int count) {
        if (this.mLauncherTabView != null) {
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    LauncherUI.this.mLauncherTabView.updateMailUnread(count);
                }
            }, 20L);
        }
    }

    /**
     * After mail login the header is hidden, matching the mail-page rule in onActionBarChange.
     */
    @Override
    public void onUpdateMailLoginSuccess() {
        if (this.mLauncherTabView != null) {
            this.setHeaderViewVisibility(false);
        }

    }

    /**
     * While offline messages sync, page 0 shows the loading title and the progress bar until
     * OnReceiveOfflineCompletion restores the state text.
     */
    public void OnReceivedOfflineMessage() {
        if (this.mTitleView != null && this.mCurrentItemPosition == 0) {
            if (this.mProgressBarView != null) {
                this.mProgressBarView.setVisibility(View.VISIBLE);
            }

            this.mTitleView.setText(this.getString(R.string.str_load));
            this.mTitleView.requestLayout();
        }
    }

    public void onUpdatePlusCircleMessage() {
        if (this.mLauncherTabView != null) {
            this.mLauncherTabView.showTimeLineUnreadDot(true);
        }

    }

    /**
     * Fetches chat and animation backgrounds. The request is signed with useragent = md5(appKey +
     * appToken + reqTime), where reqTime is the current millis as a string. For example, key "K",
     * token "T" and time 1700000000000 give md5("KT1700000000000"). A null config is ignored.
     */
    private void getResourceList() {
        ApiCallback<BackgroundConfig> ytxResultCallback = new ApiCallback<BackgroundConfig>() {
            @Override
            public void onGetResult(ApiResponse3 response, BackgroundConfig backgroundConfig) {
                if (backgroundConfig != null) {
                    AppMgr.setChatBackground(backgroundConfig.getChatBg());
                    AppMgr.setAnimBackground(backgroundConfig.getAnimBg());
                }
            }
        };

        int requestFlag = AccountRequests.DEFAULT_FLAG;
        LoginApi loginApi = BaseRequestService.getRetrofit().create(LoginApi.class);
        String reqTime = System.currentTimeMillis() + "";
        String userAgent = Md5Utils.md5(AppMgr.getAppInfo().getAppKey() + AppMgr.getAppInfo().getAppToken() + reqTime);
        GetResourceListInfo resourceListInfo = new GetResourceListInfo();
        resourceListInfo.setAccount(AppMgr.getUserId());
        resourceListInfo.setReqtime(reqTime);
        resourceListInfo.setUseragent(userAgent);
        loginApi.getResourceList(resourceListInfo).enqueue(ytxResultCallback);
    }

    /**
     * After a 20 ms delay, reads the pending message count, sets the main tab badge and updates
     * the launcher badge. The tab view is checked again inside the runnable because it may have
     * been cleared during the delay.
     */
    @Override
    public void OnUpdateMsgUnreadCounts() {
        if (this.mLauncherTabView != null) {
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    int unreadCount = ImChatManager.getPendingCount();
                    if (LauncherUI.this.mLauncherTabView != null) {
                        LauncherUI.this.mLauncherTabView.updateMainTabUnread(unreadCount);
                    }

                    BadgeUpdater.setAppBadgeCount(LauncherUI.this, null, unreadCount, unreadCount);
                }
            }, 20L);
        }
    }

    /**
     * Always shows the full-height status placeholder in the skin background color, and colors the
     * navigation bar with the tab-bar color. setNavigationBarColor takes effect only with
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
     */
    @Override
    public void setSystemStatusBar() {
        super.setSystemStatusBar();
        changeStatusBarViewColor(true, SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.ytx_dm_bg));
        int colorPrimaryDarkResId = SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.ytx_dm_tabbar_bg);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(colorPrimaryDarkResId);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Checks two stored flags in order and returns true when either was acted on. A full-exit
     * request is cleared, the background service stops and the process is killed. Only when there
     * is no full exit is a kick-off checked, which logs the account out and shows the kick-off
     * dialog.
     */
    private boolean checkAppExit() {
        boolean handled = false;
        SharedPreferences preferences = AppMgr.getSharedPreferences();
        if (preferences != null) {
            ECPreferenceSettings settings = ECPreferenceSettings.SETTINGS_FULLY_EXIT;
            if (preferences.getBoolean(settings.getId(), false)) {
                try {
                    PreferenceHelper.putValue(settings, false);
                    BackgroundServiceManager.getInstance().stop();
                    Logger6.logVerboseTagged("RongXin.LauncherUI", "com_example.app_fully_exit");
                    this.finish();
                    // A failure anywhere in the exit steps is written to the local error file, and
                    // the method still reports the case as handled.
                    android.os.Process.killProcess(android.os.Process.myPid());
                } catch (Exception e) {
                    this.writeLocalError(e.getMessage());
                    e.printStackTrace();
                }

                handled = true;
            } else {
                settings = ECPreferenceSettings.SETTINGS_KICKOFF;
                if (preferences.getBoolean(settings.getId(), false)) {
                    Logger6.logDebugTagged("RongXin.LauncherUI", "check app kick true ");
                    AppMgr.putPreference(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, false);
                    AppMgr.logoutAccount(AppMgr.getUserId());
                    Logger6.logVerboseTagged("RongXin.LauncherUI", "kick :" + preferences.getBoolean(settings.getId(), false));
                    ConferenceManager.getInstance().releasePluginConf(this);
                    this.showAppKickOffDialog();
                    handled = true;
                }
            }
        }

        return handled;
    }

    /**
     * Shows at most one kick-off dialog at a time. The stored kick-off flag is set to true, so
     * checkAppExit shows the dialog again if the app restarts before it is confirmed. The message
     * comes from the stored kick-off text or the default string.
     */
    private void showAppKickOffDialog() {
        if (this.mAppKickDialog == null) {
            SharedPreferences preferences = AppMgr.getSharedPreferences();
            if (preferences != null) {
                ECPreferenceSettings kickOffSetting = ECPreferenceSettings.SETTINGS_KICKOFF;
                AppMgr.putPreference(kickOffSetting, true);
                String kickOffText = preferences.getString(ECPreferenceSettings.SETTINGS_KICKOFF_TEXT.getId(), this.getString(R.string.app_kickoff_msg));
                com.yuntongxun.plugin.common.common.dialog.RXAlertDialog.Builder builder = new com.yuntongxun.plugin.common.common.dialog.RXAlertDialog.Builder(this);
                builder.setTitle2(this.getString(R.string.ytx_remote_login));
                builder.setMessage(kickOffText);
                builder.setCancelable2(false);
                builder.setPositiveButtonRes(com.yuntongxun.plugin.common.R.string.app_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Logger6.logVerboseTagged("RongXin.LauncherUI", " kickoff dialog onDismiss");
                        // Confirming clears the kick-off flag and mail login, wipes the user data,
                        // closes the dialog and restarts the launcher. It does nothing when the
                        // dialog reference has already been cleared.
                        if (LauncherUI.this.mAppKickDialog != null) {
                            AppMgr.putPreference(ECPreferenceSettings.SETTINGS_KICKOFF, false);
                            GroupNameCache.getInstance(LauncherUI.this).setLogin(false);
                            LauncherUI.this.handleLogoutReceiver();
                            LauncherUI.this.mAppKickDialog.cancel();
                            LauncherUI.this.mAppKickDialog = null;
                            LauncherUI.this.restartAPP();
                        }
                    }
                });
                this.mAppKickDialog = builder.create();
                this.mAppKickDialog.setCanceledOnTouchOutside(false);
                this.mAppKickDialog.show();
                Logger6.logWarn("RongXin.LauncherUI", "show app kick dialog");
            }
        }
    }

    /**
     * Device type "21" is labelled "Web" and anything else "PC". The dialog is built first but
     * shown only after the scan-code request returns "000000". Its buttons then report "verified"
     * or "cancelled", and those responses are only logged.
     */
    private void showAppScanLogin(final String uuid, String deviceType) {
        String deviceName = "PC";
        if ("21".equals(deviceType)) {
            deviceName = "Web";
        }

        String message = this.getString(R.string.confirm_scan_login_str, deviceName);
        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(this);
        builder.setTitle2("");
        builder.setMessage(message);
        builder.setCancelable2(false);
        builder.setPositiveButtonRes(com.yuntongxun.plugin.common.R.string.app_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AccountRequests.confirmScanCode(uuid, "verified", new ApiCallback<JSONObject>() {
                    @Override
                    public void onGetResult(ApiResponse3 response, JSONObject jsonObject) {
                        if ("000000".equals(response.getCode())) {
                            Logger6.logDebugTagged("RongXin.LauncherUI", response.getCode());
                        } else {
                            Logger6.logDebugTagged("RongXin.LauncherUI", response.getCode());
                        }

                    }
                });
            }
        });
        builder.setNegativeButtonRes(com.yuntongxun.plugin.common.R.string.app_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AccountRequests.confirmScanCode(uuid, "cancelled", new ApiCallback<JSONObject>() {
                    @Override
                    public void onGetResult(ApiResponse3 response, JSONObject jsonObject) {
                        if ("000000".equals(response.getCode())) {
                            Logger6.logDebugTagged("RongXin.LauncherUI", response.getCode());
                        } else {
                            Logger6.logDebugTagged("RongXin.LauncherUI", response.getCode());
                        }

                    }
                });
            }
        });
        final com.yuntongxun.plugin.common.common.dialog.RXAlertDialog rxAlertDialog_scan_login = builder.create();
        ApiCallback<JSONObject> scanCodeCallback = new ApiCallback<JSONObject>() {
            @Override
            public void onGetResult(ApiResponse3 response, JSONObject jsonObject) {
                if ("000000".equals(response.getCode())) {
                    rxAlertDialog_scan_login.setCanceledOnTouchOutside(false);
                    rxAlertDialog_scan_login.show();
                    Logger6.logWarn("RongXin.LauncherUI", "show app rxAlertDialog_scan_login dialog");
                } else {
                    Logger6.logDebugTagged("RongXin.LauncherUI", response.getCode());
                }

            }
        };
        int requestFlag = AccountRequests.DEFAULT_FLAG;
        LoginApi loginApi = BaseRequestService.getRetrofit().create(LoginApi.class);
        ConfirmScanCode confirmScanCode = new ConfirmScanCode();
        confirmScanCode.setUuid(uuid);
        confirmScanCode.setAccount(AppMgr.getUserId());
        Envelope<ConfirmScanCode> envelope = new Envelope<>(confirmScanCode);
        RequestWrapper<ConfirmScanCode> wrapper = new RequestWrapper<>(envelope);
        loginApi.scanCode(wrapper).enqueue(scanCodeCallback);
        return;
    }

    /**
     * Writes the message, or a fixed placeholder when it is empty, to closeapp_log.txt under
     * APPS_ROOT_DIR. FileWriter is opened without append, so each call replaces the previous
     * contents.
     */
    private void writeLocalError(String errorMessage) {
        try {
            FileWriter fileWriter = new FileWriter(AppStorage.APPS_ROOT_DIR + File.separator + "closeapp_log.txt");
            PrintWriter printWriter = new PrintWriter(fileWriter);
            String content = errorMessage;
            if (TextUtils.isEmpty(errorMessage)) {
                content = "异常信息为空";
            }

            printWriter.println(content);
            printWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps true to View.VISIBLE (0) and false to View.GONE (8). It does nothing before initHead
     * has found the header.
     */
    public void setHeaderViewVisibility(boolean visible) {
        if (this.homeHeadLayout != null) {
            View headLayout = this.homeHeadLayout;
            int visibility;
            if (visible) {
                visibility = 0;
            } else {
                visibility = 8;
            }

            headLayout.setVisibility(visibility);
        }

    }

    /**
     * Runs once per flag reset, and only while the SDK is connected. The flag is set only after an
     * Updater instance is obtained, so a null updater leaves the sequence to be retried on the
     * next trigger. Steps: close the updater UI, check for updates, sync messages, init the chat
     * manager.
     */
    private void doInitAction() {
        if (SDKCoreHelper.isConnected() && !this.mInitActionFlag) {
            AppUpdaterUI.finishInstance();
            Updater updater = Updater.getInstance(LauncherUI.this);
            if (updater != null) {
                updater.setCallBack(null);
                updater.checkUpdate(Updater.UpdaterType.NONE);
                IMChattingHelper.getInstance().syncMessages();
                ImChatManager.getInstance().init(this);
                this.mInitActionFlag = true;
            }

        }
    }

    /**
     * Replaces the platform context menu with a custom action menu of picture publishing (id 1)
     * and link sharing (id 2). Both listeners are replaced on every call.
     */
    @Override
    public void openContextMenu(View view) {
        if (this.mSubMenuHelper == null) {
            this.mSubMenuHelper = new MenuHelper(this);
        }

        this.mSubMenuHelper.setOnCreateActionMenuListener(new ActionMenu.OnCreateActionMenuListener() {
            @Override
            public void OnCreateActionMenu(ActionMenu menu) {
                menu.add(1, com.yuntongxun.plugin.common.R.string.app_picture);
                menu.add(2, com.yuntongxun.plugin.common.R.string.app_share_link);
            }
        });
        this.mSubMenuHelper.setOnActionMenuSelectedListener(new ActionMenu.ActionMenuItemSelectedListener() {
            @Override
            public void OnActionMenuSelected(MenuItem item, int position) {
                switch(item.getItemId()) {
                    case 1:
                        MomentNavigator.openPublish(LauncherUI.this);
                        break;
                    case 2:
                        Intent intent = new Intent(LauncherUI.this, ShareUrlActivity.class);
                        intent.putExtra("extra_from_type", 1);
                        LauncherUI.this.startActivity(intent);
                }

            }
        });
        this.mSubMenuHelper.show();
    }

    /**
     * Restarts the launcher with 67108864 (FLAG_ACTIVITY_CLEAR_TOP), clearing activities above an
     * existing launcher. The counter is decremented beforehand to offset the increment made when
     * the new instance's onCreate runs.
     */
    public void restartAPP() {
        Intent intent = new Intent(LauncherUI.this, LauncherUI.class);
        mLauncherInstanceCount--;
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        LauncherUI.this.startActivity(intent);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    /**
     * On first use, shows a progress dialog only while an offline sync is running. The first-use
     * flag is cleared either way, so isFirstUse returns false afterwards.
     */
    private void checkFirstUse() {
        if (this.isFirstUse()) {
            if (IMChattingHelper.isSyncingOffline()) {
                this.mProgressDialog = DialogHelper.showProgressDialog(this, 0, this.getString(com.yuntongxun.plugin.common.R.string.tab_loading), false);
            }

            AppMgr.putPreference(ECPreferenceSettings.SETTINGS_FIRST_USE, false);
        }

    }

    /**
     * Resolves the number to an employee. The employee's tel is preferred, with mtel as the
     * fallback. Users with tag3 get a call-type choice, with null account and name when no
     * employee matched; everyone else goes straight to a system call.
     */
    @Override
    public void clickCallLogItem(String phoneNumber, VoipCall voipCall) {
        RXEmployee employee = EmployeeManager.getInstance().findEmployee(phoneNumber, false);
        String account;
        String userName;
        if (employee != null) {
            if (TextUtils.isEmpty(employee.getTel())) {
                phoneNumber = String.valueOf(employee.getMtel());
            } else {
                phoneNumber = employee.getTel();
            }

            account = employee.getAccount();
            userName = employee.getUnm();
        } else {
            account = null;
            userName = null;
        }

        if (AuthTagChecker.getInstance().hasTag3()) {
            CallHelper2 callHelper = new CallHelper2(this);
            callHelper.showCallTypeDialog(phoneNumber, employee != null ? account : null, userName);
        } else {
            CallHelper2.startSystemCall(this, phoneNumber);
        }

    }

    /**
     * Opens the employee detail when the number matches an employee, otherwise the local contact
     * detail for that number.
     */
    @Override
    public void doViewContactDetail(Context context, String phoneNumber) {
        RXEmployee employee = EmployeeManager.getInstance().findEmployee(phoneNumber, false);
        if (employee != null) {
            EnterpriseManager.openEmployeeProfile(this, employee);
            return;
        }
        EnterpriseManager.openContactDetail(this, ContactLoader.findMobileUser(phoneNumber));
    }

    /**
     * True when the current activity's simple class name is one of the listed call, conference or
     * dialog screens, including the invite dialog itself, so a second one is not stacked on top.
     * With no current activity it returns false.
     */
    @Override
    public boolean notShow() {
        boolean isFilter = false;
        if (EventRegistry.getInstance().getCurrentActivity() != null) {
            String curClassName = EventRegistry.getInstance().getCurrentActivity().getClass().getSimpleName();
            if ("VoipVideoActivity".equals(curClassName) || "GridConferenceActivity".equals(curClassName)
                    || "NewAVDConfActivity".equals(curClassName) || "AVDConfActivity".equals(curClassName) ||
                    "MemberInMeetingActivity".equals(curClassName) || "InviteGroupDialogActivity".equals(curClassName)) {
                isFilter = true ;
            }
        }
        return isFilter;
    }

}
