/*
 * Runs the phone-conference screen. Before a meeting starts, it shows the pending member grid with
 * start and cancel controls. Once PhoneMeetingService reports the meeting as active, it switches
 * to the running controls and a once-per-second duration clock. Member state lives in
 * PhoneMeetingService's shared member list; this activity only reads it and redraws through
 * refreshMembers. Every meeting event, activity result and creation callback ends in that method.
 * onCreate attaches the activity as the service's UI callback, so the service can later drive
 * onMeetingEvent, onMeetingCreated, showMessage and showLoading on it.
 */
package com.yuntongxun.plugin.phonemeeting.conf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.phonemeeting.PHFragmentActivity;
import com.yuntongxun.plugin.phonemeeting.R;
import com.yuntongxun.plugin.phonemeeting.bean.Phone;
import com.yuntongxun.plugin.phonemeeting.bean.PhoneMeetingMember;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import app.core.AppContextHolder;
import app.core.AppLogger;
import app.core.BackwardSupportUtil;
import app.core.ConfActionMenuListener;
import app.core.LogHelper;
import app.core.Logger6;
import app.core.MeetingUiCallback;
import app.core.MenuHelper;
import app.core.PhoneMeetingListener;
import app.core.PhoneMeetingMemberAdapter2;
import app.core.PhoneMemberMenuListener;
import app.core.PhoneMemberMenuListener2;
import app.core.StatusBarCompat;
import app.core.ToastUtil2;

public class PhoneConfRunningActity extends PHFragmentActivity implements MeetingUiCallback, View.OnClickListener {

    private static final String TAG = "PhoneConfRunningActivity";

    /**
     * Intent extra key under which the add-members screen returns its ArrayList of Phone;
     * onActivityResult reads it for REQUESTCode_ADD_MORE.
     */
    public static final String EXTRA_INVITE_MEMBERS = "list";
    /**
     * Request codes passed to startActivityForResult. onActivityResult pairs them with RESULT_OK
     * to choose between inviting the returned phones and just refreshing the grid.
     */
    public static final int REQUESTCode_ADD_MORE = 10002;
    public static final int REQUESTCode_DELETE_MORE = 10003;

    private LinearLayout mTitleLayout;
    private TextView mCallerNmaeView;
    private TextView mTimeView;

    private GridView mMembersGrid;

    private TextView tv_cancle;

    /**
     * Host callback taken from the current service in onCreate. It binds the caller's avatar and
     * name views, and the grid adapter is given the same instance.
     */
    private PhoneMeetingListener iPhoneMeetingCallBack;

    private Button btn_start_phonemeeting;

    private ImageView iv_phone_shrink;
    private ImageView imgbtn_mettingfinsh;
    private ImageView imgbtn_speaker;
    private RelativeLayout rl_finish_icon;
    private RelativeLayout rl_speaker;

    /**
     * Created lazily by startCallTimer and then reused, so each call to startCallTimer schedules
     * another task on the same timer thread.
     */
    private Timer mTimer;

    private PhoneMeetingMemberAdapter2 mInMembersAdapter;
    /**
     * Set to true and never changed in the shown code, so refreshMembers always rebinds the grid
     * when the adapter exists.
     */
    private boolean mShowInMember = true;

    private ImageView iv_mute;//禁麦

    private ImageView ld_avatar_backup;//头像备图 邀请中，邀请失败，退出的状态显示。

    private NetworkConnectChangedReceiver networkConnectChangedReceiver;

    private FrameLayout fl_state_parent;

    private ImageView iv_avatar;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_phone_conf_running;
    }

    /**
     * A toggle, starting true, that the finish-button branch of onClick reads and flips.
     */
    boolean flag = true;

    /**
     * A toggle, starting true, that the speaker-button branch of onClick reads and flips.
     */
    boolean speakerFlag = true;

    /**
     * Dispatches on view id. For the finish button: when flag is true, it shows the pressed icon,
     * sets flag false and opens the confirm dialog. When flag is already false, it only restores
     * the normal icon and sets flag true again.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgbtn_mettingfinsh) {
            if (!flag) {
                setFinishButtonPressed(flag);
                flag = true;
                return;
            }
            setFinishButtonPressed(flag);
            flag = false;
            // Does not build the dialog if the activity is already closing, so no dialog is
            // attached to a window that is going away.
            if (isFinishing()) {
                return;
            }
            RXAlertDialog.Builder builder = new RXAlertDialog.Builder(this);
            builder.setMessageRes(R.string.phone_conf_txt_phone_quit_prompt);
            builder.setNegativeButtonRes(com.yuntongxun.plugin.common.R.string.dialog_btn_cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(
                                DialogInterface dialog, int which) {
                            // Cancel restores the normal finish icon and resets flag, so the next
                            // tap on finish opens the dialog again.
                            setFinishButtonPressed(false);
                            flag = true;
                            dialog.dismiss();
                        }
                    });
            builder.setPositiveButtonRes(com.yuntongxun.plugin.common.R.string.app_ok, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog,
                                          int which) {
                    dialog.dismiss();
                    showProgress(
                            getString(R.string.phone_be_disable),
                            true);
                    ToastUtil2
                            .showToastMessage(
                                    getString(
                                            R.string.phone_be_disable),
                                    0);
                    // The activity is not finished here. It closes when onMeetingEvent receives
                    // VAR_DELETE or -1, and VAR_DELETE also dismisses the progress shown above.
                    PhoneMeetingService.hangUp();
                }
            });
            RXAlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();
        } else if (v.getId() == R.id.imgbtn_speaker) {
            // Only flips speakerFlag and swaps the speaker image; this branch makes no audio
            // routing call.
            if (speakerFlag) {
                imgbtn_speaker.setImageResource(speakerFlag ? R.drawable.ld_phone_speaker_off_pressed_icon : R.drawable.ld_phone_speaker_off_icon);
                speakerFlag = false;
            } else {
                imgbtn_speaker.setImageResource(speakerFlag ? R.drawable.ld_phone_speaker_off_pressed_icon : R.drawable.ld_phone_speaker_off_icon);
                speakerFlag = true;
            }
        } else if (v.getId() == R.id.ld_phone_shrink) {
            // Shrinking to the small window works only while a meeting is active; otherwise the
            // tap does nothing.
            if (PhoneMeetingService.isMeetingActive()) {
                PhoneMeetingService.showSmallWindow();
                finish();
            }
        } else if (v.getId() == R.id.btn_start_phonemeeting) {
            // Marks every pending member as INVITE before createMeeting, so the grid shows them as
            // being invited. The outcome comes back through onMeetingCreated.
            for (PhoneMeetingMember member : PhoneMeetingService.getMembers()) {
                member.type = PhoneMeetingMember.Type.INVITE;
            }
            PhoneMeetingService.createMeeting();
            showMeetingInProgress();
        } else if (v.getId() == R.id.text_cancle) {
            // 取消发起
            PhoneMeetingService.getMembers().clear();
            // The member list is shared through the service, so clearing it before finishing keeps
            // a cancelled setup's members from appearing on the next conference screen.
            finish();
        }
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setLightStatusBar(this, Color.parseColor("#ff28292a"));//修改状态栏颜色
        // Attached first so that service events reach this activity. Everything below assumes the
        // service is already running, because getCurrentService() is dereferenced without a null
        // check.
        PhoneMeetingService.attachUiCallback(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // While this screen is shown, the hardware volume keys adjust the voice-call stream.
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        this.mTitleLayout = ((LinearLayout) findViewById(R.id.title_layout));
        this.iv_phone_shrink = (ImageView) findViewById(R.id.ld_phone_shrink);
        this.iv_phone_shrink.setOnClickListener(this);
        this.mTimeView = ((TextView) findViewById(R.id.text_time));
        this.mCallerNmaeView = ((TextView) findViewById(R.id.text_username));
        iv_avatar = ((ImageView) findViewById(R.id.member_avatar));
        this.mMembersGrid = ((GridView) findViewById(R.id.MembersGrid));
        this.imgbtn_mettingfinsh = ((ImageView) findViewById(R.id.imgbtn_mettingfinsh));
        this.imgbtn_mettingfinsh.setOnClickListener(this);
        this.imgbtn_speaker = ((ImageView) findViewById(R.id.imgbtn_speaker));
        this.imgbtn_speaker.setOnClickListener(this);
        this.rl_finish_icon = ((RelativeLayout) findViewById(R.id.rl_finish_icon));
        this.rl_speaker = ((RelativeLayout) findViewById(R.id.rl_speaker));
        this.btn_start_phonemeeting = (Button) findViewById(R.id.btn_start_phonemeeting);
        this.btn_start_phonemeeting.setOnClickListener(this);
        this.tv_cancle = (TextView) findViewById(R.id.text_cancle);
        this.tv_cancle.setOnClickListener(this);
        this.iv_mute = (ImageView) findViewById(R.id.member_in_mute);
        this.ld_avatar_backup = (ImageView) findViewById(R.id.member_avatar_backup);
        fl_state_parent = (FrameLayout) findViewById(R.id.member_avatar_state_parent);
        fl_state_parent.setOnClickListener(this);
        this.mCallerNmaeView.setText(AppMgr.getUserInfo().getUserName());
        iPhoneMeetingCallBack = PhoneMeetingService.getCurrentService().getPhoneMeetingCallBack();
        iPhoneMeetingCallBack.onPhoneBindView(AppMgr.getUserInfo().getUserPhone(), iv_avatar, mCallerNmaeView, null);
        // The receiver is registered on the app-wide context holder rather than on this activity,
        // and onDestroy unregisters it.
        if (this.networkConnectChangedReceiver == null) {
            IntentFilter localIntentFilter = new IntentFilter();
            localIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            localIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            localIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            networkConnectChangedReceiver = new NetworkConnectChangedReceiver();
            AppContextHolder.registerReceiver(networkConnectChangedReceiver, localIntentFilter);
        }
        // The adapter receives the host callback, so iPhoneMeetingCallBack must be assigned before
        // this point.
        if (mInMembersAdapter == null) {
            mInMembersAdapter = new PhoneMeetingMemberAdapter2(this);
            mInMembersAdapter.setIPhoneMeetingCallBack(iPhoneMeetingCallBack);
        }
        this.mMembersGrid.setAdapter(mInMembersAdapter);
        refreshMembers(false);
        // Member taps are wired only when no call is active at creation. If a call is active on
        // entry, the grid stays non-clickable for the life of this instance.
        if (!PhoneMeetingService.isCallActive()) {
            this.mMembersGrid.setOnItemClickListener(this.mOnInMemberItemClickListener);
        }
        // When the meeting is already running on entry, the clock and running layout are shown at
        // once. A newly started meeting instead starts its timer in onMeetingCreated.
        if (PhoneMeetingService.isMeetingActive()) {
            startCallTimer();
            showMeetingInProgress();
        }
    }

    /**
     * Switches from the setup layout to the running layout: it hides start and cancel and reveals
     * shrink and finish. If the displayed name is empty, it falls back to the first five
     * characters of the user's phone plus dots, so 13812345678 becomes 13812.....
     */
    public final void showMeetingInProgress() {
        this.btn_start_phonemeeting.setVisibility(View.GONE);
        this.tv_cancle.setVisibility(View.INVISIBLE);
        String str = this.mCallerNmaeView.getText().toString();
        if ((str.isEmpty()) || (str.length() < 1)) {
            this.mCallerNmaeView.setText(AppMgr.getUserInfo().getUserPhone().substring(0, 5) + "....");
        }
        this.iv_phone_shrink.setVisibility(View.VISIBLE);
        this.rl_finish_icon.setVisibility(View.VISIBLE);
    }

    /**
     * Two grid entries are recognised by fixed account strings and act as the add and delete
     * buttons; any other entry is a real member and gets its own action menu. Add opens the
     * single-or-multi menu handled by ActionMenuListener while a meeting is active, but goes
     * straight to multi-add before one starts.
     */
    private AdapterView.OnItemClickListener mOnInMemberItemClickListener = new AdapterView.OnItemClickListener() {

        public final void onItemClick(AdapterView<?> paramAnonymousAdapterView,
                                      View paramAnonymousView, int paramAnonymousInt,
                                      long paramAnonymousLong) {
            if (getInMembersAdapter() == null) {
                return;
            }
            PhoneMeetingMember user = (PhoneMeetingMember) getInMembersAdapter()
                    .getItem(paramAnonymousInt);
            // Positions without an item are ignored.
            if (user == null) {
                return;
            }
            if ("com.dlxx.mam.guodiantong.phone_add".equals(user.getAccount())) {
                if (PhoneMeetingService.isMeetingActive()) {
                    MenuHelper menuHelper = new MenuHelper(
                            PhoneConfRunningActity.this);
                    menuHelper.setOnCreateActionMenuListener(new ConfActionMenuListener(
                            PhoneConfRunningActity.this));
                    menuHelper.setOnActionMenuSelectedListener(new ActionMenuListener(
                            PhoneConfRunningActity.this));
                    menuHelper.show();
                } else {
                    startAddMembers(PhoneConfRunningActity.this);
                }
                return;
            }
            if ("com.dlxx.mam.guodiantong.phone_delete".equals(user.getAccount())) {
                deleteMemeber();
                return;
            }
            MenuHelper menuHelper = new MenuHelper(PhoneConfRunningActity.this);
            menuHelper.setOnCreateActionMenuListener(new PhoneMemberMenuListener(
                    PhoneConfRunningActity.this, user));
            menuHelper.setOnActionMenuSelectedListener(new PhoneMemberMenuListener2(
                    PhoneConfRunningActity.this, user));
            menuHelper.show();
        }

    };

    private PhoneMeetingMemberAdapter2 getInMembersAdapter() {
        return mInMembersAdapter;
    }

    /**
     * Opens the delete screen. Its RESULT_OK returns to onActivityResult, which only refreshes the
     * grid.
     */
    private void deleteMemeber() {
        Intent intent = new Intent(getApplicationContext(),
                NPhoneDeleteActivity.class);
        startActivityForResult(intent, REQUESTCode_DELETE_MORE);
    }


    /**
     * Starts false, so the first CONNECTED report only arms it. Each later CONNECTED report
     * triggers a delayed member refresh.
     */
    boolean netUpdate = false;

    /**
     * Registered for three actions, but only Wi-Fi network-state changes act. The Wi-Fi enable
     * state is only logged, and CONNECTIVITY_ACTION matches neither branch.
     */
    public class NetworkConnectChangedReceiver extends BroadcastReceiver {
        public NetworkConnectChangedReceiver() {
        }

        public final void onReceive(Context paramAnonymousContext,
                                    Intent paramAnonymousIntent) {
            if ("android.net.wifi.WIFI_STATE_CHANGED".equals(paramAnonymousIntent
                    .getAction())) {
                LogHelper.logValue(paramAnonymousIntent.getIntExtra("wifi_state", 0), "wifiState:", TAG);
            }
            if ("android.net.wifi.STATE_CHANGE".equals(paramAnonymousIntent.getAction())) {
                Parcelable localParcelable = paramAnonymousIntent
                        .getParcelableExtra("networkInfo");
                if (localParcelable != null) {
                    NetworkInfo localNetworkInfo = (NetworkInfo) localParcelable;
                    // Any state other than CONNECTED, such as CONNECTING or DISCONNECTED, is
                    // logged as false and ignored.
                    boolean bool = localNetworkInfo.getState() == NetworkInfo.State.CONNECTED;
                    Logger6.logDebugTagged(TAG, "isConnected:" + bool);
                    if (bool) {
                        if (netUpdate) {
                            // The refresh runs on a new plain thread after a 30-second sleep, and
                            // an interrupt skips it. Each reconnect starts its own thread, so
                            // several reconnects within 30 seconds lead to several refreshes.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(1000 * 30);
                                        Logger6.logDebugTagged(TAG, "isConnected:联网后进行刷新");
                                        PhoneMeetingService.refreshMembersWithInvites();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                        netUpdate = true;
                    }
                }
            }
        }
    }

    /**
     * Unregisters the receiver added in onCreate and closes any progress dialog so it does not
     * outlive the window.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.networkConnectChangedReceiver != null) {
            AppContextHolder.unregisterReceiver(networkConnectChangedReceiver);
        }
        if (this.mTimer != null) {
            this.mTimer.cancel();
            this.mTimer = null;
        }
        dismissProgress();
    }

    /**
     * Static so that ActionMenuListener can call it. Copies each shared member's account and
     * outCall into a Phone and hands the list to the host callback with REQUESTCode_ADD_MORE. The
     * host's selection later returns under EXTRA_INVITE_MEMBERS. Does nothing if the host set no
     * callback.
     */
    public static void startAddMembers(PhoneConfRunningActity activity) {
        //添加更多成员
        if (PhoneMeetingService.getCurrentService().getPhoneMeetingCallBack() != null) {
            ArrayList<Phone> phoneList = new ArrayList<Phone>();
            for (PhoneMeetingMember phoneMeetingMember : PhoneMeetingService.getMembers()) {
                Phone phone = new Phone();
                phone.setAccount(phoneMeetingMember.getAccount());
                phone.setOutCall(phoneMeetingMember.getOutCall());
                phoneList.add(phone);
            }
            PhoneMeetingService.getCurrentService().getPhoneMeetingCallBack().onAddPhoneMeetingMemberClick(activity, REQUESTCode_ADD_MORE, phoneList);
        }
    }

    @Override
    public final void showMessage(String message) {
        ToastUtil2.showToastMessage(message, 0);
    }

    /**
     * Back is swallowed, so this screen is left only through hang-up, shrink, cancel or a service
     * event that finishes it.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every membership or speak-state code ends in refreshMembers(true), which also dismisses
     * progress. VAR_DELETE closes the screen. -1 clears the service's member list and meeting
     * number before closing. Any other code only dismisses progress.
     */
    @Override
    public void onMeetingEvent(int what, String fromMember) {
        AppLogger.log(TAG, "电话会议成员初始化成功");
        if (what == MeetingCodes.VAR_DELETE) {
            //接听结束 会议结束
            dismissProgress();
            if (!isFinishing()) {
                finish();
            }
        } else if (what == MeetingCodes.VAR_MEETING_INIT) {
            //会议成员初始化
            refreshMembers(true);
        } else if (what == MeetingCodes.VAR_JOIN || what == MeetingCodes.VAR_EXIT) {
            if (what == MeetingCodes.VAR_JOIN) {
                refreshMembers(true);
            }
            if (what == MeetingCodes.VAR_EXIT) {
                refreshMembers(true);
            }
        } else if (what == MeetingCodes.VAR_SPEAK_OPT || what == MeetingCodes.VAR_REJECT_INVITE) {
            //禁麦开麦
            refreshMembers(true);
        } else if (what == MeetingCodes.VAR_REMOVE_MEMBER) {
            //删除成员
            AppLogger.log(TAG, "VAR_REMOVE_MEMBER " + fromMember);
            refreshMembers(true);
        } else if (what == MeetingCodes.VAR_RE_INVITE) {
            refreshMembers(true);
        } else if (what == -1) {
            PhoneMeetingService.getCurrentService().mMembers.clear();
            PhoneMeetingService.getCurrentService().mMeetingNo = null;
            finish();
        } else {
            dismissProgress();
        }
    }

    /**
     * Redraws the self tile from getSelfMember, then asks the adapter to rebind and recomputes
     * grid spacing. With dismiss set to true, it also closes the progress dialog, which is how
     * event handlers end a loading state shown by showLoading.
     */
    public final void refreshMembers(boolean dismiss) {
        if (dismiss) {
            dismissProgress();
        }
        if (PhoneMeetingService.getSelfMember() != null) {
            PhoneMeetingMember user = PhoneMeetingService.getSelfMember();
            // The mute badge is shown exactly when the self member cannot speak.
            if (user.canSpeak()) {
                iv_mute.setVisibility(View.GONE);
            } else {
                iv_mute.setVisibility(View.VISIBLE);
            }
            // EXIT leaves the overlay as it was. UN_ACCEPT shows the failed icon, INVITE shows the
            // inviting icon, and every other state hides the overlay.
            switch (user.type) {
                case EXIT:
                case UN_ACCEPT:
                    if (user.type == PhoneMeetingMember.Type.UN_ACCEPT) {
                        ld_avatar_backup.setImageResource(R.drawable.ld_conf_txt_video_incoming_fail);
                        ld_avatar_backup.setVisibility(View.VISIBLE);
                    }
                    break;
                case INVITE:
                    ld_avatar_backup.setImageResource(R.drawable.ld_conf_txt_video_incoming_conf);
                    ld_avatar_backup.setVisibility(View.VISIBLE);
                    break;
                case SHOT_OFF://不显示
                    ld_avatar_backup.setVisibility(View.GONE);
                    break;
                default:
                    ld_avatar_backup.setVisibility(View.GONE);
                    break;
            }

        }
        if (mShowInMember) {
            if (getInMembersAdapter() != null) {
                getInMembersAdapter().notifyDataSetChanged();
                int width = ((WindowManager) PhoneConfRunningActity.this
                        .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
                // Splits the space left after four 60dp columns and 32dp and 33dp margins across
                // three gaps. For example, on a 1080px screen at 3px per dp: 4*180+99+96=915, so
                // each gap is (1080-915)/3=55px.
                int temp = (width
                        - (BackwardSupportUtil.dipToPx(60, this) * 4
                        + BackwardSupportUtil.dipToPx(33, this)
                        + BackwardSupportUtil.dipToPx(32, this))) / 3;
                mMembersGrid.setHorizontalSpacing(temp);
                // setVerticalSpacing takes pixels, so this is 30px, not 30dp.
                mMembersGrid.setVerticalSpacing(30);
            }
        }
    }

    /**
     * Fires every second after a one-second delay on the timer thread. It posts the text update
     * through the title layout so the view is changed on the UI thread. The duration comes from
     * the service, so the clock shows the call's true length even when the screen is reopened.
     */
    public final void startCallTimer() {
        if (this.mTimer == null) {
            this.mTimer = new Timer("Vidyo_video_talking_count");
        }
        AppLogger.log("PhoneConfRunningActivity", "CallTimer start");
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (PhoneConfRunningActity.this.getTitleLayout() == null) {
                    return;
                }
                PhoneConfRunningActity.this.getTitleLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        String dur;
                        long duration = PhoneMeetingService
                                .getCallDurationSeconds();
                        // Under an hour it uses m:ss, so 125s gives 2:05. From 3600s it uses
                        // h:mm:ss, so 3725s gives 1:02:05.
                        if (duration >= 3600L) {
                            dur = String.format(Locale.US, "%d:%02d:%02d",
                                    duration / 3600L,
                                    duration % 3600L / 60L,
                                    duration % 60L);
                        } else {
                            dur = String.format(Locale.US, "%d:%02d",
                                    duration / 60L, duration % 60L);
                        }
                        AppLogger.log("PhoneConfRunningActivity",
                                "CallTimer " + dur);
                        if (PhoneConfRunningActity.this.getTitleLayout() != null) {
                            PhoneConfRunningActity.this.updateDurationText(dur);
                        }
                    }
                });
            }
        }, 1000L, 1000L);
    }


    /**
     * true shows the pressed finish icon; false shows the normal one.
     */
    public final void setFinishButtonPressed(boolean paramBoolean) {
        this.imgbtn_mettingfinsh.setImageResource(paramBoolean ? R.drawable.ld_phone_finish_pressed_icon : R.drawable.ld_phone_finish_icon);
    }

    public final void updateDurationText(String dur) {
        this.mTimeView.setText(getString(R.string.ytx_phone_meeting_duration, dur));
    }

    private LinearLayout getTitleLayout() {
        return this.mTitleLayout;
    }


    /**
     * On success, starts the clock and asks the service to refresh the joined members, whose
     * updates arrive later as meeting events. On failure, it shows a toast, clears the shared
     * member list and meeting number, and closes.
     */
    @Override
    public final void onMeetingCreated(boolean success) {
        Logger6.logDebug("创建会议=" + success);
        if (success) {
            dismissProgress();
            startCallTimer();
            PhoneMeetingService.refreshJoinedMembers();
        } else {
            ToastUtil2.showToastMessage(getString(R.string.phone_start_meeting_fail), 0);
            PhoneMeetingService.getCurrentService().mMembers.clear();
            PhoneMeetingService.getCurrentService().mMeetingNo = null;
            finish();
        }
    }

    @Override
    public final void showLoading() {
        showProgress(getString(com.yuntongxun.plugin.common.R.string.loading_press), false);
    }

    /**
     * Always refreshes first. MeetingCodes.RESULTCODE is matched whatever the request code. It
     * adds one new member from the "phone" extra and re-invites it only if the meeting is running;
     * otherwise the member is only added to the shared list. ADD_MORE with RESULT_OK invites the
     * returned Phone list, and DELETE_MORE refreshes again.
     */
    @Override
    public final void onActivityResult(int paramInt1, int paramInt2,
                                       Intent paramIntent) {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        refreshMembers(true);
        if (MeetingCodes.RESULTCODE == paramInt2) {
            String phone = paramIntent.getExtras().getString("phone");
            //邀请成员 单人
            PhoneMeetingMember member = new PhoneMeetingMember();
            member.setAccount(phone);
            member.initState();
            PhoneMeetingService.getMembers().add(member);
            //添加了成员
            if (PhoneMeetingService.isMeetingActive()) {
                PhoneMeetingService.reInviteMember(phone);
            }
        } else if (paramInt1 == REQUESTCode_ADD_MORE && paramInt2 == Activity.RESULT_OK) {
            //添加成员
            ArrayList<Phone> phoneList = paramIntent.getParcelableArrayListExtra(EXTRA_INVITE_MEMBERS);
            PhoneMeetingService.inviteMembers(phoneList);
        } else if (paramInt1 == REQUESTCode_DELETE_MORE && paramInt2 == Activity.RESULT_OK) {
            //删除成员
            refreshMembers(true);
        }
    }
}
