/*
 * Shows a portrait screen with two swipeable pages, a current-conference list and a
 * conference-history list, plus toolbar buttons that open a VoIP member picker and a settings
 * screen. onCreate builds the whole UI through initLauncherUI, which inflates the layout, wires
 * the toolbar, fills the pager and registers a local headset-plug receiver. registState records
 * that registration so onDestroy undoes it exactly once. SDK connect broadcasts dismiss the
 * progress dialog and trigger a conference-list refresh. A kick-off event releases conference
 * resources and shows a dialog; dismissing it clears the user and relaunches this activity.
 */
package com.yuntongxun.rongxin.lite.rsconf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.common.view.CCPCustomViewPager;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.rongxin.lite.R;

import java.io.InvalidClassException;
import java.util.ArrayList;

import app.core.AppContextHolder;
import app.core.ConferenceListFragment;
import app.core.ConferenceManager;
import app.core.ConferenceUtils;
import app.core.ConfHistoryListFragment;
import app.core.Logger6;
import app.core.PreferenceHelper;
import app.core.StatusBarUtils;
import app.core.StringUtils2;

public class RSConferenceActivity extends AbsRongXinActivity {
    /**
     * Log tag used by most logging here; checkAppExit repeats the same literal directly.
     */
    private static final String TAG = "LauncherUI";
    /**
     * Non-null while the kick-off dialog exists; showAppKickOffDialog returns early on it so only
     * one dialog is ever stacked, and the dismiss listener resets it.
     */
    private RXAlertDialog mAppKickDialog;
    /**
     * True once the pager reports a non-zero offset mid-swipe, false again when the scroll state
     * returns to idle.
     */
    private boolean mScrolling;
    private SlidingTabLayout tabLayout;
    private Toolbar mToolbar;
    public View mLauncherView;
    private CCPCustomViewPager mCustomViewPager;
    private RSConferenceActivity mLauncherUI;
    /**
     * 1 after the headset receiver is registered, 0 otherwise; onDestroy unregisters only on 1 and
     * then resets it.
     */
    private int registState;

    /**
     * Set by initLauncherUI; the idle handler checks it so the layout is not inflated a second
     * time.
     */
    private boolean mTabViewInit = false;
    /**
     * Index of the selected pager page: 0 for the started-meeting list, 1 for the history list,
     * matching the fragment order in addConfViewpager.
     */
    private int currentConfPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏

        // Builds the UI synchronously, so mTabViewInit is already true before the main looper can
        // go idle.
        initLauncherUI();


    }
    /**
     * Runs on the first main-looper idle; builds the UI only if it isn't built yet, then drops its
     * own reference, and returning false removes it from the queue after that single run.
     */
    private MessageQueue.IdleHandler mQueueIdleHandler = new MessageQueue.IdleHandler() {
        @Override
        public boolean queueIdle() {
            Logger6.logDebugTagged(TAG," quereIdle ");
            if(!mTabViewInit){
                initLauncherUI();
            }
            mQueueIdleHandler = null;
            return false;
        }
    };
    /**
     * 检测应用是否退出
     */
    private boolean checkAppExit() {
        // Returns false when preferences are unavailable or neither flag is set; the fully-exit
        // flag is checked before the kick-off flag and wins if both are set.
        SharedPreferences preferencesProvider = AppMgr.getPreferences();
        if (preferencesProvider != null) {
            if (preferencesProvider.getBoolean(ECPreferenceSettings.SETTINGS_FULLY_EXIT.getId(), false)) {
                try {
                    // The flag is cleared before the process is killed, so a later launch does not
                    // read it as still set.
                    PreferenceHelper.putSetting(ECPreferenceSettings.SETTINGS_FULLY_EXIT, false);
                    if (ECDevice.isInitialized()) {
                        ECDevice.unInitial();
                    }
                    finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                } catch (InvalidClassException e) {
                    e.printStackTrace();
                }
                return true;
            } else if (preferencesProvider.getBoolean(ECPreferenceSettings.SETTINGS_KICKOFF.getId(), false)) {
                Logger6.logDebugTagged("LauncherUI", "check app kick true ");

                // Marks the registration inactive and clears the kick-off flag before the dialog
                // appears, so this branch runs once per kick-off.
                AppMgr.updateSetting(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, false);
                AppMgr.updateSetting(ECPreferenceSettings.SETTINGS_KICKOFF, false);
                Logger6.logVerboseTagged("LauncherUI", "kick :" + preferencesProvider.getBoolean(ECPreferenceSettings.SETTINGS_KICKOFF.getId(), false));

                ConferenceManager.getInstance().releasePluginConf(this);
                showAppKickOffDialog();
                return true;
            }
        }
        return false;
    }

    /**
     * 检查是否为第一次使用
     */
    private void checkFirstUse() {
        // Flips the first-use flag to false, so isFirstUse reports true only until this has run
        // once.
        if (isFirstUse()) {
            AppMgr.updateSetting(ECPreferenceSettings.SETTINGS_FIRST_USE, false);
        }
    }

    /**
     * 程序启动是否为第一次运行
     */
    private boolean isFirstUse() {
        SharedPreferences preferencesProvider = AppMgr.getPreferences();
        if (preferencesProvider != null) {
            // The setting's own default decides the answer for a fresh install; without
            // preferences the result is false.
            if (preferencesProvider.getBoolean(ECPreferenceSettings.SETTINGS_FIRST_USE.getId(),
                    (Boolean) ECPreferenceSettings.SETTINGS_FIRST_USE.getDefaultValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 对应用进行初始化操作
     */
    private void launcherInit() {
        if (!SDKCoreHelper.isConnected()) {
            // This connecting dialog is dismissed later by onHandleReceiver, once an SDK_CONNECT
            // broadcast arrives with code 200 or a failure code.
            showPostingDialog(getString(R.string.yhc_conf_connecting), false);
            SDKCoreHelper.initAuto(getApplication());
        }
        // Registration is marked active only when a user id is present; an empty id leaves the
        // flag unchanged.
        if (!StringUtils2.isEmpty(AppMgr.getUserInfo().getUserId())) {
            AppMgr.updateSetting(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, true);
        }
        // Ends by resetting the fully-exit flag.
        launcherUIOnCreate();
    }

    /**
     * 重置完全退出标识
     */
    private void launcherUIOnCreate() {
        try {
            PreferenceHelper.putSetting(ECPreferenceSettings.SETTINGS_FULLY_EXIT, false);
        } catch (InvalidClassException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化主界面
     */
    private void initLauncherUI() {
        mLauncherView = getLayoutInflater().inflate(R.layout.new_main_tab_conf, null);
        setContentView(mLauncherView);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(com.yuntongxun.plugin.yhc.common.R.color.yhc_action_bar_color));

        // Set right after the content view is in place, before the toolbar and pager are wired.
        mTabViewInit = true;

        initToolBar();

        mCustomViewPager = (CCPCustomViewPager) findViewById(R.id.viewpager);
        // Needs tabLayout, mToolbar and mCustomViewPager all non-null, so initToolBar must run
        // first and the pager must be found before this call.
        addConfViewpager();

        mCustomViewPager.setCurrentItem(0);

        //注册耳机插拔广播
        registerHeadsetPlugReceiver();
    }

    private void initToolBar() {
        mToolbar = (Toolbar) findViewById(R.id.view_toolbar);
        // The tab layout is looked up only once; later calls reuse the cached view.
        if (tabLayout == null) {
            tabLayout = (SlidingTabLayout) mToolbar.findViewById(R.id.tab_layout);
        }
        tabLayout.setVisibility(View.VISIBLE);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbar.setTitle("");
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            // Opens the VoIP member picker; the left setting button below opens the conference
            // settings screen.
            mToolbar.findViewById(R.id.yhc_voip_call).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RSConferenceActivity.this.startActivity(new Intent(RSConferenceActivity.this, VoipCallMemberActivity.class));
                }
            });

            mToolbar.findViewById(R.id.left_setting).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RSConferenceActivity.this.startActivity(new Intent(RSConferenceActivity.this, SettingConfActivity.class));
                }
            });
        }
    }


    /**
     * {@inheritDoc}
     */

    @Override
    public String[] getReceiverAction() {
        // The base class delivers broadcasts for these three actions to onHandleReceiver.
        return new String[]{"com.yuntongxun.Intent_Action_SDK_CONNECT", "com.yuntongxun.RongXin_logout", "com.egfbank.imhengxin_action_firstuser"};
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onHandleReceiver(Context context, Intent intent) {
        super.onHandleReceiver(context, intent);
        // Broadcasts without an action are ignored.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        if ("com.yuntongxun.Intent_Action_SDK_CONNECT".equals(intent.getAction())) {
            // -1 marks a missing code. Example: connected with 200 dismisses the dialog, requests
            // a list refresh, then returns at the 100/200 check; 100 changes nothing; any other
            // present code, such as 500, only dismisses the dialog; with no extra the method
            // returns after the first check.
            int error = intent.getIntExtra("error", -1);
            if (SDKCoreHelper.isConnected() && error == 200) {
                dismissDialog();
                AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_list");
            }
            if (!intent.hasExtra("error")) {
                return;
            }

            if (100 == error || 200 == error) {
                return;
            }
            dismissDialog();
        } else if ("com.yuntongxun.RongXin_logout".equals(intent.getAction())) {
            ConferenceService.getInstance().onLogout();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean isEnableSwipe() {
        return false; //设置不能继续右滑关闭当前界面
    }


    @Override
    public boolean onDoubleTapEnable() {
        return false;
    }

    @Override
    public void handleKickOffAction(Intent intent) {
        // No dialog is shown on an activity that is already finishing.
        if (isFinishing()) {
            return;
        }
        ConferenceManager.getInstance().releasePluginConf(this);
        showAppKickOffDialog();
    }

    /**
     * 创建Fragment
     */
    public void addConfViewpager() {
        // Returns silently if any view is missing, leaving the pager without an adapter.
        if (tabLayout == null ) {
            return;
        }
        if ( mCustomViewPager == null) {
            return;
        }
        if (mToolbar == null) {
            return;
        }
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        // Fragment order fixes page indexes: 0 is the started-meeting list and 1 is history,
        // matching arrayTitle below.
        fragmentArrayList.add(new ConferenceListFragment());
        fragmentArrayList.add(new ConfHistoryListFragment());
        ConfListPagerAdapter listPagerAdapter = new ConfListPagerAdapter(getSupportFragmentManager(), fragmentArrayList);
        mCustomViewPager.setAdapter(listPagerAdapter);

        mCustomViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Logger6.logVerboseTagged(TAG,
                        new StringBuilder("onPageScrolled  position is ").append(position).append(" positionOffset is ")
                                .append(positionOffset).append(" positionOffsetPixels is ").append(positionOffsetPixels).toString());
                // Any non-zero offset means a swipe is under way.
                if (positionOffset != 0) {
                    mScrolling = true;
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentConfPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Logger6.logVerboseTagged(TAG, "onPageScrollStateChanged state is " + state);
                switch (state) {
                    // 0 is ViewPager.SCROLL_STATE_IDLE, the moment a swipe has settled.
                    case 0:
                        mScrolling = false;
                        break;
                }
            }
        });

        String[] arrayTitle = {
                getString(R.string.yhc_conf_started_meeting),
                getString(R.string.yhc_conf_historical_meeting)};
        // The title count must match the adapter's two fragments for the tabs to line up.
        tabLayout.setViewPager(mCustomViewPager, arrayTitle);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger6.logInfoTagged(TAG, "onResume end");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered and resets to 0, so a repeated destroy does not
        // unregister twice.
        if (registState == 1) {
            registState = 0;
            AppContextHolder.unregisterLocalReceiver(headsetPlugReceiver);
        }
        // Drops view and dialog references held by the destroyed activity.
        mCustomViewPager = null;
        mAppKickDialog = null;
        mLauncherUI = null;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    private void showAppKickOffDialog() {
        // Only one kick-off dialog at a time.
        if (mAppKickDialog != null) {
            return;
        }
        SharedPreferences preferencesProvider = AppMgr.getPreferences();
        if (preferencesProvider == null) {
            return;
        }
        // Clears the kick-off flag so checkAppExit does not raise the dialog again.
        AppMgr.updateSetting(ECPreferenceSettings.SETTINGS_KICKOFF, false);
        // Uses the stored kick-off text, falling back to the built-in message when none was saved.
        String message = preferencesProvider.getString(ECPreferenceSettings.SETTINGS_KICKOFF_TEXT.getId(), getString(R.string.app_kickoff_msg));
        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(this);
        builder.setTitle2(getString(R.string.yhc_conf_Remote_login));
        builder.setMessage(message);
        builder.setCancelable2(false);
        builder.setPositiveButtonRes(com.yuntongxun.plugin.common.R.string.app_ok, null);

        builder.setOnDismissListener2(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Logger6.logVerboseTagged(TAG, " kickoff dialog onDismiss");
                mAppKickDialog = null;
                AppMgr.setUserInfo(null);
                restartAPP();
            }
        });
        mAppKickDialog = builder.create();
        // Outside touches do not close the dialog, which together with the non-cancelable setting
        // leaves the button as the intended way out.
        mAppKickDialog.setCanceledOnTouchOutside(false);
        mAppKickDialog.show();
    }

    public void restartAPP() {
        // FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing instance of this
        // activity.
        Intent intent = new Intent(RSConferenceActivity.this, RSConferenceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    private BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!StringUtils2.isEmpty(action)) {
                switch (action) {
                    case Intent.ACTION_HEADSET_PLUG:
                        /*判断是否插有耳机*/
                        if (intent.hasExtra("state")) {
                            ConferenceUtils.updateAudioRouteByDevice();
                        }
                        break;
                }
            }
        }
    };
    /**
     * 注册耳机插拔事件广播
     */
    private void registerHeadsetPlugReceiver(){
        IntentFilter headSetFilter = new IntentFilter();
        // Marked before registering so onDestroy knows to unregister.
        registState = 1;
        headSetFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        AppContextHolder.registerLocalReceiver(headsetPlugReceiver, headSetFilter);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ConferenceManager.getInstance();
        return super.dispatchTouchEvent(ev);
    }
}
