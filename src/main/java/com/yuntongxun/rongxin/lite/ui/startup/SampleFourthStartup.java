/*
 * Fourth startup step. It registers meeting listeners and preferences, builds and initializes the
 * conference plugin, starts InitJobService, then configures and initializes the X5 web kernel.
 * create runs off the main thread and the main thread does not wait for it. getProcessName and
 * initBugly support crash reporting that uploads only from the main process.
 */
package com.yuntongxun.rongxin.lite.ui.startup;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.rousetime.android_startup.AndroidStartup;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.rongxin.lite.crashutil.CrashHandler;
import com.yuntongxun.rongxin.lite.impl.ConfImpl;
import com.yuntongxun.rongxin.lite.impl.MeetingNewsImpl;
import com.yuntongxun.rongxin.lite.service.InitJobService;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

import app.core.AppConfig;
import app.core.ConferenceConfig;
import app.core.ConferenceManager;
import app.core.ConferenceShareHelper;
import app.core.ConfSetting;
import app.core.FileOpenHelper;
import app.core.Logger6;
import app.core.MeetingListenerHolder;
import app.core.StringUtils2;
import app.core.X5InitCallback;
import app.core.X5TbsListener;

public class SampleFourthStartup extends AndroidStartup<String> {

    @Override
    public String create(Context context) {
        /**************** 会议需要 ****************/
        initConfMeeting();
        // Meeting listeners and preferences are set just before this call, so they are already in
        // place when the conference plugin is built and initialized.
        initConfPlugin(context);
        InitJobService.start(context);
        /****************x5内核相关****************/
        FileOpenHelper helper = FileOpenHelper.getInstance();
        // The cast requires the Context passed in to be the Application.
        Application application = (Application) context;
        HashMap<String, Object> initParams = new HashMap<>();//优化加载速度
        initParams.put("use_speedy_classloader", true);
        // 沙盒加载方式
        initParams.put("use_dexloader_service", true);
        // The settings are passed to initTbsSettings before initX5Environment, so they are in
        // effect when the kernel is initialized.
        QbSdk.initTbsSettings(initParams);
        //下载内核
        QbSdk.setDownloadWithoutWifi(true);
        // Both the download listener and the init callback share the same FileOpenHelper instance
        // and the application.
        QbSdk.setTbsListener(new X5TbsListener(helper, application));
        //x5初始化结果回调
        QbSdk.initX5Environment(application, new X5InitCallback(helper, application));
        return "SampleFourthStartup";
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // readLine reads up to the first line break. trim then removes leading and trailing
            // characters up to U+0020, which includes NUL padding.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            // An empty name is returned unchanged. Any failure, such as a missing /proc entry,
            // gives null, and the reader is closed in finally either way.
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
     * Registers CrashHandler, then initializes crash reporting with uploads limited to the process
     * whose name equals the package name. A null process name counts as the main process, so
     * uploads stay on when the name cannot be read. The user id is attached as userId_userName
     * only when a user id is present.
     */
    private void initBugly(Context context){
        CrashHandler.getInstance().init(context);
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 初始化Bugly
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // 只在主进程上报
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        Logger6.logDebug("BUGLY_ID--->" + AppConfig.BUGLY_ID);
        // 初始化Bugly
        CrashReport.initCrashReport(context, AppConfig.BUGLY_ID, false, strategy);
        // 设置用户帐号
        if (!StringUtils2.isEmpty(AppMgr.getUserId())) {
            CrashReport.setUserId(AppMgr.getUserId() + "_" + AppMgr.getUserName());
        }
    }
    private void initConfMeeting(){
        //设置会议消息监听
        MeetingListenerHolder.getInstance().onMeetingNotificationListener = MeetingNewsImpl.getInstance();
        MeetingListenerHolder.getInstance().setMeetingNewsListener(MeetingNewsImpl.getInstance());
        MeetingListenerHolder.getInstance().onUpdateMeetingNewsUnReadCountListener = MeetingNewsImpl.getInstance();
        //会议关闭ssrc
        AppMgr.setPreference(ECPreferenceSettings.SETTINGS_CONF_SSRC, false);
        // The report setting is turned off together with the SSRC setting.
        AppMgr.setPreference(ECPreferenceSettings.SETTINGS_CONF_REPORT,false);

    }


    private void initConfPlugin(Context context) {
        // ConfImpl's single instance is registered for every conference role except sharing, which
        // goes to ConferenceShareHelper.
        ConferenceConfig.Builder builder = new ConferenceConfig.Builder(context);
        builder.setOnCallingListener(ConfImpl.getInstance());
        builder.setOnReceiveConfNotifyListener(ConfImpl.getInstance());
        builder.setOnConfInviteListener(ConfImpl.getInstance());
        builder.setOnConfShareListener(ConferenceShareHelper.getInstance());
        builder.setOnLandscapeOrPortraitListener(ConfImpl.getInstance());
        //获取联系人信息
        builder.setOnGetMemberListener(ConfImpl.getInstance());
        //获取员工信息
        builder.setOnConferBindViewListener(ConfImpl.getInstance());

        ConfSetting.Builder confSetting = new ConfSetting.Builder();
        // Audio, video and chat are all enabled in the settings the builder carries.
        confSetting.enableAudio();
        confSetting.enableVideo();
        confSetting.enableChat();
        builder.setNumSetting(confSetting.build());

        //获取会议基本信息
        builder.setOnNetWorkRequestInfoListener(ConfImpl.getInstance());

        // build is called only after every setter above. init then hands the finished config to
        // ConferenceManager.
        ConferenceConfig config = builder.build();
        ConferenceManager.getInstance().setupListeners(config);
    }

    @Override
    public boolean callCreateOnMainThread() {
        return false;
    }

    @Override
    public boolean waitOnMainThread() {
        return false;
    }
}
