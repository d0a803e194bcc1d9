/*
 * The app's receiver of the SDK core's broadcasts (ECPacketDefineAction): it decodes each
 * broadcast by its option and message type and calls the matching method: an incoming call, a
 * message (or a batch of history messages), a notice about a message, a group notice, the
 * account's devices or friends' presence, an undefined server message, a clicked notification.
 */
package com.yuntongxun.ecsdk.booter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMultiDeviceState;
import com.yuntongxun.ecsdk.ECUserState;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

import java.util.ArrayList;

public abstract class ECNotifyReceiver extends BroadcastReceiver {

    public static final String EXTRA_OPTION_TYPE = "sdk_notify_option_type";
    public static final String EXTRA_MESSAGE_TYPE = "sdk_notify_message_type";
    public static final String EXTRA_MESSAGE = "sdk_im_message";
    public static final String EXTRA_HISTORY = "sdk_im_history_message";

    public static final int OPTION_CALL = 1;
    public static final int OPTION_MESSAGE = 2;
    public static final int OPTION_GROUP_NOTICE = 5;
    public static final int OPTION_NOTIFICATION_CLICK = 7;

    public static final int MESSAGE = 17;
    public static final int MESSAGE_MCM = 18;
    public static final int MESSAGE_NOTIFY = 20;
    public static final int MULTI_DEVICE_STATE = 21;
    public static final int USER_STATE = 22;
    public static final int SERVER_UNDEFINE_MESSAGE = 23;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        int option = intent.getIntExtra(EXTRA_OPTION_TYPE, -1);
        switch (option) {
            case OPTION_CALL:
                onCallArrived(context, intent);
                break;
            case OPTION_MESSAGE:
                dispatchMessage(context, intent);
                break;
            case OPTION_GROUP_NOTICE:
                Object notice = intent.getSerializableExtra(EXTRA_MESSAGE);
                if (notice instanceof ECGroupNoticeMessage) {
                    onReceiveGroupNoticeMessage(context, (ECGroupNoticeMessage) notice);
                }
                break;
            case OPTION_NOTIFICATION_CLICK:
                onNotificationClicked(context, intent.getIntExtra("notification_type", 0),
                        intent.getStringExtra("Main_from_username"));
                break;
            default:
                break;
        }
    }

    private void dispatchMessage(Context context, Intent intent) {
        switch (intent.getIntExtra(EXTRA_MESSAGE_TYPE, -1)) {
            case MESSAGE:
            case MESSAGE_MCM:
                if (intent.getBooleanExtra(EXTRA_HISTORY, false)) {
                    ArrayList<ECMessage> list = intent.getParcelableArrayListExtra(EXTRA_MESSAGE);
                    if (list != null) {
                        for (ECMessage m : list) {
                            onReceivedMessage(context, m);
                        }
                    }
                } else {
                    ECMessage msg = intent.getParcelableExtra(EXTRA_MESSAGE);
                    if (msg != null) {
                        onReceivedMessage(context, msg);
                    }
                }
                break;
            case MESSAGE_NOTIFY:
                Object notify = intent.getSerializableExtra(EXTRA_MESSAGE);
                if (notify instanceof ECMessageNotify) {
                    onReceiveMessageNotify(context, (ECMessageNotify) notify);
                }
                break;
            case MULTI_DEVICE_STATE:
                ArrayList<Parcelable> devices = intent.getParcelableArrayListExtra(EXTRA_MESSAGE);
                onReceiveMultiDeviceState(context, devices == null ? new ECMultiDeviceState[0]
                        : devices.toArray(new ECMultiDeviceState[0]));
                break;
            case USER_STATE:
                ArrayList<Parcelable> states = intent.getParcelableArrayListExtra(EXTRA_MESSAGE);
                onReceiveFriendsPublishPresence(context, states == null ? new ECUserState[0]
                        : states.toArray(new ECUserState[0]));
                break;
            case SERVER_UNDEFINE_MESSAGE:
                onReceiveServerUndefineMessage(context, intent.getStringExtra(EXTRA_MESSAGE));
                break;
            default:
                break;
        }
    }

    /** An incoming call; the intent carries the call's extras. */
    public abstract void onCallArrived(Context context, Intent intent);

    public abstract void onReceivedMessage(Context context, ECMessage message);

    public abstract void onReceiveMessageNotify(Context context, ECMessageNotify notify);

    public abstract void onReceiveGroupNoticeMessage(Context context, ECGroupNoticeMessage notice);

    public abstract void onNotificationClicked(Context context, int notifyId, String detail);

    public void onReceiveMultiDeviceState(Context context, ECMultiDeviceState... states) {
    }

    public void onReceiveFriendsPublishPresence(Context context, ECUserState... states) {
    }

    public void onReceiveServerUndefineMessage(Context context, String message) {
    }
}
