/*
 * Runs the audio/video conference screen. initView gathers the launch parameters from the intent
 * bundle and builds the helpers around the top bar, bottom bar and fragment container. It places a
 * NewAVDConfFragment into that container, then either queries the conference or goes straight to
 * initEnterConferenceView, which passes the collected values to ConferenceService.onUICreate. The
 * ConferenceService singleton is shared state: this activity writes screen size and listeners into
 * it and reads the meeting number, name, password and state back from it.
 * onConferenceStatusChanged then completes setup on success or tears the conference down on
 * failure, and the static accessors expose private fields to callers outside the instance.
 */
package com.yuntongxun.plugin.conference.threeTee.view.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.ui.base.ConferenceBaseActivity;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.threeTee.view.helper.ConferenceViewController;
import com.yuntongxun.plugin.conference.threeTee.view.helper.InviteCallViewHelper;
import com.yuntongxun.plugin.conference.view.ui.ConfControlBar;
import com.yuntongxun.plugin.conference.view.ui.TeleInActionTopBar;
import com.yuntongxun.plugin.conference.view.ui.avd_frame.NewParticipantView;

import app.core.ActionResultCallback;
import app.core.AppLog;
import app.core.AudioFocusManager;
import app.core.AvdConfViewController;
import app.core.AvdWindowConfigHelper;
import app.core.BottomDialogBuilder;
import app.core.CloseDelayDialogEvent;
import app.core.CloseNormalMeetingEvent;
import app.core.CompositeHelper;
import app.core.ConfEventCodes;
import app.core.ConferenceConstants2;
import app.core.ConferenceInfoListener;
import app.core.ConferenceManager;
import app.core.ConferenceUtils;
import app.core.ConferenceViewDelegate;
import app.core.FloatSmallMovableWindowHelper;
import app.core.FullScreenAVDConfFragment;
import app.core.NetMeetingMemberHolder;
import app.core.NewAVDConfFragment;
import app.core.StringUtils2;
import app.core.ToastUtil;
import app.core.ViewInitCallback;
import app.core.VolumeController;
import app.core.WbssShareStateListener;
import app.core.MeetingMemberStateListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.core.DensityUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class NewAVDConfActivity extends ConferenceBaseActivity implements WbssShareStateListener, ViewInitCallback, MeetingMemberStateListener {

    private static final String TAG = "类名：NewAVDConfActivity 方法名：";
    private FrameLayout mConfNewAvdRoot;
    private FrameLayout mConfLiveAndRecordBar;
    private FrameLayout mConfAvdFragmentContainer;
    private AvdWindowConfigHelper mAvdWindowConfigHelper;
    private VolumeController mConferenceVolumeHelper;
    private AvdConfViewController mAvdConfViewController;  // 通过这个类可使AVD层的相关功能生效
    private InviteCallViewHelper mInviteCallViewHelper;   // 邀请来电帮助类
    private FloatSmallMovableWindowHelper mFloatSmallMovableWindowHelper;
    /**
     * Read from preferences under SETTINGS_LAYOUTSTATE, falling back to 0 when preferences are
     * null or the key is absent; a conference of type 16 always overrides it to 1.
     */
    private int mLayoutState = 0;
    private boolean mIsUpInvite;
    private String mJoinName;
    private String mConfName;
    private int mOtherJoinState;
    /**
     * Stays -1 when the bundle lacks the key, and -1 is what sends initView to the query branch.
     * With no intent or no bundle at all it keeps the field default 0, so the direct-entry branch
     * runs instead.
     */
    private int mSelfJoinState;
    private int mMaxMembers;
    private int mDuration;
    /**
     * Falls back to 18 when the bundle lacks the key, but stays 0 when there is no bundle, because
     * the getInt default only applies once a bundle exists.
     */
    private int mConfType;
    private String mConfPassword;
    private boolean mIsMinWin;
    private boolean mIsCreate;
    private String mStrTag;
    private TeleInActionTopBar mNewAvdConfTopBar;
    private ConfControlBar mNewAvdConfBottomBar;
    private ConferenceViewDelegate mIConferenceViewDelegate;
    /**
     * Only created in initEnterConferenceView when mIsCreate is true; everywhere else it stays
     * null, which dismissDialog tolerates.
     */
    private Dialog mWaitDialog;
    private NewAVDConfFragment mNewAVDConfFragment;
    private NewParticipantView mMySurface; //显示自己的视频View

    /**
     * Shows a toast and finishes the activity. In this class it is only exposed through
     * getQueryConferenceTimeoutRunnable, so whoever schedules it also decides when the timeout
     * fires.
     */
    private final Runnable queryConferenceTimeoutRunnable = new Runnable() {
        @Override
        public final void run() {
            AppLog.log("类名：NewAVDConfActivity 方法名：弱网下，查询会议超时");
            ToastUtil.showPlain("查询会议超时，即将退出");
            NewAVDConfActivity.this.finish();
        }
    };
    private CountDownTimer mTimer = null;
    private ConferenceViewController mConferenceViewController;

    /**
     * Matches on the "action" string extra rather than Intent.getAction(). Only
     * "showMemberVideoMeetingView" with a non-null member is acted on; every other broadcast is
     * logged and ignored.
     */
    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = null;
            AppLog.log("类名：NewAVDConfActivity 方法名：广播--->");
            action = intent.getStringExtra("action");
            // The emptiness check runs first, so a missing extra never reaches equals and cannot
            // cause a null dereference.
            if (!StringUtils2.isEmpty(action) && action.equals("showMemberVideoMeetingView")) {
                // 展示该成员的视频会议界面
                NetMeetingMember netMeetingMember = intent.getParcelableExtra("netMeetingMember");
                if (null != netMeetingMember) {
                    FragmentManager fm = getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction ft = CompositeHelper.beginFragmentTransaction(fm, fm);
                    Bundle args = new Bundle();
                    // The member is stored under the same "netMeetingMember" key it was read from,
                    // so FullScreenAVDConfFragment receives it unchanged.
                    args.putParcelable("netMeetingMember", netMeetingMember);
                    FullScreenAVDConfFragment fragment = FullScreenAVDConfFragment.newInstance(args);
                    // Targets conf_avd_fragment_container, the same container that initView fills
                    // with mNewAVDConfFragment.
                    ft.replace(R.id.conf_avd_fragment_container, fragment);
                    ft.commit();
                }

            }
        }
    };

    @Override
    public void onWbssLockState() {
        AppLog.log("类名：NewAVDConfActivity 方法名：onWbssLockStateListener 白板共享状态的回调");
    }

    /**
     * A no-op when no wait dialog exists. initView calls it just before showing the invite view.
     */
    public void dismissDialog() {
        if (this.mWaitDialog != null) {
            this.mWaitDialog.dismiss();
        }

    }

    @Override
    public void setupNavigationBar() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_avdconf;
    }

    @Override
    public void initView() {
        AppLog.log("类名：NewAVDConfActivity 方法名：initView 进入NewAVDConfActivity ==>");
        // Records the default display size on the service singleton before any helper is built, so
        // later code reading defaultScreenWidth/Height sees this device's values.
        ConferenceService.getInstance().defaultScreenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        ConferenceService.getInstance().defaultScreenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        mConfNewAvdRoot = (FrameLayout) this.findViewById(R.id.conf_new_avd_root);
        mNewAvdConfTopBar = (TeleInActionTopBar) this.findViewById(R.id.new_avd_conf_top_bar);
        mNewAvdConfBottomBar = ((ConfControlBar) this.findViewById(R.id.new_avd_conf_bottom_bar));
        mConfLiveAndRecordBar = (FrameLayout) this.findViewById(R.id.conf_live_and_record_bar);
        mConfAvdFragmentContainer = (FrameLayout) this.findViewById(R.id.conf_avd_fragment_container);
        // The test button calls onTestButtonClick, which forwards to
        // mAvdConfViewController.performTest.
        AppCompatButton mTestBtn = (AppCompatButton) findViewById(R.id.test_btn);
        mTestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewAVDConfActivity.this.onTestButtonClick();
            }
        });
        mAvdWindowConfigHelper = new AvdWindowConfigHelper(this);  // 初始化AVD层的一些参数配置
        mAvdConfViewController = new AvdConfViewController(this, this.mNewAvdConfTopBar, this.mNewAvdConfBottomBar, this.mConfLiveAndRecordBar);  // 配置AVD层的一些参数
        mConferenceViewController = new ConferenceViewController(this);
        mFloatSmallMovableWindowHelper = new FloatSmallMovableWindowHelper(this, this.mConfNewAvdRoot);
        // This delegate is what ConferenceService.onUICreate receives, what receives the fragment
        // below, and what onDestroy releases. It therefore has to exist before
        // initEnterConferenceView runs.
        mIConferenceViewDelegate = new ConferenceViewDelegate(this, this.mNewAvdConfTopBar, this.mNewAvdConfBottomBar, this.mConferenceViewController, mFloatSmallMovableWindowHelper);
        mConferenceVolumeHelper = new VolumeController(this);
        IntentFilter filter = new IntentFilter("com.yuntongxun.plugin.conference.new_meeting");
        // The receiver is handed to LocalBroadcastManager together with a filter on the new_meeting action string,
        // the action whose intents mBroadcastReceiver inspects.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, filter);
        // Registers this activity on the service singleton as both the whiteboard share listener
        // and the meeting member state listener.
        ConferenceService.getInstance().wbssShareStateListener = this;
        ConferenceService.getInstance().setMeetingMemberStateListener(this);
        AudioFocusManager.getInstance().requestAudioFocus();
        // k(this) runs only when EventBus.getDefault().isRegistered(this) returns false, so the activity is not passed to k
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        this.mConferenceVolumeHelper.logCallVolume();
        this.mConferenceVolumeHelper.logMusicVolume();
        // Default title used in the error toast below; it is replaced with the call string when
        // the type is 16.
        this.mStrTag = this.getString(R.string.yhc_meeting);    // 默认标题
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra(ConferenceConstants2.CONF_BUNDLE_NAME);
            if (bundle != null) {
                this.mConfName = bundle.getString(ConferenceConstants2.CONF_NAME);  // 获取会议名称
                this.mOtherJoinState = bundle.getInt(ConferenceConstants2.CONF_OTHER_JOIN_STATE, -1);
                this.mSelfJoinState = bundle.getInt(ConferenceConstants2.CONF_SELF_JOIN_STATE, -1);
                this.mMaxMembers = bundle.getInt(ConferenceConstants2.CONF_MAX_MEMBERS, -1);
                this.mJoinName = bundle.getString(ConferenceConstants2.CONF_JOIN_NAME);
                this.mConfType = bundle.getInt(ConferenceConstants2.CONF_TYPE, 18);
                this.mIsMinWin = bundle.getBoolean(ConferenceConstants2.CONF_IS_MIN_WIN, false);
                this.mDuration = bundle.getInt(ConferenceConstants2.CONF_DURATION, -1);
                this.mIsUpInvite = bundle.getBoolean(ConferenceConstants2.IS_UP_INVITE, true);
                this.mIsCreate = bundle.getBoolean(ConferenceConstants2.IS_CONF_CREATE, false);
                this.mConfPassword = bundle.getString(ConferenceConstants2.CONF_PASSWORD, "");
                AppLog.log("类名：NewAVDConfActivity 方法名：getPreIntentData -> mSelfJoinState:" + this.mSelfJoinState);
            }
        }
        mInviteCallViewHelper = new InviteCallViewHelper(this, this.mJoinName, this.mConfType, this.mConferenceViewController, this.mConfNewAvdRoot);
        // Restoring from the minimised window needs a meeting number already on the service.
        // Without one, the code shows an error, destroys the conference and finishes. It then
        // returns, so the rest of initView is skipped.
        if (this.mIsMinWin && StringUtils2.isEmpty(ConferenceService.getInstance().mMeetingNo)) {
            ToastUtil.showError(getString(R.string.yhc_str_wrong) + this.mStrTag, 0);
            ConferenceService.getInstance().destroyConference();  // 释放会议层资源
            this.finish();  // 退出 NewAVDConfActivity
            return;
        } else {
            SharedPreferences sharedPreferences = AppMgr.getPreferences();
            this.mLayoutState = sharedPreferences == null ? 0 : sharedPreferences.getInt(ECPreferenceSettings.SETTINGS_LAYOUTSTATE.getId(), 0);
            if (this.mConfType == 16) {
                this.mLayoutState = 1;
                this.mStrTag = this.getString(R.string.yhc_call);
            }
        }
        // The main fragment gets an empty bundle; it receives its context through the delegate
        // rather than through arguments.
        androidx.fragment.app.FragmentTransaction ft = CompositeHelper.beginFragmentTransaction(getSupportFragmentManager(), getSupportFragmentManager());
        Bundle arg = new Bundle();
        mNewAVDConfFragment = NewAVDConfFragment.newInstance(arg);
        ft.replace(R.id.conf_avd_fragment_container, mNewAVDConfFragment);
        ft.commit();
        this.mIConferenceViewDelegate.setConfFragment(mNewAVDConfFragment);


        AppLog.log("类名：NewAVDConfActivity 方法名：initInviteLayout -> mIsMinWin:" + this.mIsMinWin + " mIsUpInvite:" + this.mIsUpInvite + " mIsCreate:" + this.mIsCreate);
        // The invite view appears only for a fresh, non-minimised entry with invites enabled that
        // is not a creation. For example, mIsCreate=true skips it, and initEnterConferenceView
        // shows the wait dialog instead.
        if (!this.mIsMinWin && this.mIsUpInvite && !this.mIsCreate) {
            this.dismissDialog();
            this.mInviteCallViewHelper.showInviteCallView(this.mSelfJoinState, this.mConfType);
        }
        AppLog.log("类名：NewAVDConfActivity 方法名：initView [onCreate] to already init AVDEngine, to create UI ");

        AppLog.log("类名：NewAVDConfActivity 方法名：初始化AVD引擎");
        // -1 means no self-join state was supplied, so the conference is looked up by mMeetingNo
        // with this activity wrapped in a ConferenceInfoListener. Any other value, including 0
        // from a missing bundle, enters the conference directly.
        if (this.mSelfJoinState == -1) {
            AppLog.log("类名：NewAVDConfActivity 方法名：initAVDEngine A -> 被邀请加入会议的人走该分支");
            AppLog.log("类名：NewAVDConfActivity 方法名：queryConference -> 会议Id meetingNo：" + ConferenceService.getInstance().mMeetingNo);
            ConferenceService.getConferenceInfo(ConferenceService.getInstance().mMeetingNo, new ConferenceInfoListener(NewAVDConfActivity.this));
        } else {
            AppLog.log("类名：NewAVDConfActivity 方法名：initAVDEngine B -> 创建会议的人走该分支 selfJoinState:" + this.mSelfJoinState);
            this.initEnterConferenceView();
        }

    }

    /**
     * Annotated with Subscribe like the other event handlers here; it only logs the event.
     */
    @Subscribe
    public void onCloseDelayDialogEvent(CloseDelayDialogEvent event) {
        AppLog.log("类名：NewAVDConfActivity 方法名：onCloseDelayDialogEvent  event:" + event);
    }

    /**
     * Finishes the activity whenever a CloseNormalMeetingEvent arrives. It does not call
     * destroyConference itself, unlike the failure path in onConferenceStatusChanged.
     */
    @Subscribe
    public void onCloseNormalMeetingEvent(CloseNormalMeetingEvent event) {
        AppLog.log("类名：NewAVDConfActivity 方法名：onCloseNormalMeetingEvent  event:" + event);
        NewAVDConfActivity.this.finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppLog.log("类名：NewAVDConfActivity 方法名：onConfigurationChanged -> 手机屏幕发生旋转");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases the delegate and the floating window helper,
        // both of which initView always creates.
        this.mIConferenceViewDelegate.releaseActivity();
        this.mFloatSmallMovableWindowHelper.release();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
    }


    public NewAVDConfActivity() {
    }

    /**
     * Static accessors let code holding only an instance reach private fields. The countdown
     * callback in onConferenceStatusChanged uses this one.
     */
    public static AvdConfViewController getAvdConfViewController(NewAVDConfActivity activity) {
        return activity.mAvdConfViewController;
    }

    public static int getSelfJoinState(NewAVDConfActivity activity) {
        return activity.mSelfJoinState;

    }

    @Subscribe
    public void onUpdateTextViewIconOfPositionZero(NetMeetingMemberHolder holder) {
        AppLog.log("类名：NewAVDConfActivity 方法名：onUpdateTextViewIconOfPositionZero  event:" + holder);
    }

    public static Runnable getQueryConferenceTimeoutRunnable(NewAVDConfActivity activity) {
        return activity.queryConferenceTimeoutRunnable;
    }

    /**
     * mMaxMembers is read when initEnterConferenceView calls onUICreate, so a value set here
     * affects the service only if it arrives before that call.
     */
    public static void setMaxMembers(NewAVDConfActivity activity, int maxMembers) {
        activity.mMaxMembers = maxMembers;
    }

    public void initEnterConferenceView() {
        // Shows an 80dp by 80dp centred dialog that an outside touch cannot dismiss, so it stays
        // up until dismissDialog is called.
        if (this.mIsCreate) {   // 创建会议过程中，用dialog展示等待过程
            View mCreateWaitView = LayoutInflater.from(this).inflate(R.layout.conf_wait_dialog_view, null, false);
            BottomDialogBuilder builder = new BottomDialogBuilder(this);
            builder.setDialogHeight(DensityUtils.dpToPx(80, this));
            builder.setDialogWidth(DensityUtils.dpToPx(80, this));
            builder.setGravityCenter();
            builder.setTouchOutSideCancel(false);
            builder.setView(mCreateWaitView);
            this.mWaitDialog = builder.createAndShow();
        }

        // Passes the fields read in initView in this fixed order, followed by null and 1. Any
        // field changed later is not seen by the service unless it is passed again.
        ConferenceService.getInstance().onUICreate(this.mIConferenceViewDelegate, this.mConfName, this.mOtherJoinState, this.mSelfJoinState, this.mConfType, this.mIsMinWin, this.mDuration, this.mMaxMembers, this.mConfPassword, null, 1);    // 会议层的初始化
        AppLog.log("类名：NewAVDConfActivity 方法名：initEnterConferenceView 1 -> mIsUpInvite:" + this.mIsUpInvite + " mIsCreate:" + this.mIsCreate);
        // The password layout is added to the root only when the service holds an empty password
        // and confState has the 512 flag set according to hasFlag. Both conditions are needed.
        if (TextUtils.isEmpty(ConferenceService.getInstance().confPassword) && ConferenceService.hasFlag(ConferenceService.getInstance().confState, 512)) {
            AppLog.log("类名：NewAVDConfActivity 方法名：initEnterConferenceView -----------------输入会议密码");
            mConferenceViewController.handleChildView(mConfNewAvdRoot, R.layout.yhc_conf_password, ConferenceViewController.ChildViewState.ADD_CHILD);
        }

    }

    public NewAVDConfFragment getNewAVDConfFragment() {
        return mNewAVDConfFragment;
    }


    public void updateCameraState(boolean isOpenVideo) {

        AppLog.log("类名：NewAVDConfActivity 方法名：当前视频会议是否开启了摄像头 isOpenVideo :" + isOpenVideo);
        // The fragment is null until initView creates it; calls made before then are logged and
        // ignored.
        if (mNewAVDConfFragment != null) {
            mNewAVDConfFragment.setOpenVideo(isOpenVideo);
            // One flag drives both values, so turning the camera off also turns speaking off.
            mNewAVDConfFragment.setCanSpeak(isOpenVideo);
        }
    }


    public void onTestButtonClick() {
        this.mAvdConfViewController.performTest();
    }

    public void setBarsClickable() {
        this.mNewAvdConfTopBar.setCanClick(true);
        this.mNewAvdConfBottomBar.setCanClick(true);
    }

    /**
     * On success, sets the title from the service's confName and hides the bottom controls. After
     * a 3-unit countdown it calls onConferenceReady on the view controller. Only a conference
     * started locally (isIncoming false) also sends VAR_CONFERENCE_INIT with the meeting number to
     * the delegate.
     */
    public void onConferenceStatusChanged(boolean success) {
        if (success) {
            if (this.mNewAvdConfTopBar != null) {
                this.mNewAvdConfTopBar.setMainNickName(ConferenceService.getInstance().confName);
            }
            ConferenceUtils.startCountDown(3L, new ActionResultCallback() {
                @Override
                public final void onActionResult(int result) {
                    NewAVDConfActivity.getAvdConfViewController(NewAVDConfActivity.this).onConferenceReady();
                }
            });
            ConferenceManager.getInstance();
            this.mNewAvdConfBottomBar.hideControls();
            if (!ConferenceService.isIncoming()) {   // 会议是本端发起的
                AppLog.log("类名：NewAVDConfActivity 方法名：onCreateConference -> 发起者创建成功去初始化会议UI");
                this.mIConferenceViewDelegate.onConferenceEvent(ConfEventCodes.VAR_CONFERENCE_INIT, ConferenceService.getInstance().mMeetingNo);
            }
        } else {
            // If the activity is already finishing, teardown is skipped so destroyConference and
            // finish are not run a second time. Otherwise the conference resources are released
            // before the screen closes.
            if (this.isFinishing()) {
                return;
            }
            ConferenceService.getInstance().destroyConference();
            this.finish();

        }
    }
}
