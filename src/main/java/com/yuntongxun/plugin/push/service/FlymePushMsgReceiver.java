/*
 * Receives Meizu push callbacks, of which only two do anything. Arriving notifications are logged,
 * and a successful registration stores the returned push id under the "pushToken" preference, the
 * same key the vivo receiver writes, so whichever vendor reports last decides the stored token.
 */
package com.yuntongxun.plugin.push.service;

import android.content.Context;
import android.util.Log;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import app.core.PreferenceHelper;

/**
 * Meizu 自定义PUSH消息接收
 */
public class FlymePushMsgReceiver extends MzPushMessageReceiver {
    @Override
    public final void onNotificationArrived(Context context, MzPushMessage message) {
        // Logged at error level under the pushdev tag, whatever the message holds.
        Log.e("pushdev", "魅族消息到达：" + message.toString());
    }

    /**
     * This and the other empty overrides make click, switch, unregister, tag, alias and builder
     * callbacks no-ops.
     */
    @Override
    public final void onNotificationClicked(Context context, MzPushMessage message) {
    }

    @Override
    @Deprecated
    public final void onRegister(Context context, String pushId) {
    }

    @Override
    @Deprecated
    public final void onUnRegister(Context context, boolean subscribeStatus) {
    }

    @Override
    public final void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
    }

    @Override
    public final void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // Only code "200" counts as success; any other status leaves the stored token unchanged.
        if (registerStatus.getCode().equals("200")) {
            String pushId = registerStatus.getPushId();
            // commit writes synchronously, so the token is persisted before the callback returns.
            PreferenceHelper.edit().putString("pushToken", pushId).commit();
        }
    }

    @Override
    public final void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
    }

    @Override
    public final void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    @Override
    public final void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
    }

    @Override
    public final void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
    }
}
