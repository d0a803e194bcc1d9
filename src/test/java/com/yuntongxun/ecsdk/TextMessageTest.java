/*
 * Through the SDK on the engine stand-in: one account sends a text message, and another account
 * receives it when it logs in (the engine keeps it for the receiver until then).
 */
package com.yuntongxun.ecsdk;

import static org.junit.Assert.assertEquals;

import com.yuntongxun.ecsdk.im.ECTextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
public class TextMessageTest {

    @Test
    public void textReachesTheOtherAccount() throws Exception {
        LoopbackSdk.useFreshServer();
        LoopbackSdk.initial();
        BlockingQueue<ECMessage> received = new LinkedBlockingQueue<>();
        assertEquals(ECDevice.ECConnectState.CONNECT_SUCCESS, LoopbackSdk.login("13800000001", LoopbackSdk.receiver(received)));

        LoopbackSdk.sendText("13800000002", "hello from 0001");
        LoopbackSdk.logout();

        assertEquals(ECDevice.ECConnectState.CONNECT_SUCCESS, LoopbackSdk.login("13800000002", LoopbackSdk.receiver(received)));
        ECMessage got = LoopbackSdk.await(received);
        assertEquals("13800000001", got.getForm());
        assertEquals("hello from 0001", ((ECTextMessageBody) got.getBody()).getMessage());
        LoopbackSdk.logout();
    }
}
