/*
 * Serves as a test screen that posts one notification and uses toasts to report which stage would
 * keep it from showing. A tap first checks POST_NOTIFICATIONS on API 33 and later, and asks for it
 * if it is missing. onRequestPermissionsResult continues into sendTestNotification only when the
 * permission is granted. sendTestNotification checks that the app's notifications are enabled,
 * then checks the test channel, then posts. After 300 ms it looks for the test ID among the active
 * notifications and reports whether the post appeared.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.Toast;

import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.login.R;

import androidx.core.app.ActivityCompat;
import app.core.BasePresenter;
import app.core.ContextColors;
import app.core.NotificationHelper3;
import app.core.ToastUtil2;

/**
 * 通知测试页：校验 importance、渠道与推送权限等是否会让通知不出现。
 */
public class NotificationTestActivity extends SuperPresenterActivity {

    /**
     * The channel ID and notification ID are shared by the post and the delayed lookup. The
     * request code must match the one checked in onRequestPermissionsResult.
     */
    private static final String TEST_CHANNEL_ID = "debug_notify_util_test";
    private static final int TEST_NOTIFICATION_ID = 9218;
    private static final int REQUEST_POST_NOTIFICATIONS = 9217;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_notification_test;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(R.string.notification_test_title);
        findViewById(R.id.send_test_notification).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Below API 33, posting needs no runtime permission, so the test goes straight to
                // sending.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    int notifyPermission = ContextColors.checkSelfPermission(NotificationTestActivity.this, Manifest.permission.POST_NOTIFICATIONS);
                    if (notifyPermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(NotificationTestActivity.this, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                                REQUEST_POST_NOTIFICATIONS);
                        // When a request is made, sending waits for the permission callback
                        // instead of running here.
                        return;
                    }
                }
                sendTestNotification();
            }
        });
    }

    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored.
        if (requestCode != REQUEST_POST_NOTIFICATIONS) {
            return;
        }
        // An empty result array happens when the permission dialog is interrupted, and it is
        // treated as a denial.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ToastUtil2.showToastRes(R.string.notification_test_permission_denied, Toast.LENGTH_SHORT);
            return;
        }
        sendTestNotification();
    }

    public final void sendTestNotification() {
        // This is the app-level check. If it fails, the channel is never examined.
        if (!androidx.core.app.NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            ToastUtil2.showToastRes(R.string.notification_test_app_disabled, Toast.LENGTH_SHORT);
            return;
        }

        Intent intent = new Intent(this, NotificationTestActivity.class);
        // With SINGLE_TOP, tapping the notification while this screen is on top reuses it instead
        // of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // FLAG_IMMUTABLE is required for PendingIntents on API 31 and later. FLAG_UPDATE_CURRENT
        // refreshes the extras of a matching existing PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The helper is built before the channel lookup below. If the channel is still missing at
        // that point, the method stops with the channel-disabled toast.
        NotificationHelper3 helper = new NotificationHelper3(this, TEST_NOTIFICATION_ID, TEST_CHANNEL_ID, getString(R.string.notification_test_channel));

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel = notificationManager.getNotificationChannel(TEST_CHANNEL_ID);
        // A channel the user has turned off reports IMPORTANCE_NONE. Posting to it would show
        // nothing, so the test stops here.
        if (channel == null || channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
            ToastUtil2.showToastRes(R.string.notification_test_channel_disabled, Toast.LENGTH_SHORT);
            return;
        }

        String title = getString(R.string.notification_test_content_title);
        // The same string is passed as the first two text arguments.
        helper.showNotification(pendingIntent, title, getString(R.string.notification_test_content_title),
                getString(R.string.notification_test_content), true, true, true);

        // The check runs 300 ms later on the main thread, which gives the system time to register
        // the post. getActiveNotifications returns only this app's notifications, and the match is
        // by ID alone.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                StatusBarNotification[] active = notificationManager.getActiveNotifications();
                boolean isPosted = false;

                for (StatusBarNotification notification : active) {
                    if (notification.getId() == TEST_NOTIFICATION_ID) {
                        isPosted = true;
                        break;
                    }
                }
                if (isPosted) {
                    ToastUtil2.showToastRes(R.string.notification_test_sent, Toast.LENGTH_SHORT);
                } else {
                    ToastUtil2.showToastRes(R.string.notification_test_not_posted, Toast.LENGTH_SHORT);
                }

            }
        }, 300);
    }}
