/*
 * Lets a phone user join a conference on behalf of a linked hardware terminal and drive that
 * terminal remotely. onCreate reads the conference id, hardware id and password from the intent,
 * then either joins at once or waits for the password panel. onJoinMeeting queries members and
 * network time, which starts the duration timer, and onMemberListLoaded triggers
 * queryHardwareState, retried up to three times by onQueryHardwareResult. Conference events arrive
 * through onConferenceEvent and update the recording banner, mute icon and member tiles, or tear
 * everything down through finishControlActivity. Commands reach the terminal as SendMsgModel
 * messages through ConferenceManager, with results coming back to onActionResult, while
 * shared state lives in ConferenceService singleton fields and in hardwareState.
 */
package com.yuntongxun.plugin.conference.connect_hardware.avtivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.CommonUtils;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.common.ui.tools.ActionSheetDialog;
import com.yuntongxun.plugin.common.ui.tools.ActionSheetDialog.SheetItemColor;
import com.yuntongxun.plugin.common.view.ConfSettingItem;
import com.yuntongxun.plugin.conference.bean.HardwareStateModel;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.bean.SendMsgModel;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.connect_hardware.weight.YHCControlMemberLayout;
import com.yuntongxun.plugin.conference.connect_hardware.weight.YHCHardwareControlBar;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.RETURN_TYPE;
import com.yuntongxun.plugin.conference.view.activity.ConfBaseActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfMembersActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfProcessDetailActivity;
import com.yuntongxun.plugin.conference.view.ui.TeleInActionTopBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import app.core.AlertDialogBuilder;
import app.core.AppConfig3;
import app.core.AppContextHolder;
import app.core.AsyncCallback;
import app.core.TaskExecutor;
import app.core.ActionResultCallback;
import app.core.ClickDispatcher;
import app.core.ClickDispatcher2;
import app.core.CompositeHelper;
import app.core.ConferenceEventListener;
import app.core.ConferenceFlags;
import app.core.ConferenceManager;
import app.core.ConferenceUtils;
import app.core.ConfEventCodes;
import app.core.ConfInfoCallback;
import app.core.ConfMemberListener;
import app.core.ControlClickListener;
import app.core.ControlDeviceClickListener2;
import app.core.ControlDeviceCallback;
import app.core.ControlDeviceCallback2;
import app.core.ControlDeviceClickListener;
import app.core.ControlDeviceTouchListener;
import app.core.ControlDeviceTouchListener2;
import app.core.ControlMemberAdapter;
import app.core.ControlMemberSelectListener;
import app.core.ControlMoreTouchListener;
import app.core.DensityUtils;
import app.core.DelegatingClickListener;
import app.core.DeviceActionListener;
import app.core.HardwareActionSheetListener;
import app.core.IdleCallback;
import app.core.Logger6;
import app.core.PopupHelper;
import app.core.RecordToggleListener;
import app.core.ScreenModeTouchListener;
import app.core.ConfLockListener;
import app.core.SpacingItemDecoration;
import app.core.SpeakTouchListener;
import app.core.StringUtils2;
import app.core.TaskRunner;
import app.core.MemberInMeetingCallable;
import app.core.ToastUtil;
import app.core.ConfLogger;
import app.core.MuteTouchListener;
import app.core.CameraTouchListener;
import app.core.YHCControlDeviceTouchListener;
import app.core.ActionSheetCallback2;
import app.core.LockToggleListener;
import app.core.ConfSettingCheckListener2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the hardware message listener of ConferenceManager and as the conference event and
 * member listener, so most callbacks run on this instance for as long as it stays registered.
 */
public class YHCControlDeviceActivity extends ConfBaseActivity implements View.OnClickListener, ConfMemberListener, ConferenceEventListener, ActionResultCallback, IdleCallback {
    /**
     * Intent extra keys read in onCreate. Only CONF_ID is required; a missing hardware id or
     * password is passed on as null.
     */
    public static String HARDWARE_ID = "YHCControlHardwareActivity_Hardware_Id";
    public static String CONF_ID = "YHCControlHardwareActivity_Conf_Id";
    public static String CONF_PWD = "YHCControlHardwareActivity_Conf_Pwd";
    /**
     * Raw layout mode values: SWITCH_ONE is 3, SWITCH_THREE is 1 and SWITCH_FIVE is 2. They are
     * sent as the layout mode in showSwitchDisplayPop and matched against
     * hardwareState.getMode() in highlightSwitchMode, so they must agree with what the
     * terminal reports.
     */
    private static final int SWITCH_ONE = 3;
    private static final int SWITCH_THREE = 1;
    private static final int SWITCH_FIVE = 2;
    /**
     * Banner container that onHandleReceiver shows while the SDK connect state is CONNECT_FAILED
     * and hides otherwise.
     */
    private FrameLayout netWork;
    private SpacingItemDecoration gridItemDecoration;
    private TeleInActionTopBar mTopBar;
    private TextView confID, quite;
    private ImageView recordState, recordPause, recordStop;
    private LinearLayout recordRoot;
    private TextView recordTv;
    private TextView confTime;
    private RecyclerView mConfMemberRv;
    private ControlMemberAdapter mHardwareAdapter;
    /**
     * Taken from the "inputPwd" extra. When true, the join waits for the password panel and the OK
     * button is re-enabled on each join result.
     */
    private boolean inputPwd;
    /**
     * Display width at creation time, used to make the middle area square.
     */
    private int screenWidth;
    /**
     * Blinking recording dot animation, started and cancelled by the recording events in
     * onConferenceEvent.
     */
    private AlphaAnimation alphaAnimation;
    /**
     * Backing list of the member adapter, created once in onCreate; showControlActionSheet also
     * counts its entries that have an account id.
     */
    private List<NetMeetingMember> hardMembers;
    /**
     * Last known terminal state. onCreate creates it empty, camera, mic and hands-free commands
     * send the inverse of its flags, and onConferenceEvent writes the share state into it (4 while
     * sharing, 2 after).
     */
    private HardwareStateModel hardwareState;
    private ViewGroup.LayoutParams layoutParams;
    private YHCHardwareControlBar mControlBar;
    /**
     * Replaced in onCreate by the CONF_PWD extra, which may be null.
     */
    private String password = "";
    /**
     * Set to 1 by onSettingResult just before it reverts a switch. The next onRecordToggle or
     * applyConfModeToggle call only resets it to 0 and sends nothing, so the revert does not start a
     * second update.
     */
    private int toggleState;

    /**
     * Virtual control buttons; each one gets its own touch listener in onCreate, and
     * updateMuteIcon redraws controlMute.
     */
    private TextView
            controlInvite,
            controlMember,
            controlDetail,
            controlCamera,
            controlMute,
            controlSpeak,
            controlScreenMode,
            controlMore;
    private TextView conflive;


    /**
     * Handles direct clicks on the full-screen overlay, the recording controls and the password
     * panel buttons.
     */
    public void onClick(View v) {
        int id = v.getId();
        // Exit-full-screen sends member action 4 for the member shown in the large window, and
        // change-member opens that member's detail page.
        if (id == R.id.yhc_control_exit_full) {
            // 取消全屏
            ConferenceManager.getInstance().sendMembersCommand(mHardwareId, 4, this, mControlMaxWin.getEmployee());
        } else if (id == R.id.yhc_control_change_member) {
            //切换成员
            openMemberDetail(mControlMaxWin.getEmployee());
        } else if (id == R.id.yhc_conf_recording_pause) {
            // 会议录制的暂停和继续
            if (ConferenceService.getInstance().recordingState == 1) {
                // recordingState 1 pauses and 2 resumes; any other value does nothing.
                ConferenceService.pauseRecording(new ControlDeviceCallback2(this, 4));
            } else if (ConferenceService.getInstance().recordingState == 2) {
                ConferenceService.resumeRecord(new HardwareActionSheetListener(this, 0));
            }
        } else if (id == R.id.yhc_conf_recording_stop) {
            //会议录制的停止
        } else if (id == R.id.conf_password_cancel_img || id == R.id.conf_password_cancel) {
            //退出
            ConferenceService.getInstance().destroyConference();
            // Unregistering before finish stops ConferenceManager from delivering messages to
            // an activity that is going away.
            ConferenceManager.getInstance().hardwareMsgListener = null;
            // The isFinishing check keeps a second finish call from running when a finish is
            // already under way.
            if (!isFinishing()) {
                finish();
            }
        } else if (id == R.id.conf_password_ok) {
            // Validation order: an empty password shows the inline error and a toast, and a
            // non-empty one shorter than six characters shows only the toast. For example, "12345"
            // has length 5, so it is rejected without a join.
            hideSoftKeyboard();
            String pwd = mConfPasswordEdit.getText().toString();
            if (StringUtils2.isEmpty(pwd)) {
                mConfPasswordError.setVisibility(View.VISIBLE);
                ToastUtil.showError(getString(R.string.yhc_str_meeting_password_tips), Toast.LENGTH_SHORT);
                return;
            } else {
                mConfPasswordError.setVisibility(View.GONE);
            }
            if (mConfPasswordEdit.getText().length() < 6) {
                ToastUtil.showError(getString(R.string.yhc_str_meeting_password_tips), Toast.LENGTH_SHORT);
                return;
            }
            // OK stays disabled until onJoinMeeting re-enables it in password mode, which
            // blocks duplicate join requests.
            mConfPasswordOk.setEnabled(false);
            showPostingDialog(getString(R.string.yhc_str_check_password));
            // Joins with the typed password; success or failure comes back through
            // onJoinMeeting.
            ConferenceService.getInstance().joinConference2(mConfId, AppMgr.getUserId(), 0, mHardwareId, mConfPasswordEdit.getText().toString(), 0, null);
        }
    }

    /**
     * Both 200 and 0 count as accepted, and a loading dialog waits for the resulting state change.
     * Any other code shows the action-failed toast.
     */
    @Override
    public final void onActionResult(int result) {
        if (result == 200 || result == 0) {
         showPostingDialog(com.yuntongxun.plugin.common.R.string.loading_press);
        } else {
            ToastUtil.showError(getString(R.string.yhc_control_action_fail_str), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Called with a flag choosing whether the task is cleared; with false the activity just
     * finishes.
     */
    public final void onFinishRequest(boolean clearTask) {
        if (clearTask) {
            ConferenceManager.getInstance();
            throw new NullPointerException();
        }
        finish();
    }

    /**
     * Log tag, also read by the static helpers through the activity reference.
     */
    private String TAG = "YHCControlDeviceActivity";

    /**
     * Returns null once the activity is finishing, so callers that ask for a context can tell that
     * the screen is being torn down.
     */
    @Override
    public final Context getContext() {
        if (isFinishing()) {
            return null;
        }
        return this;
    }

    /**
     * Setup order matters: the intent values and the password-panel decision come first, then the
     * hardware listener is registered and the join is sent, and only then are the views and
     * listeners wired.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while the terminal is being controlled.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_yhc_control_hardware);
        mConfId = getIntent().getStringExtra(CONF_ID);
        mHardwareId = getIntent().getStringExtra(HARDWARE_ID);
        password = getIntent().getStringExtra(CONF_PWD);

        inputPwd = getIntent().getBooleanExtra("inputPwd", false);

        // A conference id is required. Without one, the activity finishes before any listener is
        // registered or any join is sent.
        if (StringUtils2.isEmpty(mConfId)) {
            ToastUtil.showError(getString(R.string.yhc_str_conference_id_empty), Toast.LENGTH_SHORT);
            finish();
            return;
        }
        WindowManager windowManager=getWindowManager();
        Display display=windowManager.getDefaultDisplay();
        // The chained assignment stores the width both in this field and on ConferenceService; the
        // delay dialog later sizes itself from the service value.
        screenWidth= ConferenceService.getInstance().defaultScreenWidth=display.getWidth();


        mConfPasswordRootView = (FrameLayout) findViewById(R.id.mConfPasswordRootView);
        mConfPasswordCancelImg = (ImageView) findViewById(R.id.conf_password_cancel_img);
        mConfPasswordCancel = (TextView) findViewById(R.id.conf_password_cancel);
        mConfPasswordOk = (TextView) findViewById(R.id.conf_password_ok);
        mConfPasswordEdit = (EditText) findViewById(R.id.conf_meeting_password_edit);
        mConfPasswordError = (TextView) findViewById(R.id.conf_password_error);
        mConfPasswordCancelImg.setOnClickListener(this);
        mConfPasswordCancel.setOnClickListener(this);
        mConfPasswordOk.setOnClickListener(this);
        // In password mode any pending dialog is cleared and the password panel is shown; the join
        // is then sent from the OK click instead of from here.
        if (inputPwd) {
            Logger6.logDebug("-----------------\u8f93\u5165\u4f1a\u8bae\u5bc6\u7801");
            dismissDialog();
            mConfPasswordRootView.setVisibility(View.VISIBLE);
        }


        // Sets the middle area's height to the screen width, making it square; for example, a 1080
        // px wide display gives a 1080 px high area.
        View view = findViewById(R.id.yhc_control_middle_root);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = screenWidth;
        view.setLayoutParams(layoutParams);



        mConfMemberRv = (RecyclerView) findViewById(R.id.yhc_control_member_rv);
        // Scrolling is disabled, so the member grid only shows what fits in its bounds.
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this);
        gridLayoutManager.disableScroll();  // 控制硬件禁止滑动
        mConfMemberRv.setLayoutManager(gridLayoutManager);


        // The activity registers as the hardware message listener before the join is sent, and
        // finishControlActivity, onDestroy and the exit paths clear this again.
        ConferenceManager.getInstance().hardwareMsgListener = this;
        // Flags on the shared ConferenceService are set before the join request that follows.
        ConferenceService.getInstance().inComing = true;
        ConferenceService.getInstance().mediaType = 0;
        // Without a password prompt, the join goes out at once with the intent password, the
        // current user id and the hardware id.
        if (!inputPwd) {
            showPostingDialog(R.string.yh_join_ing);
            ConferenceService.getInstance().joinConference2(mConfId, AppMgr.getUserId(), 0, mHardwareId, password, 0, null);
        }
        // Guards keep the existing list and state if they were already created.
        if (hardMembers == null) {
            hardMembers = new ArrayList<>();
        }
        if (hardwareState == null) {
            hardwareState = new HardwareStateModel();
        }

        gridItemDecoration = new SpacingItemDecoration();
        this.layoutParams = mConfMemberRv.getLayoutParams();
        mConfMemberRv.addItemDecoration(gridItemDecoration);
        // The adapter shares the hardMembers instance, so changes to that list show up in the grid
        // once the adapter is notified.
        mHardwareAdapter = new ControlMemberAdapter(hardMembers);
        mHardwareAdapter.bindToRecyclerView(mConfMemberRv);
        mHardwareAdapter.setClickListener(new ControlDeviceCallback(this));

        mControlBar = (YHCHardwareControlBar) findViewById(R.id.yhc_control_bottom_view);
        // Bottom bar callbacks go to the listener field defined further down.
        mControlBar.setOnControlClickListener(listener);
        // Large window that holds one member in full-screen mode; the exit-full and change-member
        // buttons act on its current employee.
        mControlMaxWin = (YHCControlMemberLayout) findViewById(R.id.yhc_control_max_win);
        mTipShareing = (TextView) findViewById(R.id.ytx_control_tip_pc_shareing);
        netWork = (FrameLayout) this.findViewById(R.id.mconfNetwork);

        mExitFull = (TextView) findViewById(R.id.yhc_control_exit_full);
        mExitFull.setOnClickListener(this);
        mChangeMember = (TextView) findViewById(R.id.yhc_control_change_member);
        mChangeMember.setOnClickListener(this);
        mTopBar = (TeleInActionTopBar) findViewById(R.id.yhc_control_top_bar);
        mTopBar.setCamaraVisible(true);
        mTopBar.hideHandsFree();
        mTopBar.setMainNickName(getString(R.string.yhc_str_conf_number) + " " + mConfId);
        mTopBar.setOnVidyoTopBarCallback(topbarCallback);

        wbssRoot = (FrameLayout) this.findViewById(R.id.wbss_fragment);

        minWindow = (YHCControlMemberLayout) findViewById(R.id.min_window);
        // Small floating member window; the speak and nickname events update it first when it is
        // visible.
        minWindow.setOnFrameClickListener(new ControlMemberSelectListener(this));

        conflive = (TextView) findViewById(R.id.yhc_conf_live_status);

        recordRoot = (LinearLayout) findViewById(R.id.yhc_conf_recording_root);
        recordState = (ImageView) findViewById(R.id.yhc_conf_recording_state);
        recordTv = (TextView) findViewById(R.id.yhc_conf_recording_tv);
        recordPause = (ImageView) findViewById(R.id.yhc_conf_recording_pause);
        recordStop = (ImageView) findViewById(R.id.yhc_conf_recording_stop);
        recordState.setOnClickListener(this);
        recordPause.setOnClickListener(this);
        recordStop.setOnClickListener(this);

        // The dot fades from 0.1 to 1.0 alpha over 1000 ms and then back, forever, until a
        // recording event cancels it.
        alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        recordState.setAnimation(alphaAnimation);

        Toolbar toolbar = (Toolbar) findViewById(R.id.conf_toolbar);
        confID = (TextView) findViewById(R.id.confID);
        confTime = (TextView) findViewById(R.id.yhc_conf_time);
        quite = (TextView) findViewById(R.id.yhc_quite);
        // The quit text gets a ControlClickListener with code 0.
        quite.setOnClickListener(new ControlClickListener(this, 0));

        // Each virtual button gets its own touch listener class, and every listener is given this
        // activity.
        controlInvite = (TextView) findViewById(R.id.controlInvite);
        controlInvite.setOnTouchListener(new YHCControlDeviceTouchListener(this));

        TextView controlWbss = (TextView) findViewById(R.id.controlWbss);
        controlWbss.setOnTouchListener(new WbssTouchListener(this, controlWbss));

        controlMember = (TextView) findViewById(R.id.controlMember);
        controlMember.setOnTouchListener(new ControlDeviceTouchListener(this));

        controlDetail = (TextView) findViewById(R.id.controlDetail);
        controlDetail.setOnTouchListener(new ControlDeviceTouchListener2(this));

        controlCamera = (TextView) findViewById(R.id.controlCamera);
        controlCamera.setOnTouchListener(new CameraTouchListener(this));

        controlMute = (TextView) findViewById(R.id.controlMute);
        controlMute.setOnTouchListener(new MuteTouchListener(this));

        controlSpeak = (TextView) findViewById(R.id.controlSpeak);
        controlSpeak.setOnTouchListener(new SpeakTouchListener(this));

        controlScreenMode = (TextView) findViewById(R.id.controlScreenMode);
        controlScreenMode.setOnTouchListener(new ScreenModeTouchListener(this));

        controlMore = (TextView) this.findViewById(R.id.controlMore);
        controlMore.setOnTouchListener(new ControlMoreTouchListener(this));

        // The conference number label repeats the top bar title.
        confID.setText(getString(R.string.yhc_str_conf_number) + " " + mConfId);
    }

    /**
     * Disables the base class's swipe-to-close gesture on this screen.
     */
    @Override
    public final boolean isEnableSwipe() {
        return false;
    }

    @Override
    public final void onIdleCallback() {
    }

    // 当前会议真实的成员数
    private int membersSize;

    // 查询硬件状态失败后的重试次数
    private int queryTag;

    /**
     * Rebuilds the member list for the external onGetMemberListener and reports the member count;
     * it does nothing when no listener is set.
     */
    public final void notifyConfMembers(RETURN_TYPE flag) {
        int temsize = ConferenceService.getInstance().maxMembers;
        // The over-limit toast and early return only happen when maxMembers is below -1.
        if (-1 > temsize) {
            ToastUtil.showError(getString(R.string.yhc_str_over_maximum_number_people), Toast.LENGTH_SHORT);
            return;
        }
        if (ConferenceManager.getInstance().onGetMemberListener != null) {
            // Members come from ConferenceService; a null list yields an empty forwarded list and
            // a joined count of 0.
            List<NetMeetingMember> members = ConferenceService.getMembers();
            int size = 0;
            List<YHCConfMember> confMembers = new ArrayList<>();
            if (members != null) {
                for (int i = 0; i < members.size(); i++) {
                    NetMeetingMember member = members.get(i);

                    // Skips null entries and the member whose user name equals a fixed marker
                    // string, so that member is neither forwarded nor counted.
                    if (null == member || "&*PC\u684c\u9762\u5171\u4eab*&".equals(member.getUserName())) {
                        continue;
                    }

                    YHCConfMember confMember = new YHCConfMember();
                    confMember.setAccount(member.getAccountId());
                    confMember.setOutCall(!member.isAppAccount());
                    confMember.setName(member.getDisplayName());
                    // Every other member is forwarded, but only members in a joined role add to
                    // the count.
                    if (ConferenceService.isOngoingState(member.getRole())) {
                        size++;
                    }
                    confMembers.add(confMember);
                }
            }


            // The reported total is the invited count plus the joined count; for example, 2
            // invited and 3 joined gives 5.
            ConferenceManager.getInstance().onGetMemberListener.onGetConfMember(this, flag, this, confMembers, ConferenceService.getInvitedCount() + size);
        }
    }

    /**
     * Turns members picked elsewhere into NetMeetingMember invitations; null entries are skipped.
     */
    @Override
    public void onReturnMembers(List<YHCConfMember> list, int type) {
        ArrayList<NetMeetingMember> selected = new ArrayList<>();
        for (YHCConfMember member : list) {
            if (member == null) {
                continue;
            }
            NetMeetingMember meetingMember = new NetMeetingMember();
            // A member with a non-empty account becomes an app account keyed by that account;
            // otherwise the phone number serves as the account id and the member is marked
            // non-app.
            boolean isApp = !StringUtils2.isEmpty(member.getAccount());
            meetingMember.setAccountId(isApp ? member.getAccount() : member.getPhoneNum());
            meetingMember.setAppAccount(isApp);
            meetingMember.setDisplayName(member.getName());
            meetingMember.setPhone(member.getPhoneNum());
            meetingMember.setNickName(member.getName());
            meetingMember.setHeadUrl(member.getHeadUrl());
            selected.add(meetingMember);
        }
        ConferenceService.inviteMembers(selected);
    }


    /**
     * Opens the connection-hardware page with a JSON snapshot of the whole member list and the
     * chosen member's position in it.
     */
    public final void openMemberDetail(NetMeetingMember meetingMember) {
        Intent intent = new Intent();
        ArrayList<NetMeetingMember> list = ConferenceService.getMembers();
        String str;
        // If either the list or the member is null, the page still opens, but with an empty string
        // as its detail.
        if (list != null && meetingMember != null) {
            JSONObject object = new JSONObject();
            try {
                // indexOf gives -1 when the chosen member is not in the current list.
                object.put("existIndex", list.indexOf(meetingMember));
                JSONArray array = new JSONArray();
                for (NetMeetingMember member : list) {
                    JSONObject item = new JSONObject();
                    item.put("subTitle", ConferenceUtils.getMemberDeviceTip(member));
                    JSONObject account = new JSONObject();
                    account.put("accountId", member.getAccountId());
                    account.put("deviceType", ConferenceUtils.getDeviceTypeValue(member.getDeviceType()));
                    account.put("userName", member.getUserName());
                    // Account type is 1 for app accounts and 2 for all others.
                    account.put("accountType", member.isAppAccount() ? 1 : 2);
                    item.put("account", account);
                    array.put(item);
                }
                object.put("members", array);
            } catch (JSONException e) {
                // On a JSON error the partly built object is still sent.
                e.printStackTrace();
            }
            str = object.toString();
        } else {
            str = "";
        }
        intent.putExtra("ConfRoomDetail", str);
        intent.putExtra("EnterPageType", 3);
        // The target is launched by class name, so it must exist in the packaged app under that
        // exact name.
        intent.setClassName(this, "com.yuntongxun.plugin.flutter_native.view.activity.YHCConnectionHardwareActivity");
        startActivity(intent);
    }

    /**
     * 加载远程硬件成员状态
     */
    @Override
    public final void onUpdataMeetingMembers(List members, boolean isQuery) {
        onMemberListLoaded(members, isQuery);
    }

    public final void onMemberListLoaded(List list, boolean reload) {
        // Closes the "querying members" dialog that onJoinMeeting opened.
        dismissDialog();
        ConferenceService.onUpdateMeetingMembers(list, reload, false);
        // Only a full reload triggers the hardware state query; partial updates leave it alone.
        if (reload) {
            // 查询默认终端状态
            queryHardwareState();
        }
    }

    private YHCControlMemberLayout mControlMaxWin;
    private YHCControlMemberLayout minWindow;
    private FrameLayout wbssRoot;
    private TextView mExitFull;
    private TextView mChangeMember;
    private TextView mTipShareing;

    /**
     * Runnable with code 26, posted two seconds after exitControlMode.
     */
    final Runnable OnCallFinish = new TaskRunner(this, 26);

    /**
     * Leaves the meeting, marks the service as exiting, stops the duration timer, and schedules
     * OnCallFinish after 2000 ms unless the activity is already finishing.
     */
    public final void exitControlMode(boolean isFinish) {
        showPostingDialog(getString(R.string.net_be_dismiss), true);
        ConferenceService.getInstance().endConference(false, null);
        ConferenceService.getInstance().isExitIng = true;

        // The timer is nulled after cancel, so a later startCallTimer creates a fresh Timer
        // instead of scheduling on a cancelled one.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (isFinishing()) {
            Logger6.logVerboseTagged(TAG,"activity isFinishing ");
            return;
        }
        ECHandlerHelper.postDelayedRunnOnUI(OnCallFinish, 2000L);
    }

    /**
     * Each time the activity returns to the foreground, it drops any membersActionListener and
     * listener left on the shared ConferenceService.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ConferenceService.getInstance().membersActionListener = null;
        ConferenceService.getInstance().setListener(null);
    }

    /**
     * Cancels the duration timer and unregisters from the hardware manager after the base
     * teardown.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
        ConferenceManager.getInstance().hardwareMsgListener = null;
    }

    /**
     * The dialog is dismissed before the base pause so that it is not left attached to a paused
     * window.
     */
    @Override
    public final void onPause() {
        dismissDialog();
        super.onPause();
    }

    /**
     * Broadcast actions for the base class to deliver to onHandleReceiver.
     */
    @Override
    public final String[] getReceiverAction() {
        return new String[]{"com.yuntongxun.Intent_Action_SDK_CONNECT",
                "com.yuntongxun.action.intent.conf_kick_off_conf",
                "com.yuntongxun.action.intent.conf_remind_before_notify",
                "com.yuntongxun.action.intent.conf_other_running_conf_re_notify",
                "com.yuntongxun.action.intent.conf_self_reserve_conf_notify"};
    }

    /**
     * Handles each broadcast action in turn; most branches return once handled.
     */
    @Override
    public final void onHandleReceiver(Context context, Intent intent) {
        super.onHandleReceiver(context, intent);
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }

        // SDK connect events are handled twice: this block toggles the network banner, and with no
        // return here the later block runs as well.
        if ("com.yuntongxun.Intent_Action_SDK_CONNECT".equals(intent.getAction())) {
            // 检查SDK登陆的状态
            if (SDKCoreHelper.getInstance().mConnect == ECDevice.ECConnectState.CONNECT_FAILED) {
                netWork.setVisibility(View.VISIBLE);
            } else {
                netWork.setVisibility(View.GONE);
            }
        }

        // Being kicked out tears the whole control session down.
        if ("com.yuntongxun.action.intent.conf_kick_off_conf".equals(intent.getAction())) {
            finishControlActivity();
            return;
        }
        if ("com.yuntongxun.action.intent.conf_remind_before_notify".equals(intent.getAction())) {
            ConferenceUtils.showStartSoonDialog(this);
            return;
        }


        if ("com.yuntongxun.action.intent.conf_self_reserve_conf_notify".equals(intent.getAction())) {
            // The invite dialogs read the notification from the "ECConferenceNotification"
            // parcelable extra.
            ECConferenceInviteNotification notification = intent.getParcelableExtra("ECConferenceNotification");
            ConferenceUtils.stripTimeSuffix(notification.getStartTime());
            ConferenceUtils.showInviteDialog(this, false, getString(R.string.yhc_str_time_for_appointment), notification);
            return;
        }

        if ("com.yuntongxun.action.intent.conf_other_running_conf_re_notify".equals(intent.getAction())) {
            ECConferenceInviteNotification notification = intent.getParcelableExtra("ECConferenceNotification");
            ECAccountInfo creator = notification.getCreator();
            String creatorName = creator.getUserName();
            String userId = creator.getAccountId();
            // If the creator has no user name, a display name is resolved from the creator's
            // account id.
            String showName = StringUtils2.isEmpty(creatorName) ?
                    ConferenceUtils.getMemberDisplayName(this, "", userId, MEMBER_TYPE.MEMBER_APP_NUM) : creatorName;
            StringBuilder builder = CompositeHelper.newBuilderWith(showName);
            builder.append(getString(R.string.yhc_str_invite_join_meeting));
            ConferenceUtils.showInviteDialog(this, false, builder.toString(), notification);
            return;
        }

        // After a reconnect that reports error 200 while connected, the conference info is queried
        // again, but only if a meeting number is known.
        if ("com.yuntongxun.Intent_Action_SDK_CONNECT".equals(intent.getAction())) {
            int error = intent.getIntExtra("error", -1);
            if (SDKCoreHelper.isConnected() && error == 200) {
                // 更新界面的显示信息
                String confId = ConferenceService.getInstance().mMeetingNo;
                if (!StringUtils2.isEmpty(confId)) {
                    ConferenceService.getConferenceInfo(confId, new ConfInfoCallback(this, 1));
                }
            }

        }
    }

    int count;
    int delayDurayion;


    //手动取消
    public final void showConfirmDialog(final int flag) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this).withDefaults();

        builder.setTitle(getString(com.yuntongxun.plugin.common.R.string.app_tip));
        if (flag == 1) {
            builder.setMessage(getString(R.string.yhc_str_conf_sure_leave_the_meeting));
        } else if (flag == 2) {
            builder.setMessage(getString(R.string.yhc_str_conf_sure_end_the_meeting));
        } else {
            builder.setMessage(getString(R.string.yhc_str_conf_sure_sign_out_control));
        }
        builder.setNegativeButton(getString(R.string.app_cancel), new ClickDispatcher2(2));
        builder.setPositiveButton(getString(com.yuntongxun.plugin.common.R.string.app_ok), new ControlDeviceClickListener(this, flag));
        builder.show();
    }

    /**
     * Views of the password panel, bound in onCreate.
     */
    private ImageView mConfPasswordCancelImg;
    private TextView mConfPasswordCancel;
    private TextView mConfPasswordOk;
    private TextView mConfPasswordError;
    private EditText mConfPasswordEdit;
    private FrameLayout mConfPasswordRootView;

    /**
     * Join result from ConferenceService: isCreate true means the join succeeded; otherwise state
     * holds the error code.
     */
    @Override
    public final void onJoinMeeting(int state, boolean isCreate) {
        // In password mode the OK button and dialog are restored whatever the result, so the user
        // can try again.
        if (inputPwd) {
            mConfPasswordOk.setEnabled(true);
            dismissDialog();
        }
        if (isCreate) {
            // 创建或者加入会议成功
            mConfPasswordRootView.setVisibility(View.GONE);
            // 加载会议成员
            showPostingDialog(R.string.yh_conf_query_members_ing);
            // Members are queried first (the result arrives in onMemberListLoaded), then the
            // network time is fetched on a background executor.
            ConferenceService.queryMembers(mConfId, null);

            TaskExecutor.getInstance().execute(new MemberInMeetingCallable(), new AsyncCallback() {
                @Override
                public void onSuccess(Object result) {
                    // The result is a timestamp in milliseconds; startCallTimer measures elapsed
                    // time from it.
                    Long entity = (Long) result;
                    Logger6.logInfoFormatted(TAG, "async network time:%d, formatStr:%s", entity, DateUtils2.formatTimestamp(entity, DateUtils2.sequenceFormat));

                    YHCControlDeviceActivity.this.startCallTimer(entity);
                }

                @Override
                public void onError(Throwable caught) {
                    Logger6.logException(TAG, caught, "async network time error");
                }
            });


            // Syncs the mute icon, live badge and recording banner with the state already held by
            // ConferenceService; the banner appears only for the host while recording is running.
            updateMuteIcon();
            conflive.setVisibility(ConferenceService.getInstance().confLiveState == 1 ? View.VISIBLE : View.GONE);
            if (ConferenceService.getInstance().recordingState == 1 && ConferenceService.isSelfModerator()) {
                ConferenceService.getInstance().recordingState = 1;
                recordTv.setText(R.string.yhc_video);
                recordState.setImageResource(R.drawable.yhc_conf_record_start);
                recordPause.setImageResource(R.drawable.yhc_conf_record_pause);
                recordRoot.setVisibility(View.VISIBLE);
                alphaAnimation.start();
            }
        } else {
            // For the code the existing comment marks as a wrong password, the panel clears its
            // input and shows the error if it is open. Otherwise the intent password was wrong, so
            // the activity shows a toast and finishes.
            if (state == 814007) {
                // 会议密码错误
                mConfPasswordError.setVisibility(View.VISIBLE);
                if (mConfPasswordRootView.getVisibility() == View.VISIBLE) {
                    mConfPasswordError.setVisibility(View.VISIBLE);
                    mConfPasswordEdit.setText("");
                } else {
                    if (!isFinishing()) {
                        ToastUtil.showError(getString(R.string.yhc_join_conf_error_finish), Toast.LENGTH_SHORT);
                        finish();
                    }
                }
            } else {
                // Every other failure code shows a retry toast and finishes.
                ToastUtil.showError(getString(R.string.yhc_str_join_fail_try_again_later), Toast.LENGTH_SHORT);
                finish();
                return;
            }
        }
    }


    /******
     * 初始化硬件的查询条件
     *****/
    public final void queryHardwareState() {
        // Sends a state query with a fixed type code and empty data; the reply goes to
        // ControlDeviceCallback2 tagged 0.
        ConferenceManager manager = ConferenceManager.getInstance();
        SendMsgModel model = new SendMsgModel();
        model.setCmd(50331657);
        model.setData(new SendMsgModel.MsgData());
        manager.sendTransportMsg(mHardwareId, model, new ControlDeviceCallback2(this, 0));
    }

    /**
     * Common teardown: closes the process-detail screen if it is registered, exits the conference,
     * unregisters from the hardware manager and finishes.
     */
    public final void finishControlActivity() {
        // The registered issueSummaryDocChangeListener is cast to YHCConfProcessDetailActivity, so
        // only an instance of that activity may be registered there.
        if (ConferenceManager.getInstance().issueSummaryDocChangeListener != null) {
            ((YHCConfProcessDetailActivity) ConferenceManager.getInstance().issueSummaryDocChangeListener).finish();
        }
        ConferenceService.getInstance().destroyConference();
        ConferenceManager.getInstance().hardwareMsgListener = null;
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Varargs overload that forwards with an empty topic.
     */
    /** ConferenceEventListener form of the event: same handling as the varargs one. */
    @Override
    public void onConferenceEvent(int event, ArrayList<ECAccountInfo> members) {
        onConferenceEvent(event, members == null ? new ECAccountInfo[0] : members.toArray(new ECAccountInfo[0]));
    }

    @Override
    public void onConferenceEvent(int event, ECAccountInfo... members) {
        onConferenceEvent(event, "", members);
    }

    /**
     * Dispatches on the event code; each handled branch returns, and unknown codes fall through to
     * the final return.
     */
    @Override
    public void onConferenceEvent(int event, String topic, ECAccountInfo... members) {
        // On init, the host flag is passed to the control bar and the mute icon is refreshed.
        if (event == ConfEventCodes.VAR_CONFERENCE_INIT) {
            // 进入会议查询数据
            mControlBar.setIsConfHost(ConferenceService.isSelfModerator());
            updateMuteIcon();
            return;
        }
        // A deleted meeting shows a dissolved toast first; both codes then tear the session down.
        if (event == ConfEventCodes.VAR_DELETE || event == ConfEventCodes.VAR_EXIT_SELF) {
            if (event == ConfEventCodes.VAR_DELETE) {
                ToastUtil.showInfo(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_meeting_dissolved));
            }
            finishControlActivity();
            return;
        }
        // Only the controlled terminal leaving or being removed ends control. Entries that are
        // null or have an empty id are skipped, and other members are ignored.
        if (event == ConfEventCodes.VAR_EXIT || event == ConfEventCodes.VAR_REMOVE_MEMBER) {
            // 退出会议
            for (ECAccountInfo member : members) {
                if (member == null || StringUtils2.isEmpty(member.getAccountId())) {
                    continue;
                }
                String memberId = member.getAccountId();
                if (memberId.equals(mHardwareId)) {
                    finishControlActivity();
                    return;
                }
            }
            return;
        }
        // Topic and role changes go to the process-detail screen if it is open. The topic is
        // stored only for an issue change with a non-empty topic, and the mute icon is refreshed
        // in every case.
        if (event == ConfEventCodes.VAR_ISSUE_CHANGER || event == 18637 || event == ConfEventCodes.VAR_SET_ROLE) {
            if (ConferenceManager.getInstance().issueSummaryDocChangeListener != null) {
                ((YHCConfProcessDetailActivity) ConferenceManager.getInstance().issueSummaryDocChangeListener).dispatchConferenceEvent(event,topic,members);
            }
            if (event == ConfEventCodes.VAR_ISSUE_CHANGER && !StringUtils2.isEmpty(topic)) {
                ConferenceService.getInstance().topics = topic;
            }
            updateMuteIcon();
            return;
        }
        // Unlike finishControlActivity, this path clears the meeting and sends the show_dialog
        // local action without calling exitConference.
        if (event == 18638) {
            ConferenceService.getInstance().quitConference(ConferenceService.getInstance().mMeetingNo, null);
            ConferenceManager.getInstance().hardwareMsgListener = null;
            AppContextHolder.sendLocalActionByName("com.yuntongxun.action.show_dialog");
            finish();
            return;
        }

        // Whiteboard share start only sets the service flag that onShareClick checks; stop resets
        // the control bar's share state.
        if (event == ConfEventCodes.VAR_START_SHARE_WBSS) {
            ConferenceService.getInstance().isShareWbss = true;
            return;
        }

        if (event == ConfEventCodes.VAR_STOP_SHARE_WBSS) {
            if (mControlBar != null) {
                mControlBar.setShareState(false);
            }
            return;
        }

        if (event == ConfEventCodes.VAR_START_SCREEN_SHARE
                || event == ConfEventCodes.VAR_STOP_SCREEN_SHARE) {
            // 正在会议管屏共享
            if (event == ConfEventCodes.VAR_START_SCREEN_SHARE) {
                // The first non-null member becomes the PC share owner; a stop clears both the id
                // and the type.
                for (ECAccountInfo member : members) {
                    if (member != null) {
                        ConferenceService.pcShareId = member.getAccountId();
                        ConferenceService.pcShareType = member.getDeviceType();
                        break;
                    }
                }
            } else {
                ConferenceService.pcShareId = null;
                ConferenceService.pcShareType = null;
            }
            if (hardwareState != null) {
                // The share state becomes 4 while sharing and 2 after; onShareClick refuses to
                // share while it is 4.
                hardwareState.setDisplayType(event == ConfEventCodes.VAR_START_SCREEN_SHARE ? 4 : 2);
                if (hardwareState != null && mTipShareing != null) {
                    // A non-negative display mode is copied into the service's modeDisplay.
                    if (hardwareState.getMode() >= 0) {
                        ConferenceService.getInstance().modeDisplay = hardwareState.getMode();
                    }
                }
            }
            return;
        }

        // Speak permission change: the mute icon is refreshed, then the tile of the affected
        // member, if one is found.
        if (event == ConfEventCodes.VAR_SPEAK_OPT) {
            // 发言权的限制
            updateMuteIcon();
            ECAccountInfo member = null;
            if (members.length > 0) {
                member = members[0];
            }
            if (member == null || TextUtils.isEmpty(member.getAccountId())) {
                return;
            }
            NetMeetingMember meetingMember = ConferenceService.findMemberByAccount(member);
            if (meetingMember == null || TextUtils.isEmpty(meetingMember.getUserName())) {
                return;
            }

            // If the small window is visible and shows this member, only it is refreshed. If it is
            // visible but empty, the event stops here without scanning the grid.
            if (minWindow.getVisibility() == View.VISIBLE) {
                if (minWindow.getEmployee() == null) {
                    return;
                }
                if (minWindow.getEmployee().getAccountId().equals(member.getAccountId())) {
                    minWindow.refreshMemberState(meetingMember);
                    return;
                }
            }


            // Scans the adapter for the member. The first entry with a null or empty id ends the
            // whole scan, so tiles after it are not refreshed.
            for (int i = 0; i < mHardwareAdapter.getData().size(); i++) {
                String id = member.getAccountId();
                NetMeetingMember employee = (NetMeetingMember) mHardwareAdapter.getData().get(i);
                if (employee == null ||
                        TextUtils.isEmpty(employee.getAccountId())) {
                    return;
                }
                if (id.equals(employee.getAccountId())) {
                    // getViewByPosition returns null for tiles not currently laid out, and the
                    // scan stops there.
                    View itemView = mHardwareAdapter.getViewByPosition(i, R.id.yhc_control_member_item);
                    if (itemView == null) {
                        return;
                    }
                    if (itemView instanceof YHCControlMemberLayout) {
                        ((YHCControlMemberLayout) itemView).refreshMemberState(meetingMember);
                    }
                }
            }

            return;
        }
        // Compares the event members against the local member's linked account. On a match the
        // activity shows a toast, releases control, clears the meeting and tears down; with no
        // local member the event is ignored.
        if (event == ConfEventCodes.VAR_CUT || event == ConfEventCodes.VAR_DISCONNECT) {
            // 连接硬件停止会议
            NetMeetingMember meetingMember = ConferenceService.getSelfMember();
            if (meetingMember != null) {
                for (ECAccountInfo member : members) {
                    if (member == null
                            || !meetingMember.getMasterAccount().equals(member.getAccountId())) {
                        continue;
                    }
                    ToastUtil.showError(getString(R.string.yhc_str_hardware_control_disconnected), Toast.LENGTH_SHORT);
                    ConferenceManager.getInstance().sendSwitchCommand(mHardwareId, false, null);
                    ConferenceService.getInstance().quitConference(ConferenceService.getInstance().mMeetingNo, null);
                    finishControlActivity();
                    return;
                }
            }
            return;
        }
        // Nickname change: the same lookup as for speak events, but it sets the new user name on
        // the small window or the matching grid tile.
        if (event == ConfEventCodes.VAR_UPDATE_USER_INFO) {
            // 更新用户昵称
            ECAccountInfo member = null;
            if (members.length > 0) {
                member = members[0];
            }
            if (member == null || TextUtils.isEmpty(member.getAccountId())) {
                return;
            }
            NetMeetingMember meetingMember = ConferenceService.findMemberByAccount(member);
            if (meetingMember == null || TextUtils.isEmpty(meetingMember.getUserName())) {
                return;
            }
            String nickName = meetingMember.getUserName();

            if (minWindow.getVisibility() == View.VISIBLE) {
                if (minWindow.getEmployee() == null) {
                    return;
                }
                if (minWindow.getEmployee().getAccountId().equals(member.getAccountId())) {
                    minWindow.setNickName(nickName);
                    return;
                }
            }


            // As with speak events, an entry with an empty id or a tile that is not laid out ends
            // the scan early.
            for (int i = 0; i < mHardwareAdapter.getData().size(); i++) {
                String id = member.getAccountId();
                NetMeetingMember employee = (NetMeetingMember) mHardwareAdapter.getData().get(i);
                if (employee == null ||
                        TextUtils.isEmpty(employee.getAccountId())) {
                    return;
                }
                if (id.equals(employee.getAccountId())) {
                    View view = mHardwareAdapter.getViewByPosition(i, R.id.yhc_control_member_item);
                    if (view == null) {
                        return;
                    }
                    if (view instanceof YHCControlMemberLayout && !TextUtils.isEmpty(nickName)) {
                        YHCControlMemberLayout layout = (YHCControlMemberLayout) view;
                        layout.setNickName(nickName);
                    }
                }
            }

            return;
        }
        // Extend-meeting prompt, host only. The topic carries a time compared with confEndTime,
        // and the dialog opens only when the minute difference is positive.
        if (event == 18644) {
            if (!ConferenceService.isSelfModerator() || StringUtils2.isEmpty(topic)) {
                return;
            }
            int delayTime = CommonUtils.minutesBetween(ConferenceService.getInstance().confEndTime, topic);
            if (delayTime > 0) {
                // Bottom-anchored dialog that fades in while sliding up from one full height below
                // its place, both over 300 ms.
                final View layoutView = View.inflate(YHCControlDeviceActivity.this, com.yuntongxun.plugin.yhc.common.R.layout.delay_sheet_dialog, null);
                LinearLayout linearLayout = (LinearLayout) layoutView.findViewById(R.id.linearlayout);
                final Dialog dialog = new Dialog(YHCControlDeviceActivity.this, com.yuntongxun.plugin.yhc.common.R.style.AlertDialogStyle);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.setContentView(layoutView);

                AnimationSet animationSet = new AnimationSet(false);
                Animation alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setDuration(300);
                Animation animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1,
                        Animation.RELATIVE_TO_SELF, 0);
                animation.setDuration(300);
                animationSet.addAnimation(alphaAnimation);
                animationSet.addAnimation(animation);
                layoutView.startAnimation(animationSet);


                final TextView noTv = (TextView) layoutView.findViewById(com.yuntongxun.plugin.yhc.common.R.id.delay_no);
                final TextView t15 = (TextView) layoutView.findViewById(com.yuntongxun.plugin.yhc.common.R.id.delay_15);
                final TextView t30 = (TextView) layoutView.findViewById(com.yuntongxun.plugin.yhc.common.R.id.delay_30);
                final TextView t45 = (TextView) layoutView.findViewById(com.yuntongxun.plugin.yhc.common.R.id.delay_45);
                final TextView t60 = (TextView) layoutView.findViewById(com.yuntongxun.plugin.yhc.common.R.id.delay_60);

                final TextView ok = (TextView) layoutView.findViewById(com.yuntongxun.plugin.yhc.common.R.id.ok);
                View cancel = layoutView.findViewById(R.id.cancel);
                cancel.setOnClickListener(new DelegatingClickListener(dialog, 19));
                // Each option gets the dialog, the delay and the other options, so its listener
                // can recolor the whole group.
                noTv.setOnClickListener(new DelayOptionListener(this, delayTime, dialog, noTv, layoutView, t15, t30, t45, t60, 0));
                t15.setOnClickListener(new DelayFifteenListener(this, delayTime, dialog, t15, layoutView, noTv, t30, t45, t60));
                t30.setOnClickListener(new DelayThirtyListener(this, delayTime, dialog, t30, layoutView, t15, noTv, t45, t60));
                t45.setOnClickListener(new DelayFortyFiveListener(this, delayTime, dialog, t45, layoutView, t15, t30, noTv, t60));
                t60.setOnClickListener(new DelayOptionListener(this, delayTime, dialog, t60, layoutView, t15, t30, t45, noTv, 1));

                // Bucketing by delay: 0–14 rebinds the 15, 30, 45 and 60 options, 15–29 rebinds 30
                // up, 30–44 rebinds 45 up, and 45–59 rebinds only 60. bindDelayOptions replaces
                // the listeners set above. For example, a delay of 20 rebinds 30, 45 and 60 and
                // leaves 15 with its option listener, and 60 or more rebinds nothing.
                if (0 <= delayTime && delayTime < 15) {
                    bindDelayOptions(dialog, t15, t30, t45, t60);
                } else if (14 < delayTime && delayTime < 30) {
                    bindDelayOptions(dialog, t30, t45, t60);
                } else if (29 < delayTime && delayTime < 45) {
                    bindDelayOptions(dialog, t45, t60);
                } else if (44 < delayTime && delayTime < 60) {
                    bindDelayOptions(dialog, t60);
                }
                ok.setOnClickListener(new DelayConfirmListener(this, dialog));
                // Width is the smaller of the stored screen width and height, so the sheet fits
                // the short edge in either orientation; for example, 1080 by 1920 gives 1080.
                ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ConferenceService.getInstance().defaultScreenWidth > ConferenceService.getInstance().defaultScreenHeight ? ConferenceService.getInstance().defaultScreenHeight : ConferenceService.getInstance().defaultScreenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.setLayoutParams(layoutParams);
                linearLayout.invalidate();  // 刷新
                dialog.show();
            }
            return;
        }
        // Recording started: host only. It sets state 1, shows the banner and starts the blink.
        if (event == 18642) {
            if (ConferenceService.isSelfModerator()) {
                ConferenceService.getInstance().recordingState = 1;
                recordTv.setText(getString(R.string.yhc_video));
                recordState.setImageResource(R.drawable.yhc_conf_record_start);
                recordPause.setImageResource(R.drawable.yhc_conf_record_pause);
                recordRoot.setVisibility(View.VISIBLE);
                alphaAnimation.start();
            }
            return;
        }
        // Recording stopped: host only. It sets state 0, hides the banner and stops the blink.
        if (event == 18643) {
            if (ConferenceService.isSelfModerator()) {
                ConferenceService.getInstance().recordingState = 0;
                recordTv.setText(getString(R.string.yhc_paused));
                recordState.setImageResource(R.drawable.yhc_conf_record_pause_icon);
                recordPause.setImageResource(R.drawable.yhc_conf_record_start_icon);
                recordRoot.setVisibility(View.GONE);
                alphaAnimation.cancel();
            }
            return;
        }
        // Recording paused: for every user, state 0 and a paused banner that stays visible with
        // the blink stopped.
        if (event == 18646) {
            ConferenceService.getInstance().recordingState = 0;

            recordTv.setText(getString(R.string.yhc_paused));
            recordState.setImageResource(R.drawable.yhc_conf_record_pause_icon);
            recordPause.setImageResource(R.drawable.yhc_conf_record_start_icon);
            recordRoot.setVisibility(View.VISIBLE);
            alphaAnimation.cancel();
            return;
        }
        // Recording resumed: for every user, state 1 and the running banner with the blink.
        if (event == 18647) {
            // 会议录制继续中
            ConferenceService.getInstance().recordingState = 1;
            recordTv.setText(getString(R.string.yhc_video));
            recordState.setImageResource(R.drawable.yhc_conf_record_start);
            recordPause.setImageResource(R.drawable.yhc_conf_record_pause);
            recordRoot.setVisibility(View.VISIBLE);
            alphaAnimation.start();
            return;
        }
        // These hand-raise and spokesperson codes only refresh the mute icon, which shows the
        // raised-hand state.
        if (event == 18674 || event == 84 || event == 85 || event == 80 || event == ConfEventCodes.VAR_ABOUT_SPOKES_EVENT || event == 78 || event == ConfEventCodes.VAR_MODERATOR_ACCEPT_TO_SPOKES || event == ConfEventCodes.VAR_MODERATOR_Stop_Publish_SPOKES || event == 18672 || event == 18673 || event == 18674) {
            // 硬件举手通知
            Logger6.logDebug("---------------\u786c\u4ef6\u4e3e\u624b\u901a\u77e5" + event);
            updateMuteIcon();
            return;
        }
        return;
    }

    /*********************************
     * 会议模式选择切换
     *******************************/

    private View hardwarePop;
    /**
     * Content of the layout-switch popup, needed by highlightSwitchMode; it stays null until the
     * popup is first shown.
     */
    private View rootView;
    /**
     * Pending layout choice. It starts at 0, keeps the last pick across popups, and is sent as is
     * when the confirm area is tapped.
     */
    int switchMode;

    /**
     * Shows the layout popup with the terminal's current mode highlighted. Tapping an icon only
     * records and highlights it; tapping the confirm area sends the layout message, whose result
     * comes back to onActionResult.
     */
    public final void showSwitchDisplayPop() {
        rootView = View.inflate(this, R.layout.yhc_control_display_layout_switch_layout, null);
        highlightSwitchMode(hardwareState.getMode());
        View view = findViewById(R.id.yhc_control_pop_tag);
        View v = rootView;
        int xoff = DensityUtils.dp(20);
        PopupHelper.showPopupWithClick(view, this, v, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.yhc_one_lead_one_iv) {
                    switchMode = SWITCH_ONE;
                    highlightSwitchMode(SWITCH_ONE);
                } else if (id == R.id.yhc_one_lead_three_iv) {
                    switchMode = SWITCH_THREE;
                    highlightSwitchMode(SWITCH_THREE);
                } else if (id == R.id.yhc_one_lead_five_iv) {
                    switchMode = SWITCH_FIVE;
                    highlightSwitchMode(SWITCH_FIVE);
                } else if (id == R.id.yhc_switch_display_root) {
                    ConferenceManager manager = ConferenceManager.getInstance();
                    SendMsgModel model = new SendMsgModel();
                    model.setCmd(67108880);
                    SendMsgModel.MsgData data = new SendMsgModel.MsgData();
                    data.setMode(switchMode);
                    model.setData(data);
                    manager.sendTransportMsg(mHardwareId, model, YHCControlDeviceActivity.this);
                }
            }
        }, R.id.yhc_one_lead_one_iv, R.id.yhc_one_lead_three_iv, R.id.yhc_switch_display_root, R.id.yhc_one_lead_five_iv);
    }

    /**
     * 切换布局需要的颜色的标识
     *
     * @param pos
     */
    public final void highlightSwitchMode(int pos) {
        // Does nothing before the popup is inflated. A mode other than the three constants leaves
        // the backgrounds as inflated.
        if (rootView != null) {
            View one = rootView.findViewById(R.id.yhc_one_lead_one_iv);
            View three = rootView.findViewById(R.id.yhc_one_lead_three_iv);
            View five = rootView.findViewById(R.id.yhc_one_lead_five_iv);
            if (pos == SWITCH_THREE) {
                one.setBackgroundResource(R.drawable.yhc_one_lead_one_normal);
                three.setBackgroundResource(R.drawable.yhc_one_lead_three_click);
                five.setBackgroundResource(R.drawable.yhc_one_lead_five_normal);
            } else if (pos == SWITCH_FIVE) {
                one.setBackgroundResource(R.drawable.yhc_one_lead_one_normal);
                three.setBackgroundResource(R.drawable.yhc_one_lead_three_normal);
                five.setBackgroundResource(R.drawable.yhc_one_lead_five_click);
            } else if (pos == SWITCH_ONE) {
                one.setBackgroundResource(R.drawable.yhc_one_lead_one_click);
                three.setBackgroundResource(R.drawable.yhc_one_lead_three_normal);
                five.setBackgroundResource(R.drawable.yhc_one_lead_five_normal);
            }
        }
    }

    /*******
     * 录制开关切换
     ***************/
    public static void onRecordToggle(YHCControlDeviceActivity activity, ConfSettingItem item, boolean isChecked) {
        // A pending revert from onSettingResult is consumed here, and no update is sent.
        if (activity.toggleState == 1) {
            activity.toggleState = 0;
            return;
        }
        // Unchecking sends control value 1 and checking sends 0.
        ConferenceService.lockConference(!isChecked ? 1 : 0, new ConfLockListener(activity, item, 2));
    }

    // 会议锁定开关切换
    public static void applyConfModeToggle(YHCControlDeviceActivity activity, ConfSettingItem item, boolean isChecked) {
        // As with recording, a pending revert is swallowed first.
        if (activity.toggleState == 1) {
            activity.toggleState = 0;
            return;
        }
        // Checking sends control value 2 and unchecking sends 3.
        ConferenceService.lockConference(isChecked ? 2 : 3, new ConfLockListener(activity, item, 2));
    }

    public static void onSettingResult(YHCControlDeviceActivity activity, ConfSettingItem item, ECError error) {
        // On any code other than 200, the switch is flipped back and toggleState is set first, so
        // the toggle handler ignores the flip.
        if (error.errorCode != 200) {
            ToastUtil.showError(activity.getString(R.string.yhc_str_lock_fail), Toast.LENGTH_SHORT);
            activity.toggleState = 1;
            item.setCheck(!item.isSwitchChecked());
        }
    }

    public static void onQueryHardwareResult(YHCControlDeviceActivity activity, int code) {
        // Success resets the retry counter.
        if (code == 200) {
            activity.queryTag = 0;
            return;
        }
        int queryTag = activity.queryTag;
        // Retries while fewer than three retries have run. For example, failures move queryTag to
        // 1, 2 and 3, and the fourth failure toasts and resets it, so there are at most four
        // attempts.
        if (queryTag < 3) {
            queryTag++;
            activity.queryTag = queryTag;
            activity.queryHardwareState();
            return;
        }
        Logger6.logErrorTagged(activity.TAG, " queryHardware error ");
        ToastUtil.showError(activity.getString(R.string.yhc_str_select_member_fail), Toast.LENGTH_SHORT);
        activity.queryTag = 0;
    }

    // 硬件控制弹窗点击
    public static void onHardwarePopClick(YHCControlDeviceActivity activity, View view) {
        int id = view.getId();
        // Camera, mute and hands-free each send the inverse of the cached hardwareState flag, with
        // a fixed type code; only the camera message also carries the hardware account id.
        if (id == R.id.yhc_control_camara_tv) {
            ConferenceManager manager = ConferenceManager.getInstance();
            String hardwareId = activity.mHardwareId;
            boolean open = !activity.hardwareState.getCamaraIsOpen();
            SendMsgModel model = new SendMsgModel();
            model.setCmd(67108866);
            SendMsgModel.MsgData data = new SendMsgModel.MsgData();
            data.setCamera(open);
            data.setMemberId(hardwareId);
            model.setData(data);
            // The result returns to onActionResult, and the cached flag is not changed here.
            manager.sendTransportMsg(hardwareId, model, activity);
            return;
        }
        if (id == R.id.yhc_control_mute_tv) {
            ConferenceManager manager = ConferenceManager.getInstance();
            String hardwareId = activity.mHardwareId;
            boolean open = !activity.hardwareState.getMicIsOpen();
            SendMsgModel model = new SendMsgModel();
            model.setCmd(67108869);
            SendMsgModel.MsgData data = new SendMsgModel.MsgData();
            data.setSound(open);
            model.setData(data);
            manager.sendTransportMsg(hardwareId, model, activity);
            return;
        }
        if (id == R.id.yhc_control_handfree_tv) {
            ConferenceManager manager = ConferenceManager.getInstance();
            String hardwareId = activity.mHardwareId;
            boolean open = !activity.hardwareState.getSpeakIsOpen();
            SendMsgModel model = new SendMsgModel();
            model.setCmd(67108865);
            SendMsgModel.MsgData data = new SendMsgModel.MsgData();
            data.setSound(open);
            model.setData(data);
            manager.sendTransportMsg(hardwareId, model, activity);
            return;
        }
        // Layout switching goes through showControlActionSheet(3), which first checks the member
        // count.
        if (id == R.id.yhc_control_switch_hardware_mode) {
            activity.showControlActionSheet(3);
        }
    }

    // 确认弹窗的确定操作
    public static void onConfirmAction(YHCControlDeviceActivity activity, int flag) {
        // Flag 1 asks the terminal to leave without ending the meeting, clears the meeting and
        // tears down at once.
        if (flag == 1) {
            ConferenceManager.getInstance().sendPowerCommand(activity.mHardwareId, false, activity);
            ConferenceService.getInstance().quitConference(ConferenceService.getInstance().mMeetingNo, null);
            activity.finishControlActivity();
            return;
        }
        if (flag == 2) {
            // While recording runs, ending the meeting first opens another dialog whose positive
            // button goes to ControlDeviceActionListener with code 1.
            if (ConferenceService.getInstance().recordingState == 1) {
                AlertDialogBuilder builder = new AlertDialogBuilder(activity).withDefaults();
                builder.setTitle("");
                builder.setMessage("");
                builder.setPositiveButton("", new ControlDeviceClickListener2(activity, 1));
                builder.setNegativeButton("", new ClickDispatcher2(2));
                builder.show();
                return;
            }
            // Otherwise the exit request is sent with true, and exitControlMode finishes the
            // activity two seconds later.
            ConferenceManager.getInstance().sendPowerCommand(activity.mHardwareId, true, activity);
            activity.exitControlMode(false);
            return;
        }
        // Flag 3 releases control, clears the meeting and tears down.
        if (flag == 3) {
            ConferenceManager.getInstance().sendSwitchCommand(activity.mHardwareId, false, null);
            ConferenceService.getInstance().quitConference(ConferenceService.getInstance().mMeetingNo, null);
            activity.finishControlActivity();
        }
    }

    /**
     * Shows a loading dialog and sends member action 3 with a single null member.
     */
    /**
     * After a recording request's result (HardwareActionSheetListener): asks the hardware's state
     * again, so the control screen shows what the device now does.
     */
    public static void resumeHardwareControl(YHCControlDeviceActivity activity) {
        activity.queryHardwareState();
    }

    public static void requestFullScreen(YHCControlDeviceActivity activity) {
        activity.showPostingDialog();
        ConferenceManager.getInstance().sendMembersCommand(activity.mHardwareId, 3, activity, new NetMeetingMember[]{null});
    }

    /**
     * Requests the exit with true and then leaves control mode, the same as the end-meeting
     * confirmation without recording.
     */
    public static void exitMeeting(YHCControlDeviceActivity activity) {
        ConferenceManager.getInstance().sendPowerCommand(activity.mHardwareId, true, activity);
        activity.exitControlMode(false);
    }

    // 硬件控制弹窗
    public static void showHardwarePop(YHCControlDeviceActivity activity) {
        // The popup is anchored to the shared pop tag view.
        View view = activity.findViewById(R.id.yhc_control_pop_tag);
        int layoutId = R.layout.yhc_control_hardware_pop_layout;
        DensityUtils.dp(20);
        // Stores the popup view; its five buttons go to ControlDeviceActionListener with code 0.
        activity.hardwarePop = PopupHelper.showPopupLayout(view, activity, layoutId, new ControlDeviceClickListener2(activity, 0),
                R.id.yhc_control_camara_tv, R.id.yhc_control_mute_tv, R.id.yhc_control_handfree_tv,
                R.id.yhc_control_switch_hardware_mode, R.id.cancel);
    }

    // 会议更多设置
    public static void showMorePop(YHCControlDeviceActivity activity) {
        // Host-only settings popup, opened from onMoreClick.
        View view = activity.findViewById(R.id.yhc_control_pop_tag);
        int layoutId = R.layout.yhc_control_pop_more;
        DensityUtils.dp(20);
        View popView = PopupHelper.showPopupLayout(view, activity, layoutId, new ClickDispatcher2(2), R.id.cancel);
        ConfSettingItem recordItem = (ConfSettingItem) popView.findViewById(R.id.yhc_conf_record);
        // The record switch is shown only when ConferenceFlags.SHOW_CONF_RECORD is set and the
        // user is host.
        recordItem.setVisibility(ConferenceFlags.SHOW_CONF_RECORD && ConferenceService.isSelfModerator() ? View.VISIBLE : View.GONE);
        recordItem.setCheck(ConferenceService.getInstance().recordingState == 1);
        recordItem.setDoggleChangeListener(new RecordToggleListener(activity, recordItem));
        ConfSettingItem lockItem = (ConfSettingItem) popView.findViewById(R.id.yhc_conf_lock);
        // Each switch starts from the service state, where 1 means on, before its toggle listener
        // is attached, so the initial setCheck cannot go through the new listener.
        lockItem.setCheck(ConferenceService.getInstance().lockState == 1);
        lockItem.setDoggleChangeListener(new LockToggleListener(activity, lockItem));
        ConfSettingItem wbssItem = (ConfSettingItem) popView.findViewById(R.id.yhc_wbss_lock);
        wbssItem.setCheck(ConferenceService.getInstance().wbShareState == 1);
        wbssItem.setDoggleChangeListener(new ConfSettingCheckListener2(activity, wbssItem));
    }

    /********************************
     * 分享菜单
     *******************************/
    public static void showSharePop(YHCControlDeviceActivity activity) {
        // Invite and share sheet; all listed buttons go to ControlClickListener with code 1.
        View view = activity.findViewById(R.id.yhc_control_pop_tag);
        int layoutId = R.layout.yhc_share_bottom_pop_layout;
        DensityUtils.dp(20);
        View popView = PopupHelper.showPopupLayout(view, activity, layoutId, new ControlClickListener(activity, 1), R.id.share_contact,
                R.id.share_wexin, R.id.share_sms, R.id.share_qq, R.id.out_call, R.id.cancel, R.id.copy_share);
        // The outbound call button is shown only when the service allows calling out.
        if (ConferenceService.isAllowOutCall()) {
            popView.findViewById(R.id.out_call).setVisibility(View.VISIBLE);
        }
        popView.findViewById(R.id.share_wexin).setVisibility(View.VISIBLE);
        // The third-party device entry follows ConferenceFlags.USER_INVITE_THIRD_DEVICE.
        popView.findViewById(R.id.third_part_device).setVisibility(ConferenceFlags.USER_INVITE_THIRD_DEVICE ? View.VISIBLE : View.GONE);
    }

    // 虚拟按键样式
    // ---- accessors for the touch and click listeners in app.core ----

    public static String getHardwareId(YHCControlDeviceActivity activity) {
        return activity.mHardwareId;
    }

    public static HardwareStateModel getHardwareState(YHCControlDeviceActivity activity) {
        return activity.hardwareState;
    }

    public static ControlMemberAdapter getMemberAdapter(YHCControlDeviceActivity activity) {
        return activity.mHardwareAdapter;
    }

    public static TextView getControlInvite(YHCControlDeviceActivity activity) {
        return activity.controlInvite;
    }

    public static TextView getControlMember(YHCControlDeviceActivity activity) {
        return activity.controlMember;
    }

    public static TextView getControlDetail(YHCControlDeviceActivity activity) {
        return activity.controlDetail;
    }

    public static TextView getControlCamera(YHCControlDeviceActivity activity) {
        return activity.controlCamera;
    }

    public static TextView getControlMute(YHCControlDeviceActivity activity) {
        return activity.controlMute;
    }

    public static TextView getControlSpeak(YHCControlDeviceActivity activity) {
        return activity.controlSpeak;
    }

    public static TextView getControlMore(YHCControlDeviceActivity activity) {
        return activity.controlMore;
    }

    public static void applyControlItemStyle(YHCControlDeviceActivity activity, TextView textView, boolean state, int resId) {
        // Sets the top icon and switches between the pressed (darker grey text, press background)
        // and normal styles.
        Drawable drawable = activity.getResources().getDrawable(resId);
        drawable.setBounds(0, DensityUtils.dp(20), DensityUtils.dp(10), 0);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        if (state) {
            textView.setTextColor(Color.parseColor("#ff999999"));
            textView.setBackgroundResource(R.drawable.yhc_control_item_press);
        } else {
            textView.setTextColor(Color.parseColor("#ffcccccc"));
            textView.setBackgroundResource(R.drawable.yhc_control_item);
        }
    }

    /*********************** 虚拟按键 **************************/
    TeleInActionTopBar.TopBarCallback topbarCallback = new TeleInActionTopBar.TopBarCallback() {

        // Top bar callbacks; only the camera toggle does anything.
        @Override
        public void onMinimize() {

        }

        /**
         * 会议中点击摄像头
         * @param isOpen 打开/关闭
         */
        @Override
        public void onLeave(boolean isOpen) {
            if (isFinishing()) {
                return;
            }
            // Camera on opens sheet type 1 and camera off opens type 2. Both list the exit
            // options, and only type 2 enables ending the meeting.
            if (isOpen) {
                showControlActionSheet(1);
            } else {
                showControlActionSheet(2);
            }
        }

        // Always reports off, so the top bar never sees the camera or hands-free as on.
        @Override
        public boolean isCamaraOn() {
            return false;
        }

        @Override
        public boolean isHandsfreeOn() {
            return false;
        }

        @Override
        public void onNickClick() {

        }

        @Override
        public void onNetSpeedClick(View view) {

        }


    };

    // 底部控制栏点击
    private YHCHardwareControlBar.OnControlClickListener listener = new YHCHardwareControlBar.OnControlClickListener() {
        // Opens the process-detail screen, which the event handlers then reach through
        // issueSummaryDocChangeListener.
        @Override
        public void onDetailClick() {
            Intent intent = new Intent(YHCControlDeviceActivity.this, YHCConfProcessDetailActivity.class);
            YHCControlDeviceActivity.this.startActivity(intent);
        }

        @Override
        public void onMemberClick() {
            Intent intent = new Intent(YHCControlDeviceActivity.this, ConfMembersActivity.class);
            // The hardware id is passed in the page type extra.
            intent.putExtra("ConfMembersActivity_page_type", mHardwareId);
            YHCControlDeviceActivity.this.startActivity(intent);
        }

        @Override
        public void onMoreClick() {
            // Only the host gets the more popup; others see an info toast.
            if (ConferenceService.isSelfModerator()) {
                showMorePop(YHCControlDeviceActivity.this);
                return;
            }
            ToastUtil.showInfo(getString(R.string.yhc_str_no_more));
        }

        @Override
        public void onHardwareClick() {
            showHardwarePop(YHCControlDeviceActivity.this);
        }

        @Override
        public void onInviteClick() {
            showSharePop(YHCControlDeviceActivity.this);
        }

        @Override
        public void onShareClick() {
            // Sharing is refused while the terminal shares its screen, meaning share state 4.
            if (hardwareState != null && hardwareState.getDisplayType() == 4) {
                ToastUtil.showError(getString(R.string.yhc_str_sharing), Toast.LENGTH_SHORT);
                return;
            }
            // When no whiteboard is being shared, sharing is locked and the user is not host, a
            // notice is shown whose OK only closes it.
            if (!ConferenceService.getInstance().isShareWbss
                    && ConferenceService.getInstance().wbShareState != 0
                    && !ConferenceService.isSelfModerator()) {
                AlertDialogBuilder builder = new AlertDialogBuilder(YHCControlDeviceActivity.this).withDefaults();
                builder.setTitle(getString(com.yuntongxun.plugin.common.R.string.app_tip));
                builder.hideNegativeButton();
                builder.setMessage(getString(R.string.yhc_str_shared_lock));
                builder.setPositiveButton(getString(com.yuntongxun.plugin.common.R.string.app_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                builder.show();
            }
        }
    };

    /******************************* 展示远程控制的硬件状态信息  start **************************************/

    public final void showControlActionSheet(int type) {

        // Builds an action sheet for exiting (types 1 and 2), layout switching (type 3) or member
        // actions (type 0).
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.createDialog();
        // size starts at 1 and, for type 3, counts members with a non-empty account id. For
        // example, one such member gives 2, which passes the two-person check.
        int size = 1;
        if (type == 3) {
            if (hardMembers != null) {
                for (NetMeetingMember member : hardMembers) {
                    if (!StringUtils2.isEmpty(member.getAccountId())) {
                        size++;
                    }
                }
            } else {
                // Falls back to the service member list only when hardMembers is null.
                size = ConferenceService.getMembers().size();
            }
        }
        switch (type) {
            case 1:
            case 2:
                dialog.addSheetItem(getString(R.string.yhc_str_exit_control),
                        SheetItemColor.Black,
                        true, new HardwareActionSheetListener(this, 1));
                dialog.addSheetItem(getString(R.string.yhc_str_remote_hardware_exit_meeting), SheetItemColor.Black, true, new ControlDeviceCallback2(this, 3));
                // The end-meeting item is enabled only for type 2; type 1 shows it disabled.
                dialog.addSheetItem(getString(R.string.yhc_str_end_meeting), SheetItemColor.Red, type == 2 ? size != 0 : false, new DeviceActionListener(this, 1));
                dialog.setTitle(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_leave_and_dis_conf_tip));
                break;
            case 3:
                // 切换代码
                if (size < 2) {
                    // With fewer than two counted members the switch is refused, so an empty
                    // hardMembers list, which leaves size at 1, never opens the popup.
                    ToastUtil.showInfo(getString(R.string.yhc_str_layout_fail_less_than_two_people));
                    return;
                }
                showSwitchDisplayPop();
                break;

            // Member actions: full screen, and switching the displayed person.
            case 0:

                dialog.addSheetItem(getString(R.string.yhc_str_full_screen_display), null, true, new ControlDeviceCallback2(this, 2));
                dialog.addSheetItem(getString(R.string.yhc_str_switch_people), null, true, new ActionSheetCallback2(this, 1));
                break;
        }
        // Type 3 shows its own popup, so the sheet is not shown for it.
        if (type != 3) {
            dialog.show();
        }

    }

    /******************************* 展示远程控制的硬件状态信息  end **************************************/
    private Timer mTimer;
    /**
     * Conference and terminal ids from the intent; every command in this activity is addressed
     * with mHardwareId.
     */
    private String mConfId;
    private String mHardwareId;

    /**
     * Redraws the mute button from the terminal's role: for one fixed role it shows a raised or
     * lowered hand from a state bit, otherwise a mic icon from hardwareState.
     */
    public final void updateMuteIcon() {
        if (mTopBar != null) {
            mTopBar.setInMeeting(ConferenceService.isSelfModerator());
        }
        NetMeetingMember member = ConferenceService.findMember(mHardwareId, null);
        // If the terminal is not in the member list, the local member's role and flags are used.
        int role = member != null ? member.getRole() : ConferenceService.getSelfMember().getRole();
        if (role == 111) {
            boolean handsUp = false;
            if (member != null) {
                handsUp = ConferenceService.hasFlag(member.getStateFlags(), 131072);
            } else {
                handsUp = ConferenceService.hasFlag(ConferenceService.getSelfMember().getStateFlags(), 131072);
            }
            Drawable drawable = getResources().getDrawable(handsUp ? R.drawable.yh_conf_hands_up : R.drawable.yh_conf_raise_hands);
            drawable.setBounds(0, DensityUtils.dp(20), DensityUtils.dp(10), DensityUtils.dp(10));
            controlMute.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            return;
        } else {
            // The mic icon follows the cached hardwareState, not live member flags.
            Drawable drawable = getResources().getDrawable(hardwareState.getMicIsOpen() ? R.drawable.yhc_control_unmute : R.drawable.yhc_control_mute_1);
            drawable.setBounds(0, DensityUtils.dp(20), DensityUtils.dp(10), DensityUtils.dp(10));
            controlMute.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }

    }

    /**
     * Periodic task that formats the elapsed call time and posts it to the UI thread.
     */
    private class TimerTask extends java.util.TimerTask {
        /**
         * Offset between local time and the server start time, passed to
         * ConferenceService.getCallSeconds.
         */
        long diffTime;

        TimerTask(long diffTime) {
            this.diffTime = diffTime;
        }

        @Override
        public void run() {
            if (confTime == null) {
                return;
            }
            long callTime = ConferenceService.getCallSeconds(diffTime);
            String callTimeStr;
            // An hour or more shows hours:minutes:seconds and less shows minutes:seconds; for
            // example, 3725 s gives "1:02:05" and 125 s gives "2:05".
            if (callTime >= 3600) {
                callTimeStr = String.format(Locale.US, "%d:%02d:%02d", callTime / 3600,
                        (callTime % 3600) / 60, callTime % 60);
            } else {
                callTimeStr = String.format(Locale.US, "%d:%02d", callTime / 60,
                        callTime % 60);
            }
            Logger6.logVerboseTagged(TAG, "[callTime is ] " + callTimeStr);
            final String time = callTimeStr;
            // The task runs on the timer thread, so the text update is posted to the view.
            confTime.post(new Runnable() {
                @Override
                public void run() {
                    confTime.setText(time);
                }
            });

        }
    }


    /**
     * Computes the offset as current time minus the given start time in milliseconds, then ticks
     * every second after a one-second delay. A second call adds another task to the same timer.
     */
    public final void startCallTimer(long durationMillis) {
        if (mTimer == null) {
            mTimer = new Timer("Conference_Timer");
        }
        ConfLogger.logDebug(TAG, "CallTimer start");
        long diffTime = System.currentTimeMillis() - durationMillis;
        Logger6.logVerboseTagged(TAG, "[startCallTimer] timer is start ");
        mTimer.schedule(new TimerTask(diffTime), 1000, 1000);
    }

    /**
     * Gives every option except "no delay" the dialog-source color and a ClickDispatcher with code
     * 22, replacing any earlier listener.
     */
    public final void bindDelayOptions(final Dialog dialog, TextView... textView) {
        for (TextView tv : textView) {
            if (tv.getId() == com.yuntongxun.plugin.yhc.common.R.id.delay_no) {
                continue;
            }
            tv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_dialog_source_color));
            tv.setOnClickListener(new ClickDispatcher(dialog, 22));
        }
    }

    /**
     * Recolors all options ("no delay" gets the checked color, the others defaultColor), rebinds
     * the same delay buckets from the layout, and then marks the chosen option red. Because the
     * red is applied last, it wins even if the chosen option was just rebound.
     */
    public final void selectDelayOption(int delayTime, Dialog dialog, TextView itv, View dialogLayout, int defaultColor, TextView... views) {
        // 对全部选项颜色置色
        for (TextView tv : views) {
            if (tv.getId() == com.yuntongxun.plugin.yhc.common.R.id.delay_no) {
                tv.setTextColor(getResources().getColor(com.yuntongxun.plugin.yhc.common.R.color.ksw_md_solid_checked));
                continue;
            }
            tv.setTextColor(defaultColor);
        }
        if ((0 <= delayTime && delayTime < 15)) {
            bindDelayOptions(dialog, (TextView) dialogLayout.findViewById(com.yuntongxun.plugin.yhc.common.R.id.delay_15),
                    (TextView) dialogLayout.findViewById(com.yuntongxun.plugin.yhc.common.R.id.delay_30),
                    (TextView) dialogLayout.findViewById(com.yuntongxun.plugin.yhc.common.R.id.delay_45),
                    (TextView) dialogLayout.findViewById(com.yuntongxun.plugin.yhc.common.R.id.delay_60));
        } else if (14 < delayTime && delayTime < 30) {
            bindDelayOptions(dialog, (TextView) dialogLayout.findViewById(com.yuntongxun.plugin.yhc.common.R.id.delay_30),
                    (TextView) dialogLayout.findViewById(com.yuntongxun.plugin.yhc.common.R.id.delay_45),
                    (TextView) dialogLayout.findViewById(com.yuntongxun.plugin.yhc.common.R.id.delay_60));
        } else if (29 < delayTime && delayTime < 45) {
            bindDelayOptions(dialog, (TextView) dialogLayout.findViewById(com.yuntongxun.plugin.yhc.common.R.id.delay_45),
                    (TextView) dialogLayout.findViewById(com.yuntongxun.plugin.yhc.common.R.id.delay_60));
        } else if (44 < delayTime && delayTime < 60) {
            bindDelayOptions(dialog, (TextView) dialogLayout.findViewById(com.yuntongxun.plugin.yhc.common.R.id.delay_60));
        }
        itv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.red));
    }
}
