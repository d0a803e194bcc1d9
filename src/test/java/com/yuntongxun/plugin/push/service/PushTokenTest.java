package com.yuntongxun.plugin.push.service;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.yuntongxun.plugin.common.AppMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J6, push: the token a push vendor hands to its receiver is the device token the program sends. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {

    @Test
    public void aRegisteredPushIdBecomesTheDeviceToken() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", AppMgr.getDeviceToken());

        FlymePushMsgReceiver meizu = new FlymePushMsgReceiver();
        meizu.onRegisterStatus(context, new RegisterStatus("110002", "refused-id"));
        assertEquals("a failed registration leaves no token", "", AppMgr.getDeviceToken());
        meizu.onRegisterStatus(context, new RegisterStatus("200", "mz-push-1"));
        assertEquals("mz-push-1", AppMgr.getDeviceToken());

        // A later vendor registration replaces the token.
        new PushMessageReceiverImpl().onReceiveRegId(context, "vivo-reg-2");
        assertEquals("vivo-reg-2", AppMgr.getDeviceToken());
    }
}
