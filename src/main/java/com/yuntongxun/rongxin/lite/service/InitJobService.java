/*
 * Runs the app's start-up wiring on a SafeJobIntentService. start enqueues an ACTION_INIT intent,
 * and onHandleWork does nothing for any other intent. For that intent it marks messages and
 * conversations left in SENDING as FAILED. It then hands the plugin managers their app-side
 * singleton listeners, registers the IM receiver and sets up crash reporting. It registers this
 * service as the SDK connect listener, may open the gesture-unlock screen, and sets up ARouter,
 * the RxJava error handler, the HTTPS preference and Glide's network loader. The IM receiver
 * registered during that work is unregistered again in onDestroy.
 */
package com.yuntongxun.rongxin.lite.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.core.app.SafeJobIntentService;

import com.meizu.cloud.pushsdk.PushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.im.dao.bean.RXConversationDao;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.im.ui.group.GroupQRUI;
import com.yuntongxun.plugin.linkshare.activity.LinkShareManager;
import com.yuntongxun.plugin.login.passwordlock.UnlockGesturePasswordActivity;
import com.yuntongxun.plugin.login.passwordlock.view.GestureLockHelper;
import com.yuntongxun.rongxin.lite.crashutil.CrashHandler;
import com.yuntongxun.rongxin.lite.impl.AttendanceImpl;
import com.yuntongxun.rongxin.lite.impl.ChattingImpl;
import com.yuntongxun.rongxin.lite.impl.ConfImpl;
import com.yuntongxun.rongxin.lite.impl.IMHelpImpl;
import com.yuntongxun.rongxin.lite.impl.LinkImpl;
import com.yuntongxun.rongxin.lite.impl.LinkShareImpl;
import com.yuntongxun.rongxin.lite.impl.MeetingNewsImpl;
import com.yuntongxun.rongxin.lite.impl.PictureImpl;
import com.yuntongxun.rongxin.lite.impl.RedPacketImpl;
import com.yuntongxun.rongxin.lite.impl.WXShareImpl;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.ApplicationInitHelper;
import app.core.ARouterInitializer;
import app.core.AttendanceLocator;
import app.core.CollectionUtils2;
import app.core.ConferenceConfig;
import app.core.ConferenceManager;
import app.core.ConferenceShareHelper;
import app.core.ConfSetting;
import app.core.DaoHelper;
import app.core.DatabaseHolder;
import app.core.DoubleTapFilter;
import okhttp3.OkHttpClient;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import app.core.ImHelpManager;
import app.core.InviteUserManager;
import app.core.LinkShareManager2;
import app.core.Logger4;
import app.core.Logger6;
import app.core.MeetingListenerHolder;
import app.core.NotificationHelper4;
import app.core.PictureCallbackHolder;
import app.core.QRCodeScanner;
import app.core.RedPacketManager;
import app.core.RedPacketUtil;
import app.core.RingtonePlayer;
import app.core.RXMessageManager;
import io.reactivex.plugins.RxJavaPlugins;
import app.core.SharedHelpers;
import app.core.ShareHelper;
import app.core.StringUtils2;
import app.core.UnsafeHttpClientFactory;
import app.core.ValueConsumer;

public class InitJobService extends SafeJobIntentService implements SDKCoreHelper.ConnectStateListener {
    private static final String TAG = "YuntxNotifyReceiver.NotifyService";
    /**
     * Sent by start and checked in onHandleWork, so only intents built by start trigger the init
     * work.
     */
    private static final String ACTION_INIT = "com.yuntongxun.rongxin..INIT";
    /**
     * Job id passed with every enqueue from start, so all init requests go through the same job.
     */
    public static final int JOB_ID = 0x1A;

    /**
     * Builds the ACTION_INIT intent and enqueues it; the init steps run later in onHandleWork, not
     * in the caller.
     */
    public static void start(Context context) {
        Logger6.logVerboseTagged(TAG, "start");
        Intent intent = new Intent(context, InitJobService.class);
        intent.setAction(ACTION_INIT);
        SafeJobIntentService.startService(context, InitJobService.class, JOB_ID, intent);
    }

    // 从 /proc/<pid>/cmdline 读取进程名
    public static String getProcessName(int pid) {
        // Null until the file opens, so the finally block closes the reader only when it was
        // created.
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // cmdline holds the arguments separated by NUL bytes, so the first line is the process
            // name possibly followed by NULs. trim removes those NULs, since they are below the
            // space character.
            String processName = reader.readLine();
            // readLine returns null for an empty file; isEmpty covers both null and "", so trim is
            // only applied to real text and null is returned unchanged.
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 重启App
     */
    private void handlerRestartApp() {
        // Set before the login check, so the flag is raised even when the method returns early.
        GestureLockHelper.setRestartFlag(true);
        if (!AppMgr.isLoggedIn() || !AppMgr.isAccountActive()) {
            return;
        }
        // Only accounts with a gesture lock enabled are sent to the unlock screen; the others
        // continue without it.
        if (GestureLockHelper.isGestureLockEnabled()) {
            Intent intent = new Intent(getApplication(), UnlockGesturePasswordActivity.class);
            // The application context is not an Activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplication().startActivity(intent);
        }
    }

    private void initARouter() {
        ARouterInitializer.ensureInit();
    }

    private void initBQMMSdk() {
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Installs the app's CrashHandler first, then starts Bugly with a strategy that limits uploads
     * by process, and finally tags reports with the current user if one is known.
     */
    private void initBugly() {
        final Context context = getApplication();
        CrashHandler handler = CrashHandler.getInstance();

        handler.init(context);
        final String packageName = context.getPackageName();
        final String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Uploads are on in the main process or when the name can't be read. For package "p",
        // process "p" gives true, "p:push" gives false and a null name gives true.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        Logger6.logDebug("BUGLY_ID--->" + AppConfig.BUGLY_ID);
        CrashReport.initCrashReport(context, AppConfig.BUGLY_ID, false, strategy);
        if (!StringUtils2.isEmpty(AppMgr.getUserId())) {
            // The user id is tagged as "<userId>_<userName>", for example "u1_Ann"; nothing is
            // tagged while no user id is stored.
            CrashReport.setUserId(AppMgr.getUserId() + "_" + AppMgr.getUserName());
        }
    }

    /**
     * Makes the MeetingNewsImpl singleton the holder's notification listener, its unread-count
     * listener and one of its added listeners, then turns the two conference preferences off.
     */
    private void initConfMeeting() {
        MeetingListenerHolder.getInstance().onMeetingNotificationListener = MeetingNewsImpl.getInstance();
        MeetingListenerHolder.getInstance().addListener(MeetingNewsImpl.getInstance());
        MeetingListenerHolder.getInstance().onUpdateMeetingNewsUnReadCountListener = MeetingNewsImpl.getInstance();

        AppMgr.setPreference(
                ECPreferenceSettings.SETTINGS_CONF_SSRC,
                false
        );
        AppMgr.setPreference(
                ECPreferenceSettings.SETTINGS_CONF_REPORT,
                false
        );
    }

    /**
     * Fills a ConferenceConfig builder with ConfImpl as most of its listeners and
     * ConferenceShareHelper as the share listener. It adds a ConfSetting made from defaults, then
     * hands the built config to ConferenceManager.
     */
    private void initConfPlugin() {
        ConferenceConfig.Builder builder = new ConferenceConfig.Builder(getApplication());
        builder.setOnConferBindViewListener(ConfImpl.getInstance());
        builder.setOnGetMemberListener(ConfImpl.getInstance());
        builder.setOnNetWorkRequestInfoListener(ConfImpl.getInstance());
        builder.setOnConfShareListener(ConferenceShareHelper.getInstance());
        builder.setOnConfInviteListener(ConfImpl.getInstance());
        builder.setOnReceiveConfNotifyListener(ConfImpl.getInstance());
        builder.setOnCallingListener(ConfImpl.getInstance());
        ConfSetting.Builder builder1 = new ConfSetting.Builder();
        builder1.initDefaults();
        builder1.enableDefaults();
        builder1.applyDefaults();
        // Default settings are built through the three default steps in this order before the
        // build call, and the built result is attached to the conference builder.
        builder.setNumSetting(builder1.build());
        builder.setOnLandscapeOrPortraitListener(ConfImpl.getInstance());
        // Only the built config reaches setupListeners, so any listener added to the builder after
        // this line would not be passed on.
        ConferenceConfig config = builder.build();
        ConferenceManager manager = ConferenceManager.getInstance();
        manager.setupListeners(config);

    }

    private void initCrashRxjava() {
        // Installs RxJava's global error handler, which receives errors that cannot be delivered
        // to a subscriber; here they are only printed.
        RxJavaPlugins.setErrorHandler(new ValueConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable != null) throwable.printStackTrace();
            }
        });
    }

    private void initFlymePush() {
        PushManager.register(getApplicationContext(), "YOUR_FLYME_APP_ID", "YOUR_FLYME_APP_KEY");
    }

    private void initLanguage() {


    }

    private void initXiaoMiPush(String xmAppId, String xmAppKey) {
        com.xiaomi.mipush.sdk.a.o(this, xmAppId, xmAppKey);
        // The installed logger sends both log overloads to Logger6 at verbose level under this
        // class's TAG; setTag ignores its argument.
        CollectionUtils2.setLogger(this, new Logger4() {

            /**
             * 设置标识符
             */
            public void setTag(String tag) {

            }

            @Override
            public void log(String s, Throwable throwable) {
                Logger6.logVerboseThrowable(TAG, s, throwable);

            }

            @Override
            public void log(String s) {
                Logger6.logVerboseTagged(TAG, s);
            }
        });
    }

    /**
     * Detects the first run on version code 27 after a different stored version and, when found,
     * stores the new code and logs out to the launcher screen.
     */
    private boolean isNewVersion() {
        SharedPreferences preferences = AppMgr.getSharedPreferences();
        // Without preferences there is nothing to compare, so no upgrade is detected.
        if (preferences == null) {
            return false;
        }
        ECPreferenceSettings oldVersion = ECPreferenceSettings.APP_OLD_VERSION;
        int oldV = preferences.getInt(oldVersion.getId(), (Integer) oldVersion.getDefaultValue());
        // Example: stored 26 and current 27 gives true; stored 27 gives false whatever the current
        // code; stored 26 and current 28 gives false.
        boolean isNew = (oldV != 27)
                && (
                AppContextHolder.getVersionCode() == 27
        );
        Logger6.logInfoTagged(TAG, " oldVersion = " + oldV + "   isNewVersion = " + isNew + "   " + AppContextHolder.getVersionCode());
        if (isNew) {
            // 版本升级后注销并重新进入启动页
            preferences.edit().putInt(oldVersion.getId(), AppContextHolder.getVersionCode()).commit();
            // Logs out without notifying; the callback cancels notifications, clears
            // DoubleTapFilter, marks registration inactive and restarts at LauncherUI.
            ECDevice.logout(ECDevice.NotifyMode.NOT_NOTIFY, new ECDevice.OnLogoutListener() {
                @Override
                public void onLogout() {
                    NotificationHelper4.cancelAllNotifications();
                    DoubleTapFilter.clearAll();
                    AppMgr.setPreference(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, false);
                    Intent intent = new Intent();
                    // The launcher is named by a class-name string. CLEAR_TOP removes activities
                    // above an existing LauncherUI, and NEW_TASK lets a non-Activity context start
                    // it.
                    intent.setClassName(AppContextHolder.getContext(), "com.yuntongxun.rongxin.lite.ui.LauncherUI");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContextHolder.getContext().startActivity(intent);
                }
            });
            return false;
        }
        return isNew;
    }

    @Override
    public void onConnectFailed() {
        Logger6.logVerboseTagged(TAG, "Yuntongxun AndroidSdk connect faild!");
    }

    @Override
    public void onConnectSuccess() {
        // Stays null when preferences are missing; in that case nothing is reported and the log
        // line shows a null token.
        String token = null;
        SharedPreferences preferences = AppMgr.getSharedPreferences();
        if (preferences != null) {
            // The token saved under "pushToken" is reported to the SDK as the Huawei token, and ""
            // is sent when none was saved.
            token = preferences.getString("pushToken", "");
            ECDevice.reportHuaWeiToken(token);
        }

        SharedHelpers.logConcat(
                "Yuntongxun AndroidSdk connect success,token:", token, TAG
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onHandleWork.
        IMChattingHelper.getInstance().unregisterReceiver(getApplication());
    }

    @Override
    public void onHandleWork(Intent intent) {
        // Null intents and intents with another action are ignored, so only start can trigger this
        // work.
        if (intent == null || !ACTION_INIT.equals(intent.getAction())) {
            return;
        }
        Logger6.logErrorTagged(TAG, "RongXinAPP start1---------------------------");
        DaoHelper messageManager = RXMessageManager.getInstance();
        // The status fix-up is skipped when the message DAO is not ready.
        if (messageManager.getDao2() != null) {
            // Messages still in SENDING from an earlier process can never finish, so they become
            // FAILED. The match uses MessageStatus ordinals, so the State column must store
            // ordinals and reordering that enum would change which rows match.
            String str = "UPDATE RXMESSAGE"
                    + " SET " + RXMessageDao.Properties.State.columnName + " = " + ECMessage.MessageStatus.FAILED.ordinal()
                    + " WHERE " + RXMessageDao.Properties.State.columnName + " = " + ECMessage.MessageStatus.SENDING.ordinal();
            // 将数据库中发送中的消息置为发送失败
            DatabaseHolder db = (DatabaseHolder) messageManager.getDao2().getDatabase();
            db.execSQL(str);
            // The same SENDING-to-FAILED rewrite for the conversation list's send status, so
            // conversation rows agree with their messages.
            String str1 = "UPDATE RXCONVERSATION"
                    + " SET " + RXConversationDao.Properties.SendStatus.columnName + " = " + ECMessage.MessageStatus.FAILED.ordinal()
                    + " WHERE " + RXConversationDao.Properties.SendStatus.columnName + " = " + ECMessage.MessageStatus.SENDING.ordinal();
            // 将会话中发送中的状态置为发送失败
            DatabaseHolder db1 = (DatabaseHolder) messageManager.getDao2().getDatabase();
            db1.execSQL(str1);
        }
        InviteUserManager.getClientInfo(false);
        // Connects each plugin manager to its app-side singleton callback; this has to run before
        // those plugins raise events.
        GroupQRUI.setOnGroupShareCodeListener(ChattingImpl.getInstance());
        QRCodeScanner.getInstance().setOnGroupQRListener(ChattingImpl.getInstance());
        // 拍摄
        PictureCallbackHolder.getInstance().setCallBack(PictureImpl.getInstance());
        AttendanceLocator.getInstance().setAttendance(AttendanceImpl.getInstance());
        RedPacketManager.getInstance().setOnIMRedPacketListener(RedPacketImpl.getInstance());
        RedPacketUtil.getInstance().setListener(RedPacketImpl.getInstance());
        ImHelpManager.getInstance().setImHelpListener(IMHelpImpl.getInstance());
        // The link-share config carries LinkShareImpl as its listener and is passed on through
        // sendShare.
        LinkShareManager.Config.Builder builder = new LinkShareManager.Config.Builder(getApplication());
        builder.setShareListener(LinkShareImpl.getInstance());
        LinkShareManager.sendShare(builder.build());
        ApplicationInitHelper.getInstance().init(getApplication());
        ShareHelper.getInstance().setWxShare(WXShareImpl.getInstance());
        // Registers with WeChat using AppConfig.WX_APP_ID after WXShareImpl has been set as the
        // share handler.
        ShareHelper.registerWx(getApplication(), AppConfig.WX_APP_ID);
        LinkShareManager2.getInstance().setLinkShareResultListener(LinkImpl.getInstance());

        // Called only to create the ringtone player singleton now.
        RingtonePlayer.getInstance();
        // Unregistered in onDestroy.
        IMChattingHelper.getInstance().registerReceiver(getApplication());
        // 设置崩溃日志捕捉
        initBugly();
        // From here on, SDK connect results reach onConnectSuccess and onConnectFailed on this
        // object.
        SDKCoreHelper.setConnectStateListener(this);
        handlerRestartApp();
        final StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());
        builder1.detectFileUriExposure();

        // 配置ARouter；
        initARouter();
        initLanguage();
        initCrashRxjava();

        // 指定版本开启HTTPS
        if (AppConfig.isHttpsDefault()
                || AppConfig.FLAVOR.contains("RongXinHuaRun")) {
            AppMgr.setPreference(
                    ECPreferenceSettings.SETTINGS_ISOPENHTTPS,
                    true
            );
        }
        OkHttpClient okHttpClient = UnsafeHttpClientFactory.createUnsafeClient();
        // Replaces Glide's GlideUrl-to-InputStream loader, so image downloads go through this
        // OkHttpClient.
        com.bumptech.glide.Glide.get(this).getRegistry().replace(com.bumptech.glide.load.model.GlideUrl.class, java.io.InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
        Logger6.logErrorTagged(TAG, "RongXinAPP start2---------------------------");
    }
}
