/*
 * Hosts the conference tab. On activity creation it inflates its layout, hides the toolbar's tab
 * strip and fills a pager, which cannot be swiped, with a started-meetings list and a history
 * list, giving the tab layout their titles. A locally registered receiver updates the audio route
 * on headset plug events. handleReceiver, the base class hook, dismisses the dialog and asks for a
 * conference-list refresh once the SDK reports a connection with code 200. Kick-off and full-exit
 * flags in shared preferences lead to a blocking dialog or a process kill. registState records
 * whether the receiver is registered, so onDestroy unregisters it at most once.
 */
package com.yuntongxun.rongxin.lite.rsconf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.rongxin.lite.PersonalActivity;
import com.yuntongxun.rongxin.lite.R;

import java.io.InvalidClassException;
import java.util.ArrayList;

import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.BaseFragment5;
import app.core.BasePresenter;
import app.core.ConferenceManager;
import app.core.ConferenceUtils;
import app.core.ConfHistoryListFragment;
import app.core.ConferenceListFragment;
import app.core.InviteUserManager;
import app.core.Logger6;
import app.core.MiscUtils;
import app.core.PreferenceHelper;
import app.core.StringUtils2;

public class RSConferenceFragment extends BaseFragment5 {

    /**
     * Inflated in initLauncherUI with a null parent, so that call does not attach it to any
     * container.
     */
    public View mLauncherView;

    private static final String TAG = "LauncherUI";

    private SlidingTabLayout tabLayout;

    private Toolbar mToolbar;

    private CCPCustomViewPager mCustomViewPager;

    /**
     * Set to true whenever onPageScrolled reports a non-zero offset, and cleared only when the
     * scroll state returns to idle, so it stays true for the whole drag or settle.
     */
    private boolean mScrolling = false;
    private TextView mSet;

    /**
     * Registered in registerHeadsetPlugReceiver with a filter holding only the headset-plug
     * action; its SDK-connect handling matches handleReceiver.
     */
    private BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null or empty action returns here, before the equals calls below would throw on
            // null.
            if (StringUtils2.isEmpty(intent.getAction())
                    || TextUtils.isEmpty(intent.getAction())) {
                return;
            }

            if ("com.yuntongxun.Intent_Action_SDK_CONNECT".equals(intent.getAction())) {

                // Missing extras default to -1. For example, error 200 with the SDK connected
                // dismisses the dialog and refreshes the list, error 404 only dismisses in the
                // else branch, and a missing extra does neither because hasExtra is false.
                int error = intent.getIntExtra("error", -1);
                if (SDKCoreHelper.isConnected() && error == 200) {
                    dismissDialog();
                    // 登陆成功,刷新会议列表
                    AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_list");
                }
                if (intent.hasExtra("error")) {
                    if (100 == error) {

                    } else if (200 == error) {

                    } else {
                        dismissDialog();
                    }
                }
            } else if (!"com.yuntongxun.RongXin_logout".equals(intent.getAction())
                    && intent.getAction().equals("com.yuntongxun.RongXin_logout")) {
                ConferenceService.getInstance().destroyConference();
            }

            // The audio route is updated only when the broadcast carries the "state" extra.
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                if (intent.hasExtra("state")) {
                    ConferenceUtils.updateAudioRouteByDevice();
                }
            }
        }
    };

    /**
     * Returns true when a flag was acted on. Full exit is checked before kick-off, so if both
     * flags are set only the exit runs.
     */
    private boolean checkAppExit() {
        SharedPreferences preferences = AppMgr.getPreferences();
        if (preferences == null) {
            return false;
        }

        if (preferences.getBoolean(ECPreferenceSettings.SETTINGS_FULLY_EXIT.getId(), false)) {
            try {
                // The flag is cleared before the process is killed, so the next launch does not
                // exit again at once. If the write throws InvalidClassException, the trace is
                // printed, the kill is skipped and true is still returned.
                PreferenceHelper.putSetting(ECPreferenceSettings.SETTINGS_FULLY_EXIT, false);
                if (ECDevice.isInitialized()) {
                    // 退出SDK
                    ECDevice.unInitial();
                }
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            } catch (InvalidClassException e) {
                e.printStackTrace();
            }
            return true;
        } else if (preferences.getBoolean(ECPreferenceSettings.SETTINGS_KICKOFF.getId(), false)) {
            Logger6.logDebugTagged(TAG, "check app kick true ");
            // Clears the registration-active and kick-off flags before releasing the conference
            // plugin and showing the dialog.
            AppMgr.setSetting(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, false);
            AppMgr.setSetting(ECPreferenceSettings.SETTINGS_KICKOFF, false);
            Logger6.logVerboseTagged(TAG, "kick :" + preferences.getBoolean(ECPreferenceSettings.SETTINGS_KICKOFF.getId(), false));
            ConferenceManager.getInstance().releasePluginConf(getActivity());
            showAppKickOffDialog();
            return true;
        }

        return false;
    }

    /**
     * After the first call, isFirstUse returns false because the flag has been written as false.
     */
    private void checkFirstUse() {
        if (isFirstUse()) {
            AppMgr.setSetting(ECPreferenceSettings.SETTINGS_FIRST_USE, false);
        }
    }


    private RXAlertDialog mAppKickDialog;

    /**
     * Holds the index of the last page selected in the pager.
     */
    private int currentConfPosition;

    /**
     * 账号在其他设备登录时弹出提示框
     */
    private void showAppKickOffDialog() {
        // Ensures only one kick-off dialog exists. onDismiss resets it to null, so a later
        // kick-off can show a new one.
        if (mAppKickDialog == null) {
            SharedPreferences preferences = AppMgr.getPreferences();
            if (preferences == null) {
                return;
            }

            AppMgr.setSetting(ECPreferenceSettings.SETTINGS_KICKOFF, false);

            // Uses the stored kick-off text, or app_kickoff_msg when none is saved.
            String msg = preferences.getString(ECPreferenceSettings.SETTINGS_KICKOFF_TEXT.getId(),
                    getString(R.string.app_kickoff_msg));

            RXAlertDialog.Builder builder = new RXAlertDialog.Builder(getActivity());
            builder.setTitle2(getString(R.string.yhc_conf_Remote_login));
            builder.setMessage(msg);
            // With cancel and outside-touch dismissal both disabled, only the OK button closes the
            // dialog, and closing it triggers the onDismiss below.
            builder.setCancelable2(false);
            builder.setPositiveButtonRes(com.yuntongxun.plugin.common.R.string.app_ok, null);
            builder.setOnDismissListener2(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    Logger6.logVerboseTagged(TAG, " kickoff dialog onDismiss");
                    // Clears the reference and the current account before restartAPP runs.
                    mAppKickDialog = null;
                    AppMgr.setCurrentAccount(null);
                    /**用户在其他设备上登录，初始化账号信息*/
                    restartAPP();
                }
            });
            mAppKickDialog = builder.create();
            mAppKickDialog.setCanceledOnTouchOutside(false);
            mAppKickDialog.show();
        }
    }

    /**
     * 1 while headsetPlugReceiver is registered, 0 otherwise.
     */
    private int registState;

    private void registerHeadsetPlugReceiver() {
        IntentFilter headsetPlugFilter = new IntentFilter();
        registState = 1;
        headsetPlugFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        AppContextHolder.registerLocalReceiver(headsetPlugReceiver, headsetPlugFilter);
    }


    private void initLauncherUI() {

        // Must come before initToolBar and the lookups below, which look for their views in this
        // layout.
        mLauncherView = getLayoutInflater().inflate(R.layout.new_main_tab_conf, null);
        initToolBar();

        mSet = (TextView) findViewById(R.id.yhc_set);
        mCustomViewPager = (CCPCustomViewPager) findViewById(R.id.viewpager);
        // With sliding off, pages change only through the tab layout or setCurrentItem.
        mCustomViewPager.setSlideEnabled(false);
        // Needs tabLayout, mToolbar and mCustomViewPager set, so it must follow initToolBar and
        // the pager lookup; otherwise it returns without building the pages.
        addConfViewpager();

        mCustomViewPager.setCurrentItem(0);

        registerHeadsetPlugReceiver();
        // Tag "1" hides the settings entry even when "25" is also present; the entry shows only
        // for "25" without "1".
        if(InviteUserManager.hasAuthtag("1")){
            mSet.setVisibility(View.GONE);
        }else if(InviteUserManager.hasAuthtag("25")) {
            mSet.setVisibility(View.VISIBLE);
        }else {
            mSet.setVisibility(View.GONE);
        }
        mSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),PersonalActivity.class));
            }
        });
    }

    private void initToolBar() {
        mToolbar = (Toolbar) findViewById(R.id.view_toolbar);

        // The tab layout is looked up only once; later calls reuse the reference but still hide
        // it.
        if (tabLayout == null) {
            tabLayout = (SlidingTabLayout) mToolbar.findViewById(R.id.tab_layout);
        }

        tabLayout.setVisibility(View.GONE);
    }


    private boolean isFirstUse() {
        SharedPreferences preferences = AppMgr.getPreferences();
        if (preferences == null) {
            return false;
        }

        // The default comes from the setting itself; the cast throws ClassCastException if that
        // default is not a Boolean.
        return preferences.getBoolean(ECPreferenceSettings.SETTINGS_FIRST_USE.getId(), (Boolean) ECPreferenceSettings.SETTINGS_FIRST_USE.getDefaultValue());
    }

    public void addConfViewpager() {
        if (tabLayout == null || mCustomViewPager == null || mToolbar == null) {
            return;
        }
        // List order fixes page order: index 0 is started meetings and index 1 is history,
        // matching the titles array below.
        final ArrayList<Fragment> fragments = new ArrayList<>();

        ConferenceListFragment consultFragment = new ConferenceListFragment();
        ConfHistoryListFragment confHistoryListFragment = new ConfHistoryListFragment();
        fragments.add(consultFragment);
        fragments.add(confHistoryListFragment);

        // Uses the child fragment manager, so the two list fragments are managed within this
        // fragment.
        ConfListPagerAdapter adapter = new ConfListPagerAdapter(getChildFragmentManager(), fragments);
        mCustomViewPager.setAdapter(adapter);
        mCustomViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                MiscUtils.logScrollInfo(positionOffsetPixels, TAG, new StringBuilder("onPageScrolled  position is ").append(position)
                        .append(" positionOffset is ").append(positionOffset).append(" positionOffsetPixels is "));
                if (positionOffset != 0) {
                    mScrolling = true;
                }
            }

            @Override
            public void onPageSelected(int position) {

                currentConfPosition = position;
                // Page 0 gets white settings text; every other page gets black.
                if (position == 0) {
                    mSet.setTextColor(0xffffffff);
                } else {
                    mSet.setTextColor(0xff000000);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                MiscUtils.logScrollState(state, "onPageScrollStateChanged state is ", TAG);
                // Only the idle state is handled, and it ends the scrolling flag set in
                // onPageScrolled.
                switch (state) {
                    case CCPCustomViewPager.SCROLL_STATE_IDLE:
                        mScrolling = false;
                        break;
                }
            }
        });

        String[] strings = new String[] {
                getString(R.string.yhc_conf_started_meeting),
                getString(R.string.yhc_conf_historical_meeting)

        };
        // The two titles must line up with the adapter's two pages in the same order.
        tabLayout.setViewPager(mCustomViewPager, strings);

    }
    @Override
    public void handleReceiver(Context context, Intent intent) {
        // The base handling runs before the null or empty action guard.
        super.handleReceiver(context, intent);
            if (intent == null
                    || TextUtils.isEmpty(intent.getAction())) {
                return;
            }

            if ("com.yuntongxun.Intent_Action_SDK_CONNECT".equals(intent.getAction())) {

                int error = intent.getIntExtra("error", -1);
                if (SDKCoreHelper.isConnected() && error == 200) {
                    dismissDialog();
                    // 登陆成功,刷新会议列表
                    AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_list");
                }
                if (intent.hasExtra("error")) {
                    if (100 == error) {

                    } else if (200 == error) {

                    } else {
                        dismissDialog();
                    }
                }
            } else if ("com.yuntongxun.RongXin_logout".equals(intent.getAction())) {
                ConferenceService.getInstance().destroyConference();
            }
    }
    @Override
    public boolean isEnableSwipe() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initLauncherUI();
        // Subscribes the base class to the three actions; handleReceiver acts only on the
        // SDK-connect and logout actions.
        registerReceiver(new String[]{"com.egfbank.imhengxin_action_firstuser", "com.yuntongxun.Intent_Action_SDK_CONNECT", "com.yuntongxun.RongXin_logout"});
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_main_tab_conf;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();


        // Replaces the shared icon bitmap on every resume. The cast needs the launcher mipmap to
        // load as a BitmapDrawable, or it throws ClassCastException.
        AppConfig.appIconBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ytx_theme_icon_launcher)).getBitmap();
    }

    @Override
    public void onTabFragmentClick() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting to 0 makes a repeated onDestroy skip the second unregister.
        if (registState == 1) {
            registState = 0;
            AppContextHolder.unregisterLocalReceiver(headsetPlugReceiver);
        }

        // Drops the pager and dialog references so they are not kept after the fragment is
        // destroyed.
        mCustomViewPager = null;

        mAppKickDialog = null;
    }

    @Override
    public void onReleaseTabUI() {

    }


    /**
     * Called after the kick-off dialog is dismissed and the account is cleared, with
     * FLAG_ACTIVITY_CLEAR_TOP on the intent.
     */
    public void restartAPP(){
        Intent mStartActivity = getActivity().getPackageManager().getLaunchIntentForPackage(getActivity().getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mStartActivity);
    }
}
