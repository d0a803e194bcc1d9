/*
 * Shows one floating mini window for a group meeting, stored in FloatWindowManager under the
 * "groupMeet" tag, that displays one meeting member and reopens the conference screen when tapped.
 * showSmallWindow first dismisses any window left by an earlier call. It builds and registers a
 * new window only when FloatWindowManager holds none under the tag, then binds the member and a
 * one-shot click handler, and shows the window if it is hidden. The content view is created once
 * and reused by later calls. AppConfig.isVoipSmallWindows is cleared on dismiss and set when this
 * method shows the window.
 */
package com.yuntongxun.plugin.conference.view.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.BounceInterpolator;

import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.GridConferenceActivity;

import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.DensityUtils;
import app.core.FloatPermissionHelper;
import app.core.FloatWindowManager;
import app.core.LogUtil;
import app.core.ViewCallback;
import app.core.WheelCallback;

public class GroupMeetMiniManager {

    public static final String TAG = "Conf.VoipGroupMeetMiniManager";

    /**
     * Key for every lookup, dismiss and build of this window; it differs from the "conf" tag that
     * VoiceMiniManager uses.
     */
    private static final String GROUP_TAG = "groupMeet";
    /**
     * Created on the first call and never set back to null, so a non-null value means
     * showSmallWindow has already run.
     */
    private RongXinGroupMeetSmallView meetSmallView;

    /**
     * Only logs the permission result; no window state depends on it.
     */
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

    /**
     * Only logs window events; none of these callbacks change the window or the flags.
     */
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
     * Set inside the click handler when the window is tapped, not when the window is built.
     */
    private Class<?> layout = null;

    public final void showSmallWindow(Intent intent, NetMeetingMember netMeetingMember) {

        // A view from an earlier call exists, so the old window is dismissed and the flag cleared
        // before a window is looked up or built below.
        if (meetSmallView != null) {
            FloatWindowManager.dismissWindow(GROUP_TAG);
            AppConfig.isVoipSmallWindows = false;
        }
        final Context mCtx = AppContextHolder.getContext();
        if (meetSmallView == null) {
            meetSmallView = new RongXinGroupMeetSmallView(mCtx);
        }
        // The builder runs only when FloatWindowManager has no window under the tag, and it reuses
        // the same content view each time.
        if (FloatWindowManager.getWindow(GROUP_TAG) == null) {
            // Configure and register the floating window for this tag
            FloatWindowManager.Builder builder = FloatWindowManager.newBuilder(mCtx);
            builder.setTag(GROUP_TAG);
            builder.setContentView(meetSmallView);
            builder.setDraggable();
            builder.setGravity(1);
            builder.setStickyEdge();
            builder.setSnapToEdge();
            builder.setOffset(DensityUtils.dp2px(10.0F), DensityUtils.dp2px(10.0F));
            builder.setInterpolator(new BounceInterpolator());
            builder.setViewStateListener(mViewStateListener);
            builder.setPermissionListener(mPermissionListener);
            builder.attachOverlay();
            builder.show();
        }

        // With a null member, the window built above stays up but gets no member data and no click
        // handler, and the final show step and flag update are skipped.
        if (netMeetingMember == null) {
            LogUtil.logDebug("会议人员获取失误");
            return;
        }
        meetSmallView.mGroupSmallView.setEmployee(netMeetingMember);

        // Tapping the small window opens the conference screen again
        meetSmallView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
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
                // Runs even when starting the activity threw, so each bound handler reacts to one
                // tap only; the next showSmallWindow call installs a new one.
                v.setOnClickListener(null);
            }
        });
        // No registered window means there is nothing to show, so the method stops here.
        if (FloatWindowManager.getWindow(GROUP_TAG) == null) {
            return;
        }
        // The flag is set only when this call actually shows a hidden window.
        if (!FloatWindowManager.getWindow(GROUP_TAG).isShowing()) {
            FloatWindowManager.getWindow(GROUP_TAG).show();
            AppConfig.isVoipSmallWindows = true;
        }

    }
}
