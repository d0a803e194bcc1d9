/*
 * Runs the paged in-meeting screen used when the conference layout preference is not 1 (see
 * ConferenceService.getConfActivityClass). The pager holds a ConferenceRunningFragment (video,
 * tab 0) and a ConfMemberFragment (members, tab 1); ConfRunningPageChangeListener keeps their
 * scroll and selection state in step. onCreate reads the ConfIntentFactory extras and hands them
 * to ConferenceService.onUICreate. The leave, hang-up and control buttons are disabled by their
 * listeners while a quit is running, and showExitProgress shows a progress dialog meanwhile. The
 * extend popup lets the user pick 15, 30, 45 or 60 minutes (applyDelaySelection highlights the
 * pick) and the extend dialog sends getExtendMinutes to ConferenceService.extendConfDuration. The
 * static accessors expose private fields to the listener classes in app.core and this package.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import java.util.ArrayList;
import java.util.List;

import app.core.ConfAttachListener;
import app.core.ConfBaseFragment;
import app.core.ConfDialogDismissListener;
import app.core.ConfMemberFragment;
import app.core.ConfPagerAdapter;
import app.core.ConfRunningHideRunnable;
import app.core.ConfRunningRunnable;
import app.core.ConfRunningPageChangeListener;
import app.core.ConferenceRunningFragment;
import app.core.DelayClickListener;
import app.core.DelegatingClickListener;
import app.core.DismissOnClickListener2;
import app.core.Logger6;
import app.core.OrientationListener;

public class ConfRunningActivity extends ConfBaseActivity implements ConfAttachListener {

    private static final String TAG = "RongXin.ConfRunningActivity";

    /** State of the local call leg, shown by the top bar. */
    public enum CallMode {
        CALLING, TALKING, ENDED
    }

    private final List<ConfBaseFragment> fragments = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ConfPagerAdapter pagerAdapter;
    private OrientationListener orientationListener;
    private CallMode callMode = CallMode.CALLING;

    private View controlButton;
    private View leaveButton;
    private View hangUpButton;
    private View topBar;
    private View bottomBar;
    private TextView hintView;
    private Dialog dialog;
    private Dialog extendDialog;
    private PopupWindow popup;
    private ProgressDialog exitProgress;

    private String confName;
    private String joinName;
    private int selfJoinState;
    private boolean controlsVisible = true;
    /** Minutes of the highlighted extend option; 0 until the user picks one. */
    private int currentDelay;
    /** Minutes that the extend dialog sends; set by the option listeners. */
    private int selectedDelay = 15;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conf_running);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        confName = intent.getStringExtra("confrunningactivity_conf_name");
        joinName = intent.getStringExtra("confrunningactivity_join_name");
        selfJoinState = intent.getIntExtra("confrunningactivity_self_join_state", -1);
        int otherJoinState = intent.getIntExtra("confrunningactivity_other_join_state", -1);
        int duration = intent.getIntExtra("confrunningactivity_conf_duration", -1);
        int confType = intent.getIntExtra("confrunningactivity_conftype", 0);
        int maxMembers = intent.getIntExtra("confrunningactivity_conf_max_members", 0);
        int openScreen = intent.getIntExtra("confrunningactivity_is_open_screen", 0);
        boolean isMinWin = intent.getBooleanExtra("confrunningactivity_is_min_win", false);
        String password = intent.getStringExtra("confrunningactivity_conf_password");

        viewPager = findViewById(R.id.viewPager);
        topBar = findViewById(R.id.yhc_control_top_bar);
        bottomBar = findViewById(R.id.yhc_control_bottom_view);
        controlButton = findViewById(R.id.btn_control);
        leaveButton = findViewById(R.id.mLeaveMeetingTv);
        hangUpButton = findViewById(R.id.conf_control_hang_up_id);
        hintView = findViewById(R.id.meeting_hint);

        ConferenceRunningFragment running = new ConferenceRunningFragment();
        running.setTabIndex(0);
        running.setUiInterface(this);
        ConfMemberFragment members = new ConfMemberFragment();
        members.setTabIndex(1);
        members.setUiInterface(this);
        fragments.add(running);
        fragments.add(members);
        pagerAdapter = new ConfPagerAdapter(this);
        pagerAdapter.setTab(fragments.size());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ConfRunningPageChangeListener(this));
        mCurrentItemPosition = 0;

        leaveButton.setOnClickListener(new LeaveConferenceClickListener(this));
        hangUpButton.setOnClickListener(new HangUpClickListener(this));
        controlButton.setOnClickListener(new DelegatingClickListener(this, 5));
        if (hintView != null) {
            if (!TextUtils.isEmpty(confName)) {
                hintView.setText(confName);
            }
            handler.postDelayed(new ConfRunningHideRunnable(this), 3000L);
        }
        orientationListener = new OrientationListener(this, this);
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
        ConferenceService.getInstance().onUICreate(this, confName, otherJoinState, selfJoinState, confType, isMinWin,
                duration, maxMembers, password, null, openScreen);
    }

    /** Turned: the bars show and the video page lays its frames out again (ConfRunningRunnable). */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        handler.post(new ConfRunningRunnable(this));
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (orientationListener != null) {
            orientationListener.disable();
        }
        dismiss(dialog);
        dismiss(extendDialog);
        dismiss(exitProgress);
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        super.onDestroy();
    }

    private static void dismiss(Dialog d) {
        if (d != null && d.isShowing()) {
            d.dismiss();
        }
    }

    @Override
    public ConfBaseFragment getPageView(int position) {
        return getFragment(position);
    }

    public ConfBaseFragment getFragment(int position) {
        if (position < 0 || position >= fragments.size()) {
            return null;
        }
        return fragments.get(position);
    }

    @Override
    public void setCallMode(CallMode mode) {
        this.callMode = mode;
    }

    public CallMode getCallMode() {
        return callMode;
    }

    /** Shows or hides the top and bottom bars. */
    public void updateUi(boolean show) {
        controlsVisible = show;
        int visibility = show ? View.VISIBLE : View.GONE;
        if (topBar != null) {
            topBar.setVisibility(visibility);
        }
        if (bottomBar != null) {
            bottomBar.setVisibility(visibility);
        }
    }

    @Override
    public void hideCallControls() {
        updateUi(false);
    }

    /** The video page hid its bars (full screen) or showed them again; the activity's bars follow. */
    @Override
    public void onFullScreenChanged(boolean fullScreen) {
        updateUi(!fullScreen);
    }

    /** After delay ms, asks the video page to lay its frames out again. */
    public void refreshLayout(int delay, final boolean force) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || mScrolling) {
                    return;
                }
                for (ConfBaseFragment fragment : fragments) {
                    if (fragment instanceof ConferenceRunningFragment && fragment.isAdded()) {
                        ((ConferenceRunningFragment) fragment).refreshMainWindow();
                    }
                }
            }
        }, delay);
    }

    /** Records a new screen orientation and lets ScreenOrientationTimer apply it after 500 ms. */
    public void updateOrientation(int degree) {
        ConferenceService service = ConferenceService.getInstance();
        if (service.pageTagOrientation == degree) {
            return;
        }
        service.pageTagOrientation = degree;
        new ScreenOrientationTimer(this).start();
    }

    /** Join flags for a rejoin after quitting: the video flag (4) follows this screen's mode. */
    public int mapJoinState(int joinState) {
        return isVideoMode(this) ? (joinState | 4) : (joinState & ~4);
    }

    public int mapJoinStateForVideo(int joinState) {
        return joinState | 4;
    }

    /** Opens the extend popup with the four durations and the "no extension" choice. */
    public void showDelayPopup() {
        View popView = LayoutInflater.from(this).inflate(R.layout.conf_exit_tip_view, null);
        TextView delay15 = popView.findViewById(R.id.delay_15_tv);
        TextView delay30 = popView.findViewById(R.id.delay_30_tv);
        TextView delay45 = popView.findViewById(R.id.delay_45_tv);
        TextView delay60 = popView.findViewById(R.id.delay_60_tv);
        TextView delayNo = popView.findViewById(R.id.delay_no_tv);
        TextView confirm = popView.findViewById(R.id.delay_confirm_tv);
        bindDelayOption(15, delay15, popView, delay30, delay45, delay60, delayNo);
        bindDelayOption(30, delay30, popView, delay15, delay45, delay60, delayNo);
        bindDelayOption(45, delay45, popView, delay15, delay30, delay60, delayNo);
        delay60.setOnClickListener(new DelayClickListener(this, 60, delay60, popView, delay15, delay30, delay45, delayNo));
        delayNo.setOnClickListener(new DismissOnClickListener2(this));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                showExtendDialog();
            }
        });
        popup = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popup.showAtLocation(getWindow().getDecorView(), android.view.Gravity.BOTTOM, 0, 0);
    }

    private void bindDelayOption(final int minutes, final TextView option, final View popView, final TextView... others) {
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyDelaySelection(ConfRunningActivity.this, minutes, currentDelay, option, popView,
                        getResources().getColor(R.color.delay_time), others);
                selectedDelay = minutes;
            }
        });
    }

    /** Asks to extend the meeting by selectedDelay minutes. */
    public void showExtendDialog() {
        extendDialog = new Dialog(this);
        View content = LayoutInflater.from(this).inflate(R.layout.conf_end_dialog, null);
        TextView message = content.findViewById(R.id.conf_end_dialog_message);
        message.setText(getString(R.string.yhc_str_delay_confirm, selectedDelay));
        content.findViewById(R.id.conf_end_dialog_ok).setOnClickListener(new ExtendDurationClickListener(this));
        content.findViewById(R.id.conf_end_dialog_cancel).setOnClickListener(new ConfDialogDismissListener(this, extendDialog));
        extendDialog.setContentView(content);
        extendDialog.show();
    }

    @Override
    public void onShowAlertDialog(int code, String name) {
        // 77: the moderator asks this member to speak; the dialog closes itself after 10 s.
        if (code == 77 && !isFinishing()) {
            dismiss(dialog);
            dialog = new Dialog(this);
            View content = LayoutInflater.from(this).inflate(R.layout.conf_end_dialog, null);
            ((TextView) content.findViewById(R.id.conf_end_dialog_message)).setText(R.string.yhc_str_host_invite_speak);
            content.findViewById(R.id.conf_end_dialog_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConferenceService.setSpeakState(true, null);
                    dialog.dismiss();
                }
            });
            content.findViewById(R.id.conf_end_dialog_cancel).setOnClickListener(new ConfDialogDismissListener(this, dialog));
            dialog.setContentView(content);
            dialog.show();
            new app.core.ConfRunningCountDownTimer(this, 10000L, 1000L).start();
        }
    }

    @Override
    public void onExitCurrentRoom() {
        dismiss(exitProgress);
        finish();
    }

    // ---- accessors used by the listener classes ----

    public static void onViewClicked(ConfRunningActivity activity) {
        activity.updateUi(!activity.controlsVisible);
    }

    public static Dialog getDialog(ConfRunningActivity activity) {
        return activity.dialog;
    }

    public static Dialog getExtendDialog(ConfRunningActivity activity) {
        return activity.extendDialog;
    }

    public static PopupWindow getPopup(ConfRunningActivity activity) {
        return activity.popup;
    }

    public static TextView getHintView(ConfRunningActivity activity) {
        return activity.hintView;
    }

    public static View getControlButton(ConfRunningActivity activity) {
        return activity.controlButton;
    }

    public static View getLeaveButton(ConfRunningActivity activity) {
        return activity.leaveButton;
    }

    public static View getHangUpButton(ConfRunningActivity activity) {
        return activity.hangUpButton;
    }

    public static List<ConfBaseFragment> getFragments(ConfRunningActivity activity) {
        return activity.fragments;
    }

    public static String getTag(ConfRunningActivity activity) {
        return TAG;
    }

    public static String getLogTag(ConfRunningActivity activity) {
        return TAG;
    }

    /** The name shown to the others: the join name from the intent, else the account's name. */
    public static String getDisplayName(ConfRunningActivity activity) {
        return TextUtils.isEmpty(activity.joinName) ? AppMgr.getUserName() : activity.joinName;
    }

    public static boolean isVideoMode(ConfRunningActivity activity) {
        return activity.selfJoinState != -1 && ConferenceService.hasFlag(activity.selfJoinState, 4);
    }

    public static void showExitProgress(ConfRunningActivity activity) {
        if (activity.exitProgress == null) {
            activity.exitProgress = new ProgressDialog(activity);
            activity.exitProgress.setMessage(activity.getString(R.string.yhc_str_exiting));
            activity.exitProgress.setCancelable(false);
        }
        activity.exitProgress.show();
        Logger6.logDebugTagged(TAG, "showExitProgress");
    }

    public static int getExtendMinutes(ConfRunningActivity activity) {
        return activity.selectedDelay;
    }

    public static int getCurrentDelay(ConfRunningActivity activity) {
        return activity.currentDelay;
    }

    public static void setSelectedDelay(ConfRunningActivity activity, int minutes) {
        activity.selectedDelay = minutes;
    }

    /**
     * Highlights the chosen option in color and greys the others; picking the option that is
     * already current clears the pick.
     */
    public static void applyDelaySelection(ConfRunningActivity activity, int time, int current, TextView chosen,
                                           View popView, int color, TextView[] others) {
        for (TextView other : others) {
            if (other != null) {
                other.setTextColor(Color.GRAY);
            }
        }
        if (time == current) {
            chosen.setTextColor(Color.GRAY);
            activity.currentDelay = 0;
        } else {
            chosen.setTextColor(color);
            activity.currentDelay = time;
        }
        popView.invalidate();
    }
}
