/*
 * Shows and removes the floating mini window for a minimised voice call. showVoiceSmallView adds a
 * RongXinVoiceSmallView as an application overlay, and a click on it starts the given intent.
 * removeVoiceSmallView stores the window's last position in the call helper's mPoint, so the next
 * window opens in the same place. mSmallView is non-null only while a window is attached, and
 * setTimerText changes nothing otherwise.
 */
package com.yuntongxun.plugin.voip;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;

import com.yuntongxun.plugin.common.common.base.VoipWarningDialog;

import app.core.Logger6;
import app.core.AppContextHolder;
import app.core.LogUtil;
import app.core.OverlayPermissionUtil;
import app.core.StartActivityOnClickListener;
import app.core.StringUtils2;

public class VoipVoiceMiniManager {
    public static final String TAG = "RongXin.VoipVoiceMiniManager";

    /**
     * These sizes are converted from dp to pixels once, when the class loads, using the
     * application context: 8 dp of padding and a 76 by 96 dp window.
     */
    private static final int mPadding = StringUtils2
            .dipToPx(8, AppContextHolder.getContext());
    private static final int mHeight = StringUtils2
            .dipToPx(96, AppContextHolder.getContext());
    private static final int mWidth = StringUtils2
            .dipToPx(76, AppContextHolder.getContext());

    /**
     * 缩小的对象的顶部位置和左部位置
     */
    private Point mPoint;

    public final void showVoiceSmallView(final Intent intent) {
        if (mSmallView != null) {
            // An existing window is removed first, which also saves its position for the new one.
            removeVoiceSmallView();
        }
        final Context context = AppContextHolder.getContext();

        if (!OverlayPermissionUtil.canDrawOverlays(context)) {
            Logger6.logDebugTagged(TAG, "showVoiceTalking, permission denied");
            VoipWarningDialog.show(context);
            return;
        }
        if (mSmallView == null) {
            mSmallView = new RongXinVoiceSmallView(
                    context);
        }
        mSmallView.setOnClickListener(new StartActivityOnClickListener(
                this, context, intent));
        final WindowManager windowManager = (WindowManager) context
                .getSystemService("window");
        WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        mParams.format = PixelFormat.RGBA_8888;
        // With these flags the window takes no key focus, and touches outside it still reach the
        // app underneath.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        mParams.gravity = Gravity.LEFT | Gravity.TOP;
        mParams.width = mWidth;
        mParams.height = mHeight;
        mPoint = VoipManager.getCallHelper().mPoint;
        // With no saved point, the window goes to the top right corner. For example, on a screen
        // 1080 px wide with a 228 px window and 24 px of padding, x = 1080 − 228 − 24 = 828 and y
        // = 24.
        if (mPoint == null) {
            int left = context.getResources().getDisplayMetrics().widthPixels
                    - mParams.width;
            mParams.x = left - mPadding;
            mParams.y = mPadding;
        } else {
            mParams.x = mPoint.x;
            mParams.y = mPoint.y;
        }
        try {
            // A failed addView is logged rather than thrown.
            windowManager.addView(mSmallView, mParams);
        } catch (Exception e) {
            LogUtil.logException(e, new StringBuilder("add failed"), TAG);
        }
    }

    public final void removeVoiceSmallView() {
        Logger6.logDebugTagged(TAG, "dismiss");
        final WindowManager windowManager = (WindowManager) AppContextHolder
                .getContext().getSystemService("window");
        try {
            if (mSmallView != null) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) mSmallView
                        .getLayoutParams();
                // The window's current x and y are saved before it is removed, so the next show
                // reopens it where it was.
                VoipManager.getCallHelper().mPoint = new Point(lp.x, lp.y);
                windowManager.removeView(mSmallView);
                mSmallView.setOnClickListener(null);
                mSmallView = null;
            }
        } catch (Exception e) {
            LogUtil.logException(e, new StringBuilder(
                    "remove failed"), TAG);
        }
    }

    public final void setTimerText(String timerText) {
        if (mSmallView != null) {
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the timer text is set at 12 dp each time
            // it updates.
            mSmallView.mTimerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
            mSmallView.mTimerView.setText(timerText);
        }
    }
    private RongXinVoiceSmallView mSmallView;
}
