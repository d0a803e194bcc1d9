/*
 * Shows the minimized conference as a floating overlay that stays above other apps while the
 * service runs in the foreground. The window can be dragged anywhere. A tap without movement
 * reopens the conference screen and stops the service, and onDestroy then removes the overlay.
 * Local broadcasts for deleting the conference notification or for logging out also stop the
 * service. layoutParams is created once in onCreate and shared by the add and drag steps, which
 * relies on the service lifecycle running onCreate before onStartCommand.
 */
package com.yuntongxun.plugin.conference.threeTee;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.threeTee.view.SmallWindowView;

import app.core.AppContextHolder;
import app.core.ConfLaunchHelper;
import app.core.Logger6;
import app.core.NetworkUtils;
import app.core.ToastUtil;

public class SmallWindowService extends Service implements View.OnTouchListener {
    /**
     * Differs from the stop-share service's 1001, so the two foreground notifications stay
     * separate.
     */
    private static final int SERVICE_ID = 1002; // 服务id
    private static final String CHANNEL_ID = "SmallWindowService_ID"; // 通知渠道id
    private static final String TAG = "SmallWindowService";
    private int lastX = 0;//手指按下时的屏幕坐标x
    private int lastY = 0;//手指按下时的屏幕坐标y
    private int paramX = 0;//手指按下时悬浮窗位置x
    private int paramY = 0;//手指按下时悬浮窗位置y

    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private SmallWindowView smallWindowView;


    public SmallWindowService() {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Logger6.logVerboseTagged(TAG, "onCreate");
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // An application overlay draws above other apps. Not focusable and not touch-modal let key
        // input, and touches outside the small window, pass to whatever is beneath it.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // 调整悬浮窗显示的停靠位置为左侧置顶
        layoutParams.x = 0;
        layoutParams.y = 0;
        // With start and top gravity, x and y are offsets from the top-left corner, which the drag
        // code changes directly.
        layoutParams.gravity = Gravity.START | Gravity.TOP;

        IntentFilter filter = new IntentFilter("com.yuntongxun.action.intent.delete_conf_notify");
        filter.addAction(logoutAction);
        // Either action stops the service, and the receiver is unregistered in onDestroy.
        AppContextHolder.registerLocalReceiver(receiver, filter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppContextHolder.unregisterLocalReceiver(receiver);
        windowManager.removeView(smallWindowView);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A new view is built and attached on every start command, then the service is promoted to
        // the foreground with its own notification channel.
        if (smallWindowView != null) {
            windowManager.removeView(smallWindowView);
        }
        smallWindowView = new SmallWindowView(getApplicationContext());
        smallWindowView.setOnTouchListener(this);
        windowManager.addView(smallWindowView, layoutParams);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (null != notificationManager) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                    this.getString(R.string.conf_stop_screen_share), NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true); // 是否在桌面icon右上角展示小圆点
            notificationChannel.setLightColor(Color.BLUE); // 小圆点颜色
            notificationChannel.setShowBadge(true); // 是否在久按桌面图标时显示此渠道的通知
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Notification.Builder builder = new Notification.Builder(this, CHANNEL_ID);
        builder.setSmallIcon(com.yuntongxun.plugin.common.R.drawable.ytx_notification_small_icon)
                .setContentTitle(this.getString(R.string.conf_meeting_in_progress))
                .setContentText(CHANNEL_ID)
                .setWhen(System.currentTimeMillis());
        startForeground(SERVICE_ID, builder.build());
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View v, MotionEvent event) {
        //获取相对屏幕的坐标，即以屏幕左上角为原点
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = (int) event.getRawX();
            lastY = (int) event.getRawY();
            paramX = layoutParams.x;
            paramY = layoutParams.y;
            return false;
        }
        // The window moves by the finger's total travel since the press, not per event. Pressing
        // at (100, 200) with the window at (0, 0) and moving to (130, 260) places it at (30, 60).
        // A failed layout update is only logged.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int dx = (int) event.getRawX() - lastX;
            int dy = (int) event.getRawY() - lastY;
            layoutParams.x = paramX + dx;
            layoutParams.y = paramY + dy;
            // 更新悬浮球控件位置
            try {
                windowManager.updateViewLayout(smallWindowView, layoutParams);
            } catch (Exception e) {
                Logger6.logDebugTagged(TAG, "onTouch error: " + e);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int dx = (int) event.getRawX() - lastX;
            int dy = (int) event.getRawY() - lastY;
            // Only a release at exactly the press point counts as a tap. A one-pixel drift is
            // treated as a drag and does nothing.
            if (dx == 0 && dy == 0) { // 代表点击
                // Without a network, the overlay stays and only an error toast is shown.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtil.showError(getString(com.yuntongxun.plugin.common.R.string.voip_net_unavailable), 0);
                    return false;
                }
                if (ConfLaunchHelper.isPending()) {
                    ConfLaunchHelper.handle(this);
                }
                // 打开会议界面
                Intent intent = new Intent(SmallWindowService.this, ConferenceService.getConfActivityClass());
                Bundle bundle = new Bundle();
                bundle.putBoolean("confrunningactivity_is_min_win", true);
                intent.putExtra("confrunningactivity_conf_bundle_name", bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //必须加，否则报错
                startActivity(intent);
                stopSelf();
            }

        }
        // Returning false here and on press leaves the event unconsumed, so the view's own touch
        // handling still runs.
        return false;
    }

    private final static String logoutAction = "com.yuntongxun.RongXin_logout";
    /**
     * Stops the service on either registered action, and onDestroy then unregisters the receiver
     * and removes the overlay.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Logger6.logDebugTagged(TAG, "onReceive: " + intent.getAction());
            stopSelf();
        }
    };

}
