/*
 * Runs the in-meeting screen that ConferenceService.getConfActivityClass picks by default (layout
 * preference 1). onCreate reads the ConfIntentFactory extras, places a MemberInMeetingFragment (the
 * member tiles) into mConfThreeTee and hands the values to ConferenceService.onUICreate. The top bar
 * shows the elapsed time, refreshed each second through ConfActivityRunnable, and the network speed,
 * refreshed every 2 s through MemberMeetingAction. When the meeting nears its end the countdown row
 * shows the minutes left (DeferredAction -> updateTimerDisplay); cancelCountdown hides it and the
 * extend dialog lets the user pick 15, 30, 45 or 60 minutes before confirmDelayAndDismiss sends the
 * pick. The bottom bar (ConfControlBar) takes taps once the meeting is joined: members opens the
 * members screen, mute and camera switch the user's own media, more opens the lock sheet. Leave
 * quits this member's leg; finish ends the meeting for all (its creator only). The static
 * accessors expose private fields to the listener classes in app.core.
 */
package com.yuntongxun.plugin.conference.threeTee.view.refactor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.view.ConfSettingItem;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.ConfBaseActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfMembersActivity;
import com.yuntongxun.plugin.conference.view.ui.ConfControlBar;
import com.yuntongxun.wbss.utils.WbssManagerUtil;

import java.util.Locale;

import app.core.AppConfig;
import app.core.ChildClickListener2;
import app.core.ConfActivityRunnable;
import app.core.ConfClickListener;
import app.core.ConfOnClickListener;
import app.core.ConfStateSender;
import app.core.DeferredAction;
import app.core.DialogDismissTimer;
import app.core.DocumentUploadListener;
import app.core.Logger6;
import app.core.MemberClickListener;
import app.core.MemberInMeetingFragment;
import app.core.MemberListClickListener;
import app.core.MemberMeetingAction;
import app.core.MemberMeetingTask;
import app.core.ToastUtil;
import app.core.WbssConfig;
import app.core.WhiteboardSession;

public class MemberInMeetingActivity extends ConfBaseActivity {

    private static final String TAG = "RongXin.MemberInMeetingActivity";

    /** Static holder kept for callers that reach the screen through MemberInMeetingActivity.Companion. */
    public static class CompanionBase {
    }

    public static class ConfCompanion extends CompanionBase {
    }

    public static final class Companion extends ConfCompanion {
    }

    public static final Companion Companion = new Companion();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MemberInMeetingFragment memberFragment;
    private TextView callTimeText;
    private TextView netSpeedText;
    private TextView meetingHint;
    private View countdownRoot;
    private TextView countdownText;
    private View layoutOne;
    private View layoutThree;
    private View layoutFive;
    private Dialog popWindow;

    private String confName;
    private String joinName;
    private ConfControlBar controlBar;
    private long startElapsed;
    private long lastRxBytes = -1;
    private long lastRxTime;
    /** Minutes of the highlighted extend option; 0 while none is picked. */
    private int selectedDelay;
    private boolean sharing;

    private final Runnable timeTicker = new Runnable() {
        @Override
        public void run() {
            long seconds = (SystemClock.elapsedRealtime() - startElapsed) / 1000L;
            new ConfActivityRunnable(MemberInMeetingActivity.this, seconds, 1).run();
            // The duration is in minutes; the countdown row shows from five minutes before the end.
            long durationMinutes = ConferenceService.peekInstance() == null ? 0 : ConferenceService.getConfDuration();
            long left = durationMinutes * 60 - seconds;
            if (durationMinutes > 0 && left > 0 && left <= 5 * 60) {
                new DeferredAction(1, left, MemberInMeetingActivity.this).run();
            }
            handler.postDelayed(this, 1000L);
        }
    };

    private final Runnable netTicker = new Runnable() {
        @Override
        public void run() {
            new MemberMeetingAction(MemberInMeetingActivity.this, 0).run();
            handler.postDelayed(this, 2000L);
        }
    };

    /** Shows a toast and leaves when the meeting query does not answer in time. */
    private final Runnable queryTimeout = new MemberMeetingTask(this, 1);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_in_meeting);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        confName = intent.getStringExtra("confrunningactivity_conf_name");
        joinName = intent.getStringExtra("confrunningactivity_join_name");
        int selfJoinState = intent.getIntExtra("confrunningactivity_self_join_state", -1);
        int otherJoinState = intent.getIntExtra("confrunningactivity_other_join_state", -1);
        int duration = intent.getIntExtra("confrunningactivity_conf_duration", -1);
        int confType = intent.getIntExtra("confrunningactivity_conftype", 0);
        int maxMembers = intent.getIntExtra("confrunningactivity_conf_max_members", 0);
        int openScreen = intent.getIntExtra("confrunningactivity_is_open_screen", 0);
        boolean isMinWin = intent.getBooleanExtra("confrunningactivity_is_min_win", false);
        String password = intent.getStringExtra("confrunningactivity_conf_password");
        layoutState = AppMgr.getPreferences().getInt("settings_layoutstate", 0);

        callTimeText = findViewById(R.id.yhc_control_bar_time_tv);
        netSpeedText = findViewById(R.id.mConfNetSpeedTv);
        meetingHint = findViewById(R.id.meeting_hint);
        countdownRoot = findViewById(R.id.confCountdownRoot);
        countdownText = findViewById(R.id.confCountdown);
        controlBar = findViewById(R.id.mConfBottomBar);
        // Back from the small window the meeting is already joined; otherwise the join enables it.
        controlBar.setCanClick(isMinWin);
        controlBar.setOnControlClickListener(controlCallback);
        findViewById(R.id.cancelCountdown).setOnClickListener(new MemberClickListener(this, 0));
        findViewById(R.id.mLeaveMeetingTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveMeeting(false);
            }
        });
        findViewById(R.id.mFinishMeetingTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveMeeting(true);
            }
        });
        if (meetingHint != null && !TextUtils.isEmpty(confName)) {
            meetingHint.setText(confName);
            meetingHint.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideMeetingHint(MemberInMeetingActivity.this);
                }
            }, 3000L);
        }

        memberFragment = new MemberInMeetingFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.mConfThreeTee, memberFragment).commitAllowingStateLoss();

        startElapsed = SystemClock.elapsedRealtime();
        handler.post(timeTicker);
        handler.post(netTicker);
        if (isMinWin && TextUtils.isEmpty(ConferenceService.getInstance().mMeetingNo)) {
            ToastUtil.showError(getString(R.string.yhc_str_meeting_wrong), 0);
            ConferenceService.getInstance().destroyConference();
            finish();
            return;
        }
        if (!isMinWin) {
            handler.postDelayed(queryTimeout, 30000L);
        }
        ConferenceService.getInstance().onUICreate(this, confName, otherJoinState, selfJoinState, confType, isMinWin,
                duration, maxMembers, password, null, openScreen);
        // An answered invitation is joined here, as the invitation view's answer joins it (its
        // result enables the bottom bar through onJoinMeeting).
        if (!isMinWin && ConferenceService.isIncoming()) {
            ConferenceService.getInstance().joinConferenceSimple(ConferenceService.getInstance().mMeetingNo, joinName,
                    confType == 16 || confType == 17 ? -1 : 64, null);
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
        super.onDestroy();
    }

    private void leaveMeeting(boolean endForAll) {
        if (endForAll && ConferenceService.isHost(AppMgr.getUserId())) {
            ConferenceService.disMeeting(ConferenceService.getInstance().mMeetingNo, true, new ChildClickListener2(this, 11));
        } else {
            ConferenceService.getInstance().quitConference(ConferenceService.getInstance().mMeetingNo, new ChildClickListener2(this, 11));
        }
    }

    /** Result of leaving or ending the meeting: the screen closes either way. */
    public void handleActionResult() {
        handler.removeCallbacksAndMessages(null);
        finish();
    }

    @Override
    public void onCreateConference(boolean success) {
        onCreateMeetingResult(success);
    }

    public void onCreateMeetingResult(boolean success) {
        handler.removeCallbacks(queryTimeout);
        if (!success) {
            ToastUtil.showError(getString(R.string.yhc_str_join_fail_try_again_later), 0);
            finish();
        }
    }

    @Override
    public void onJoinMeeting(int what, boolean mute) {
        onJoinResult(what, mute);
    }

    /** 0 or 200 is a join; any other code leaves the screen. */
    public void onJoinResult(int code, boolean mute) {
        handler.removeCallbacks(queryTimeout);
        if (code != 0 && code != 200) {
            ToastUtil.showError(getString(R.string.yhc_str_join_fail_try_again_later) + code, 0);
            finish();
            return;
        }
        controlBar.setCanClick(true);
    }

    /** The bottom bar's buttons. */
    private final ConfControlBar.ControlBarCallback controlCallback = new ConfControlBar.ControlBarCallback() {
        @Override
        public void onMemberClick() {
            startActivity(new Intent(MemberInMeetingActivity.this, ConfMembersActivity.class));
        }

        /** Switches the microphone; the bar shows the new state at once and the old one when refused. */
        @Override
        public boolean isMuted() {
            final boolean canSpeak = ConferenceService.getSelfMember().canSpeak();
            ConferenceService.setSelfMute(canSpeak, code -> {
                if (code != 200) {
                    controlBar.setMuteState(!canSpeak);
                    ToastUtil.showError(getString(R.string.yhc_the_host_does_not_allow_participants_to_unmute_themselves), 0);
                    return;
                }
                ConferenceService.getSelfMember().setAudioOpen(!canSpeak);
            });
            return canSpeak;
        }

        @Override
        public boolean onVideoClick() {
            final boolean open = !ConferenceService.getSelfMember().isVideoOpen();
            ConferenceService.setVideoMute(open, code -> {
                if (code == 200) {
                    controlBar.setVideoState(open);
                }
            });
            return open;
        }

        /** The "more" sheet: the conference lock (shown in a meeting) and cancel. */
        @Override
        public void onMoreClick(View v) {
            View sheet = LayoutInflater.from(MemberInMeetingActivity.this).inflate(R.layout.popwin_conf_more, null);
            final Dialog dialog = new Dialog(MemberInMeetingActivity.this, com.yuntongxun.plugin.yhc.common.R.style.AlertDialogStyle);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.setContentView(sheet);
            final ConfSettingItem confLock = sheet.findViewById(R.id.conf_lock);
            confLock.setCheck(ConferenceService.getInstance().lockState == 1);
            if (ConferenceService.isInConference()) {
                confLock.setVisibility(View.VISIBLE);
            }
            confLock.setDoggleChangeListener((button, lock) -> ConferenceService.lockConference(lock ? 0 : 1, error -> {
                if (error.errorCode != 200) {
                    ToastUtil.showError(getString(R.string.yhc_conf_set_fail_check_net), 0);
                }
            }));
            sheet.findViewById(R.id.cancel).setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        }

        /**
         * Opens the meeting's whiteboard (MemberInMeetingFragment.switchWbssShare starts its room for
         * the meeting number); the engine takes the log-in's whiteboard server as a call's does.
         */
        @Override
        public void onShareClick() {
            WbssConfig.Builder builder = new WbssConfig.Builder(MemberInMeetingActivity.this);
            builder.setUserId(AppMgr.getUserId());
            builder.setServerConfig("{\"restServers\": [\"" + AppConfig.WBSS_IP + "\"]}");
            builder.setAppId(AppConfig.WBSS_APP_ID);
            builder.setPassword(WhiteboardSession.getInstance().getPassword());
            WbssManagerUtil.getInstance().applyConfig(new WbssConfig(builder));
            memberFragment.switchWbssShare(true, true);
        }

        @Override
        public void onLayoutClick() {
        }
    };

    @Override
    public void onExitCurrentRoom() {
        handleActionResult();
    }

    @Override
    public void onMeetingMsg(String subject) {
        if (!TextUtils.isEmpty(subject)) {
            ToastUtil.showMessage(subject);
        }
    }

    /** Shows the bytes received per second since the last call. */
    public void updateNetSpeed() {
        long now = SystemClock.elapsedRealtime();
        long rx = TrafficStats.getTotalRxBytes();
        if (lastRxBytes >= 0 && rx >= 0 && now > lastRxTime && netSpeedText != null) {
            long perSecond = (rx - lastRxBytes) * 1000L / (now - lastRxTime);
            netSpeedText.setText(perSecond >= 1024
                    ? String.format(Locale.US, "%dKB/s", perSecond / 1024)
                    : String.format(Locale.US, "%dB/s", perSecond));
        }
        lastRxBytes = rx;
        lastRxTime = now;
    }

    /** Uploads a file to the meeting's whiteboard room for sharing. */
    public void uploadFile(String path) {
        sharing = true;
        showPostingDialog(R.string.yhc_conf_uploading);
        ConfStateSender.uploadFile(path, 1, WhiteboardSession.getRoomId(), new DocumentUploadListener(this));
    }

    public void resetShareState() {
        sharing = false;
        ConferenceService.getInstance().isShareWbss = false;
        dismissDialog();
    }

    public boolean isSharing() {
        return sharing;
    }

    /** Marks the chosen layout option and clears the other two. */
    public void highlightLayoutOption(Integer viewId) {
        if (layoutOne == null) {
            layoutOne = findViewById(R.id.yhc_one_lead_one_iv);
            layoutThree = findViewById(R.id.yhc_one_lead_three_iv);
            layoutFive = findViewById(R.id.yhc_one_lead_five_iv);
        }
        for (View option : new View[]{layoutOne, layoutThree, layoutFive}) {
            if (option != null) {
                option.setSelected(viewId != null && option.getId() == viewId);
            }
        }
    }

    /** Opens the extend dialog; it closes itself after 30 s when nothing is picked. */
    public void showDelayDialog() {
        selectedDelay = 0;
        View content = LayoutInflater.from(this).inflate(R.layout.conf_exit_tip_view, null);
        TextView delay15 = content.findViewById(R.id.delay_15_tv);
        TextView delay30 = content.findViewById(R.id.delay_30_tv);
        TextView delay45 = content.findViewById(R.id.delay_45_tv);
        TextView delay60 = content.findViewById(R.id.delay_60_tv);
        TextView delayNo = content.findViewById(R.id.delay_no_tv);
        delay15.setOnClickListener(new ConfOnClickListener(this, 15, delay15, content, delay30, delay45, delay60, delayNo, 2));
        delay30.setOnClickListener(new MemberListClickListener(this, 30, delay30, content, delay15, delay45, delay60, delayNo, 1));
        delay45.setOnClickListener(new ConfClickListener(this, 45, delay45, content, delay15, delay30, delay60, delayNo, 1));
        delay60.setOnClickListener(new ConfClickListener(this, 60, delay60, content, delay15, delay30, delay45, delayNo, 1));
        delayNo.setOnClickListener(new ConfClickListener(this, 0, delayNo, content, delay15, delay30, delay45, delay60, 1));
        content.findViewById(R.id.delay_confirm_tv).setOnClickListener(new MemberClickListener(this, 1));
        popWindow = new Dialog(this);
        popWindow.setContentView(content);
        popWindow.show();
        new DialogDismissTimer(this, 30000L, 1000L).start();
    }

    private void selectDelay(int minutes, TextView chosen, View root, TextView... others) {
        for (TextView other : others) {
            if (other != null) {
                other.setTextColor(Color.GRAY);
            }
        }
        chosen.setTextColor(getResources().getColor(R.color.delay_time));
        selectedDelay = minutes;
        root.invalidate();
    }

    // ---- accessors and handlers used by the listener classes ----

    public static String getTag(MemberInMeetingActivity activity) {
        return TAG;
    }

    public static Dialog getPopWindow(MemberInMeetingActivity activity) {
        return activity.popWindow;
    }

    public static void updateCallTimeText(MemberInMeetingActivity activity, long seconds) {
        if (activity.callTimeText != null) {
            activity.callTimeText.setText(String.format(Locale.US, "%02d:%02d:%02d",
                    seconds / 3600, (seconds % 3600) / 60, seconds % 60));
        }
    }

    /** Shows the countdown row with the seconds left until the meeting ends. */
    public static void updateTimerDisplay(MemberInMeetingActivity activity, long secondsLeft) {
        if (activity.countdownRoot == null || activity.countdownText == null) {
            return;
        }
        if (activity.countdownRoot.getTag() == null) {
            activity.countdownRoot.setVisibility(View.VISIBLE);
        }
        activity.countdownText.setText(activity.getString(R.string.yhc_str_conf_countdown,
                String.format(Locale.US, "%d:%02d", secondsLeft / 60, secondsLeft % 60)));
    }

    /** Hides the countdown row until the meeting is extended. */
    public static void hideConfCountdown(MemberInMeetingActivity activity) {
        if (activity.countdownRoot != null) {
            activity.countdownRoot.setVisibility(View.GONE);
            activity.countdownRoot.setTag(Boolean.TRUE);
        }
        activity.showDelayDialog();
    }

    /** Sends the picked extension and closes the extend dialog. */
    public static void confirmDelayAndDismiss(MemberInMeetingActivity activity) {
        final int minutes = activity.selectedDelay;
        if (minutes > 0) {
            ConferenceService.extendDuration(minutes, new com.yuntongxun.ecsdk.ECConferenceManager.OnExtendDurationInConferenceListener() {
                @Override
                public void onExtendDurationInConference(com.yuntongxun.ecsdk.ECError error, com.yuntongxun.ecsdk.ECConferenceInfo info) {
                    if (error.errorCode == 200) {
                        ToastUtil.showSuccess(activity.getString(R.string.yhc_str_delay_success));
                        if (activity.countdownRoot != null) {
                            activity.countdownRoot.setTag(null);
                            activity.countdownRoot.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.showError(activity.getString(R.string.yhc_str_delay_fail), 0);
                    }
                }
            });
        }
        if (activity.popWindow != null) {
            activity.popWindow.dismiss();
        }
    }

    public static void applyDelay15(MemberInMeetingActivity activity, int minutes, TextView chosen, View root,
                                    TextView o1, TextView o2, TextView o3, TextView o4) {
        activity.selectDelay(minutes, chosen, root, o1, o2, o3, o4);
    }

    public static void applyDelay30(MemberInMeetingActivity activity, int minutes, TextView chosen, View root,
                                    TextView o1, TextView o2, TextView o3, TextView o4) {
        activity.selectDelay(minutes, chosen, root, o1, o2, o3, o4);
    }

    public static void handleMemberClick(MemberInMeetingActivity activity, int minutes, TextView chosen, View root,
                                         TextView o1, TextView o2, TextView o3, TextView o4) {
        activity.selectDelay(minutes, chosen, root, o1, o2, o3, o4);
    }

    public static void hideMeetingHint(MemberInMeetingActivity activity) {
        if (!activity.isFinishing() && activity.meetingHint != null) {
            activity.meetingHint.setVisibility(View.GONE);
        }
    }

    public static void onQueryConferenceTimeout(MemberInMeetingActivity activity) {
        Logger6.logDebugTagged(TAG, "query conference timeout");
        ToastUtil.showError(activity.getString(R.string.yhc_str_query_conf_timeout), 0);
        activity.finish();
    }
}
