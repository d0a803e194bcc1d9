/*
 * Runs the older audio/video conference screen (the one CaptureScreenService's notification opens).
 * The top bar shows the elapsed time (ConfActivityRunnable -> updateCallTimeText) and the lock
 * switch; the bottom bar holds mute, lock, leave, end and hang-up (ConfActionClickListener 2: the
 * conference is released and the screen closes). Locking reports to LockConferenceListener3,
 * unlocking to ConfLockListener. The bars hide themselves 5 s after the last touch through
 * ConferenceCountDownTimer and ConfActionListener, and come back with a tap on the video area or
 * a turn of the device (ConfActionRunnable 0). Leave and end go through ConferenceService and
 * report to ConfResultCallback; the meeting query on entry reports to ConferenceResultListener
 * (handleConferenceResult) and ConferenceInfoListener3. The extend dialog offers 15, 30, 45 and 60 minutes; its confirm
 * posts ConfActionRunnable 1. The static accessors expose private fields to the listener classes
 * in app.core.
 */
package com.yuntongxun.plugin.conference.threeTee.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.ConfBaseActivity;

import java.util.Locale;

import app.core.AVDConfClickListener;
import app.core.ActionRunnable;
import app.core.AvdOrientationListener;
import app.core.ConfActionClickListener;
import app.core.ConfActionListener;
import app.core.ConfActionRunnable;
import app.core.ConfActivityRunnable;
import app.core.ConfClickListener;
import app.core.ConfClickListener2;
import app.core.ConfLockListener;
import app.core.ConfOnClickListener;
import app.core.ConfResultCallback;
import app.core.ConferenceActionCallback;
import app.core.ConferenceCountDownTimer;
import app.core.ConferenceInfoListener3;
import app.core.ConferenceResultListener;
import app.core.DismissDialogTimer;
import app.core.LockConferenceListener3;
import app.core.Logger6;
import app.core.MemberListClickListener;
import app.core.ToastUtil;

public class AVDConfActivity extends ConfBaseActivity {

    private static final String TAG = "RongXin.AVDConfActivity";

    /** Static holder kept for callers that reach the screen through AVDConfActivity.Companion. */
    public static class CompanionBase {
    }

    public static final class Companion extends CompanionBase {
    }

    public static final Companion Companion = new Companion();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private View topBar;
    private View bottomBar;
    private TextView callTimeText;
    private TextView countdownText;
    private ImageView lockIcon;
    private ImageView muteIcon;
    private Dialog dialog;
    private AvdOrientationListener orientationListener;
    private ConferenceCountDownTimer hideTimer;
    private String confNo;
    private long startElapsed;
    private int selectedDelay;
    private int orientation;
    private boolean barsVisible = true;

    private final Runnable timeTicker = new Runnable() {
        @Override
        public void run() {
            long seconds = (SystemClock.elapsedRealtime() - startElapsed) / 1000L;
            new ConfActivityRunnable(AVDConfActivity.this, seconds, 0).run();
            long durationMinutes = ConferenceService.peekInstance() == null ? 0 : ConferenceService.getConfDuration();
            long left = durationMinutes * 60 - seconds;
            if (durationMinutes > 0 && left > 0 && left <= 5 * 60) {
                new ActionRunnable(0, left, AVDConfActivity.this).run();
            }
            handler.postDelayed(this, 1000L);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conf_avd);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        confNo = intent.getStringExtra("confrunningactivity_conf_name");
        if (TextUtils.isEmpty(confNo) && ConferenceService.peekInstance() != null) {
            confNo = ConferenceService.getInstance().mMeetingNo;
        }
        topBar = findViewById(R.id.new_avd_conf_top_bar);
        bottomBar = findViewById(R.id.new_avd_conf_bottom_bar);
        callTimeText = findViewById(R.id.yhc_control_bar_time_tv);
        countdownText = findViewById(R.id.confCountdown);
        lockIcon = findViewById(R.id.conf_lock);
        muteIcon = findViewById(R.id.conf_control_mute);
        findViewById(R.id.mConfThreeTee).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showControlBar(!barsVisible);
            }
        });
        muteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetMeetingMember self = ConferenceService.getSelfMember();
                boolean open = self == null || !self.isMicOn();
                ConferenceService.publishVoice(open, new ConferenceActionCallback(AVDConfActivity.this, open, 0));
            }
        });
        lockIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int lock = ConferenceService.getInstance().lockState == 1 ? 0 : 1;
                ConferenceService.getInstance().lockState = lock;
                if (lock == 1) {
                    ConferenceService.lockConference(lock, new LockConferenceListener3(AVDConfActivity.this, lockIcon));
                } else {
                    ConferenceService.lockConference(lock, new ConfLockListener(AVDConfActivity.this, lockIcon, 0));
                }
            }
        });
        findViewById(R.id.mLeaveMeetingTv).setOnClickListener(new AVDConfClickListener(this, 0));
        findViewById(R.id.mFinishMeetingTv).setOnClickListener(new AVDConfClickListener(this, 1));
        findViewById(R.id.conf_control_hang_up_id).setOnClickListener(new ConfActionClickListener(this, 2));
        orientationListener = new AvdOrientationListener(this, this);
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
        startElapsed = SystemClock.elapsedRealtime();
        handler.post(timeTicker);
        restartHideTimer();
        if (!TextUtils.isEmpty(confNo)) {
            ConferenceService.getConferenceInfo(confNo, new ConferenceResultListener(this, 0));
        }
    }

    /** Turned: the bars show and the video is laid out again. */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        handler.post(new ConfActionRunnable(this, 0));
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        if (orientationListener != null) {
            orientationListener.disable();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    private void restartHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        hideTimer = new ConferenceCountDownTimer(this, new ConfActionListener(this, 0), 5000L);
        hideTimer.start();
    }

    /** Shows or hides both bars; shown bars hide again after 5 s. */
    public void showControlBar(boolean show) {
        barsVisible = show;
        int visibility = show ? View.VISIBLE : View.GONE;
        topBar.setVisibility(visibility);
        bottomBar.setVisibility(visibility);
        if (show) {
            restartHideTimer();
        }
    }

    /** After delay ms, lays the video views out again for the current orientation. */
    public void refreshVideoLayout(int delay, final boolean force) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                View container = findViewById(R.id.mConfThreeTee);
                if (container != null && (force || container.isLayoutRequested())) {
                    container.requestLayout();
                }
            }
        }, delay);
    }

    /** The hide timer ran out: the bars go away. */
    public void applyActionResult() {
        showControlBar(false);
    }

    /** A file shared to the whiteboard finished uploading (or failed): the posting dialog closes. */
    public void handleUploadFinished() {
        dismissDialog();
        ConferenceService.getInstance().isShareWbss = false;
    }

    @Override
    public void onExitCurrentRoom() {
        finish();
    }

    @Override
    public void onMeetingMsg(String subject) {
        if (!TextUtils.isEmpty(subject)) {
            ToastUtil.showMessage(subject);
        }
    }

    @Override
    public void onShowAlertDialog(int code, String name) {
        // 77: the moderator asks this member to speak; the dialog closes itself after 10 s.
        if (code == 77 && !isFinishing()) {
            showDialog(getString(R.string.yhc_str_host_invite_speak), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConferenceService.publishVoice(true, new ConferenceActionCallback(AVDConfActivity.this, true, 0));
                    dialog.dismiss();
                }
            });
            new DismissDialogTimer(this, 10000L, 1000L).start();
        }
    }

    private void showDialog(String message, View.OnClickListener ok) {
        closeDialog(this);
        dialog = new Dialog(this);
        View content = LayoutInflater.from(this).inflate(R.layout.conf_end_dialog, null);
        ((TextView) content.findViewById(R.id.conf_end_dialog_message)).setText(message);
        content.findViewById(R.id.conf_end_dialog_ok).setOnClickListener(ok);
        content.findViewById(R.id.conf_end_dialog_cancel).setOnClickListener(new ConfClickListener2(this, 2));
        dialog.setContentView(content);
        dialog.show();
    }

    /** Opens the extend dialog with the four durations. */
    public void showDelayDialog() {
        selectedDelay = 0;
        View content = LayoutInflater.from(this).inflate(R.layout.conf_exit_tip_view, null);
        TextView d15 = content.findViewById(R.id.delay_15_tv);
        TextView d30 = content.findViewById(R.id.delay_30_tv);
        TextView d45 = content.findViewById(R.id.delay_45_tv);
        TextView d60 = content.findViewById(R.id.delay_60_tv);
        TextView no = content.findViewById(R.id.delay_no_tv);
        d15.setOnClickListener(new ConfOnClickListener(this, 15, d15, content, d30, d45, d60, no, 0));
        d30.setOnClickListener(new ConfOnClickListener(this, 30, d30, content, d15, d45, d60, no, 1));
        d45.setOnClickListener(new ConfClickListener(this, 45, d45, content, d15, d30, d60, no, 0));
        d60.setOnClickListener(new MemberListClickListener(this, 60, d60, content, d15, d30, d45, no, 0));
        no.setOnClickListener(new ConfClickListener2(this, 2));
        content.findViewById(R.id.delay_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.post(new ConfActionRunnable(AVDConfActivity.this, 1));
            }
        });
        dialog = new Dialog(this);
        dialog.setContentView(content);
        dialog.show();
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

    public static String getLogTag(AVDConfActivity activity) {
        return TAG;
    }

    public static Dialog getDialog(AVDConfActivity activity) {
        return activity.dialog;
    }

    public static void updateCallTimeText(AVDConfActivity activity, long seconds) {
        if (activity.callTimeText != null) {
            activity.callTimeText.setText(String.format(Locale.US, "%02d:%02d:%02d",
                    seconds / 3600, (seconds % 3600) / 60, seconds % 60));
        }
    }

    /** Shows the seconds left before the meeting ends in the countdown text. */
    public static void showCountdown(AVDConfActivity activity, long secondsLeft) {
        if (activity.countdownText != null) {
            activity.countdownText.setVisibility(View.VISIBLE);
            activity.countdownText.setText(String.format(Locale.US, "%d:%02d", secondsLeft / 60, secondsLeft % 60));
        }
    }

    public static void updateOrientation(AVDConfActivity activity, int degree) {
        if (activity.orientation != degree) {
            activity.orientation = degree;
            if (ConferenceService.peekInstance() != null) {
                ConferenceService.getInstance().pageTagOrientation = degree;
            }
            activity.refreshVideoLayout(200, true);
        }
    }

    /** Result of the mute switch: on 200 the icon follows the new state. */
    public static void handleActionResult(AVDConfActivity activity, boolean open, int code) {
        if (code == 200) {
            activity.muteIcon.setSelected(!open);
        } else {
            ToastUtil.showError(activity.getString(R.string.yhc_str_operation_fail), 0);
        }
    }

    /** The hide countdown finished for another kind of action: the bars stay as they are. */
    public static void applyDefaultActionResult(AVDConfActivity activity) {
        Logger6.logDebugTagged(TAG, "countdown finished");
    }

    /** Sends the picked extension and closes the extend dialog. */
    public static void handlePendingAction(final AVDConfActivity activity) {
        if (activity.selectedDelay > 0) {
            ConferenceService.extendDuration(activity.selectedDelay, new com.yuntongxun.ecsdk.ECConferenceManager.OnExtendDurationInConferenceListener() {
                @Override
                public void onExtendDurationInConference(ECError error, ECConferenceInfo info) {
                    if (error.errorCode == 200) {
                        ToastUtil.showSuccess(activity.getString(R.string.yhc_str_delay_success));
                        if (activity.countdownText != null) {
                            activity.countdownText.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.showError(activity.getString(R.string.yhc_str_delay_fail), 0);
                    }
                }
            });
        }
        closeDialog(activity);
    }

    /** Closes the open dialog. */
    public static void closeDialog(AVDConfActivity activity) {
        if (activity.dialog != null && activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }
    }

    /** Leave: only this member quits. */
    public static void handlePrimaryClick(AVDConfActivity activity) {
        ConferenceService.getInstance().endConference(true, new ConfResultCallback(activity, 1));
    }

    /** End: the host ends the meeting for everyone; others are asked to leave instead. */
    public static void handleSecondaryClick(final AVDConfActivity activity) {
        if (!ConferenceService.isSelfModerator()) {
            handlePrimaryClick(activity);
            return;
        }
        activity.showDialog(activity.getString(R.string.yhc_str_conf_sure_end_the_meeting), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(activity);
                ConferenceService.getInstance().endConference(false, new ConfResultCallback(activity, 0));
            }
        });
    }

    public static void showTerminateConfetenceResult(AVDConfActivity activity, int code) {
        if (code == 200) {
            activity.finish();
        } else {
            ToastUtil.showError(activity.getString(R.string.yhc_str_ending_failure), 0);
        }
    }

    public static void showQuitConfetenceResult(AVDConfActivity activity, int code) {
        if (code == 200) {
            activity.finish();
        } else {
            ToastUtil.showError(activity.getString(R.string.yhc_str_exit_meeting_fail), 0);
        }
    }

    /** Meeting query on entry: a failure closes the screen, a success fills the lock switch and the title. */
    public static void handleConferenceResult(AVDConfActivity activity, ECError error, ECConferenceInfo info) {
        if (error == null || error.errorCode != 200 || info == null) {
            ToastUtil.showError(activity.getString(R.string.yhc_str_meeting_wrong), 0);
            activity.finish();
            return;
        }
        handleConferenceInfo(activity, info);
    }

    public static void handleConferenceInfo(AVDConfActivity activity, ECConferenceInfo info) {
        if (info == null) {
            return;
        }
        if (activity.lockIcon != null) {
            activity.lockIcon.setImageResource(ConferenceService.getInstance().lockState == 1
                    ? com.yuntongxun.plugin.common.R.drawable.switch_icon_on
                    : com.yuntongxun.plugin.common.R.drawable.switch_icon);
        }
        if (activity.topBar instanceof TextView && !TextUtils.isEmpty(info.getConfName())) {
            ((TextView) activity.topBar).setText(info.getConfName());
        }
    }

    /** Result of rejecting an invitation made while in this meeting. */
    public static void onRejectInviteResult(AVDConfActivity activity, ECError error) {
        if (error != null && error.errorCode != 200) {
            ToastUtil.showError(activity.getString(R.string.yhc_str_operation_fail), 0);
        }
    }

    public static void onOptionClick(AVDConfActivity activity, int minutes, TextView chosen, View root,
                                     TextView o1, TextView o2, TextView o3, TextView o4) {
        activity.selectDelay(minutes, chosen, root, o1, o2, o3, o4);
    }

    public static void onMenuOptionClick(AVDConfActivity activity, int minutes, TextView chosen, View root,
                                         TextView o1, TextView o2, TextView o3, TextView o4) {
        activity.selectDelay(minutes, chosen, root, o1, o2, o3, o4);
    }

    public static void handleMemberClick(AVDConfActivity activity, int minutes, TextView chosen, View root,
                                         TextView o1, TextView o2, TextView o3, TextView o4) {
        activity.selectDelay(minutes, chosen, root, o1, o2, o3, o4);
    }

    public static void handleMemberOption(AVDConfActivity activity, int minutes, TextView chosen, View root,
                                          TextView o1, TextView o2, TextView o3, TextView o4) {
        activity.selectDelay(minutes, chosen, root, o1, o2, o3, o4);
    }
}
