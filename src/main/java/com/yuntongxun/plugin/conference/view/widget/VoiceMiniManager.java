/*
 * Shows one floating mini window for a voice conference, stored in FloatWindowManager under the
 * "conf" tag, with a timer that updateTimerText keeps current. showSmallWindow dismisses the
 * window from any earlier call and builds a new one only when none is registered under the tag. It
 * then installs a one-shot click handler that returns to the conference screen, and resets the
 * view to its timer state. The content view is created once and kept, so updateTimerText only has
 * an effect after the first showSmallWindow call.
 */
package com.yuntongxun.plugin.conference.view.widget;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.BounceInterpolator;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.GridConferenceActivity;

import app.core.AppContextHolder;
import app.core.DensityUtils;
import app.core.FloatPermissionHelper;
import app.core.FloatWindowManager;
import app.core.LogUtil;
import app.core.NetworkUtils;
import app.core.ToastUtil;
import app.core.ViewCallback;
import app.core.WheelCallback;

public class VoiceMiniManager {

    public static final String TAG = "Conf.VoipVoiceMiniManager";

    private WheelCallback mPermissionListener = new WheelCallback() {
        @Override
        public void onSuccess() {
            LogUtil.logDebugTagged(TAG, "onSuccess");
        }

        @Override
        public void onFailure() {
            LogUtil.logDebugTagged(TAG, "onFail");
        }
    };

    private ViewCallback mViewStateListener = new ViewCallback() {

        @Override
        public void onShow() {
            LogUtil.logDebugTagged(TAG, "onBackToDesktop");
        }

        @Override
        public void onHide() {
            LogUtil.logDebugTagged(TAG, "onHide");
        }

        @Override
        public void onReset() {
            LogUtil.logDebugTagged(TAG, "onMoveAnimStart");
        }

        @Override
        public void onProgress(int x, int y) {
            LogUtil.logDebugTagged(TAG, "onPositionUpdate: x=" + x + " y=" + y);
        }

        @Override
        public void onFinish() {
            LogUtil.logDebugTagged(TAG, "onMoveAnimEnd");
        }

        @Override
        public void onCancel() {
            LogUtil.logDebugTagged(TAG, "onShow");
        }

        @Override
        public void onDismiss() {
            LogUtil.logDebugTagged(TAG, "onDismiss");
        }
    };
    /**
     * Created on the first showSmallWindow call and never set back to null; updateTimerText checks
     * it before touching the timer.
     */
    private RongXinVoiceSmallView mSmallView;
    private Class<?> layout = null;

    public final void showSmallWindow(Intent intent) {

        if (mSmallView != null) {
            // A view from an earlier call exists, so its window is dismissed before a window is
            // looked up or built below.
            FloatWindowManager.dismissWindow("conf");
        }
        final Context mCtx = AppContextHolder.getContext();
        if (mSmallView == null) {
            mSmallView = new RongXinVoiceSmallView(mCtx);
        }
        // The builder runs only when FloatWindowManager has no window under "conf", and it reuses
        // the same content view.
        if (FloatWindowManager.getWindow("conf") == null) {
            // Configure and register the floating window for this tag
            FloatWindowManager.Builder builder = FloatWindowManager.newBuilder(mCtx);
            builder.setTag("conf");
            builder.setContentView(mSmallView);
            builder.setDraggable();
            builder.setGravity(0);
            builder.setStickyEdge();
            builder.setSnapToEdge();
            builder.setOffset(DensityUtils.dp2px(10.0F), DensityUtils.dp2px(10.0F));
            builder.setInterpolator(new BounceInterpolator());
            builder.setViewStateListener(mViewStateListener);
            builder.setPermissionListener(mPermissionListener);
            builder.attachOverlay();
            builder.show();
        }
        // Tapping the small window opens the conference screen again
        mSmallView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An offline tap only shows an error and returns before the handler is removed, so
                // the user can tap again once connected.
                if (!NetworkUtils.isConnected(mCtx)) {
                    ToastUtil.showError(mCtx.getString(R.string.voip_net_unavailable), 0);
                    return;
                }
                try {
                    // Hides the timer and shows the entering text while the activity is being
                    // started.
                    mSmallView.mTimerView.setVisibility(View.GONE);
                    mSmallView.tip_win.setVisibility(View.VISIBLE);
                    mSmallView.tip_win.setText(com.yuntongxun.plugin.R.string.yhc_str_entering);
                    if (!FloatPermissionHelper.hasPermission()) {
                        FloatPermissionHelper.requestPermission(mCtx);
                    }
                    // A grid meeting always reopens GridConferenceActivity; in any other case the
                    // class comes from ConferenceService.
                    if (ConferenceService.getInstance().isGridConfMeeting) {
                        layout = GridConferenceActivity.class;
                    } else {
                        layout = com.yuntongxun.plugin.conference.conf.ConferenceService.getConfActivityClass();
                    }
                    // Reuses the caller's Intent and its extras, replacing only the target class.
                    intent.setClass(mCtx, layout);
                    mCtx.startActivity(intent);
                } catch (Exception e) {
                    LogUtil.logVerboseTagged(TAG, "enter page error " + e.getMessage());
                }
                // Reached after any online tap, even one where starting the activity threw, so the
                // handler reacts to one online tap only.
                v.setOnClickListener(null);
            }
        });
        // Shows the window only when one is registered and hidden, and does nothing otherwise.
        if (FloatWindowManager.getWindow("conf") != null && !FloatWindowManager.getWindow("conf").isShowing()) {
            FloatWindowManager.getWindow("conf").show();
        }
        // Restores the timer view and hides the entering text that an earlier tap may have left
        // visible.
        mSmallView.mTimerView.setVisibility(View.VISIBLE);
        mSmallView.tip_win.setVisibility(View.GONE);
    }

    /**
     * Does nothing before the first showSmallWindow call; after that it resets the text size to 12
     * dip and sets the given text on every call.
     */
    public final void updateTimerText(String time) {
        if (mSmallView == null) {
            return;
        }
        mSmallView.mTimerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
        mSmallView.mTimerView.setText(time);
    }
}
