/*
 * Shows a draggable floating playback window over other apps. onStartCommand reads the record and
 * position from LiveStateHolder and the size and orientation from the intent, then places a
 * SmallWindowView near the bottom-right corner through the WindowManager. Touches drag the window,
 * and a tap without movement reopens LiveMainActivity and stops the service. Logout, kick-off and
 * conference-deletion broadcasts also stop it, and onDestroy unregisters the receiver and removes
 * the view.
 */
package com.yuntongxun.plugin.live2.uitls;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.live2.core.model.Record;
import com.yuntongxun.plugin.live2.ui.activity.LiveMainActivity;

import app.core.AppContextHolder;
import app.core.NetworkUtils;
import app.core.ToastUtil;
import app.core.LiveStateHolder;
import app.core.DensityUtils;
import app.core.Logger;

public class SmallWindowService extends Service implements View.OnTouchListener, SmallWindowView.SmallWindowListener {

    private static final String TAG = "SmallWindowService";

    private SmallWindowView smallWindowView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Raw screen coordinates at ACTION_DOWN, the start point of the current drag.
     */
    private int lastX = 0;
    private int lastY = 0;
    /**
     * Window position at ACTION_DOWN; each move is applied to these values, not to the current
     * position.
     */
    private int paramX = 0;
    private int paramY = 0;
    private int mSmallVideoW = 337;
    private int mSmallVideoH = 600;
    //小视频窗口横竖横屏
    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Intent extra keys read by onStartCommand; ORIENTATION is also passed on to LiveMainActivity
     * on a tap.
     */
    public static final String KEY_SMALL_WINDOW_WIDTH = "key_small_window_width";
    public static final String KEY_SMALL_WINDOW_HEIGHT = "key_small_window_height";
    public static final String ORIENTATION = "orientation";
    private Record mRecord;
    private int mProgress;

    @Override
    public final IBinder onBind(Intent intent) {
        // Returns no binder, so the service is driven only through start commands.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Logger.logVerboseTagged(TAG, ("onCreate"));
        // Registered through AppContextHolder's local receiver for the three actions that end the
        // floating window.
        final IntentFilter filter = new IntentFilter("com.yuntongxun.action.intent.delete_conf_notify");
        filter.addAction("com.yuntongxun.RongXin_logout");
        filter.addAction("com.yuntongxun.Intent_ACTION_KICK_OFF");
        AppContextHolder.registerLocalReceiver(receiver, filter);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    @Override
    public final void onDestroy() {
        AppContextHolder.unregisterLocalReceiver(receiver);
        windowManager.removeView(smallWindowView);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Playback state comes from LiveStateHolder, which SmallWindowView keeps updating while it
        // plays.
        mRecord = LiveStateHolder.getInstance().getPlaybackRecord();
        mProgress = LiveStateHolder.getInstance().playbackProgress;
        if (null != intent) {
            // Without these extras the window is 400 by 200 px and portrait; with no intent at
            // all, the field values stay as they are.
            mSmallVideoW = intent.getIntExtra(KEY_SMALL_WINDOW_WIDTH, 400);
            mSmallVideoH = intent.getIntExtra(KEY_SMALL_WINDOW_HEIGHT, 200);
            mOrientation = intent.getIntExtra(ORIENTATION, Configuration.ORIENTATION_PORTRAIT);
        }
        layoutParams = new WindowManager.LayoutParams();
        // An overlay window, which needs the permission to draw over other apps.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        layoutParams.format = PixelFormat.RGBA_8888;
        // Not focusable and not touch-modal, so key input and touches outside the window still
        // reach the app underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = mSmallVideoW;
        layoutParams.height = mSmallVideoH;
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int h = metrics.heightPixels;
        int w = metrics.widthPixels;
        // Example on a 1080 by 2340 portrait screen with a 400 by 200 window and 60 dp = 180
        // px: x = 1080 − 400 = 680 and y = 2340 − 200 − 180 = 1960. The window therefore sits
        // on the right edge, 180 px above the bottom, in landscape too.
        layoutParams.x = w - mSmallVideoW;
        layoutParams.y = h - mSmallVideoH - DensityUtils.dpToPx(60, getApplicationContext());
        // TOP|START gravity makes x and y offsets from the top-left corner, which the drag
        // arithmetic in onTouch relies on.
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        if (smallWindowView != null) {
            windowManager.removeView(smallWindowView);
        }
        smallWindowView = new SmallWindowView(getApplicationContext(),mRecord,mProgress);
        // The service is the view's listener, and the view casts it back to this service to stop
        // it from its close button.
        smallWindowView.setViewListener(this);
        smallWindowView.setOnTouchListener(this);
        windowManager.addView(smallWindowView, layoutParams);
        return super.onStartCommand(intent, flags, startId);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = (int) event.getRawX();
            lastY = (int) event.getRawY();
            paramX = layoutParams.x;
            paramY = layoutParams.y;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The offset from the press point is added to the window's start position, so the
            // window follows the finger without building up drift.
            int dx = (int) event.getRawX() - lastX;
            int dy = (int) event.getRawY() - lastY;
            layoutParams.x = paramX + dx;
            layoutParams.y = paramY + dy;
            // A failed layout update is only logged, and dragging goes on with the next move.
            try {
                //更新悬浮窗
                windowManager.updateViewLayout(smallWindowView, layoutParams);
            } catch (Exception e) {
                Logger.logDebugTagged(TAG, "onTouch error: " + e);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int distanceX = (int) event.getRawX() - lastX;
            int distanceY = (int) event.getRawY() - lastY;
            // Only a release exactly at the press point counts as a tap; any movement of a pixel
            // or more is treated as a drag.
            if (distanceX == 0 && distanceY == 0) {
                // Without a network the tap shows an error toast and the window stays open.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtil.showError(getString(R.string.voip_net_unavailable),0);
                    return false;
                }
                Intent intent = new Intent(this, LiveMainActivity.class);
                //添加小窗口屏幕的横竖屏
                intent.putExtra(ORIENTATION, mOrientation);
                // NEW_TASK is needed because the launch comes from a service, not from an
                // activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Stopping the service removes the window through onDestroy.
                stopSelf();
            }
        }
        // The touch is never consumed by this listener.
        return false;
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Every registered action ends the service the same way.
            Logger.logDebugTagged(TAG, "onReceive: " + intent.getAction());
            stopSelf();
        }
    };
}
