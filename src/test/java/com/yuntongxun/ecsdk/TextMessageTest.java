/*
 * Through the SDK on the engine stand-in: one account sends a text message, and another account
 * receives it when it logs in (the engine keeps it for the receiver until then).
 */
package com.yuntongxun.ecsdk;

import static org.junit.Assert.assertEquals;

import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
public class TextMessageTest {

    /** Puts every message the account receives, online or offline, on received. */
    private static OnChatReceiveListener receiver(final BlockingQueue<ECMessage> received) {
        return new OnChatReceiveListener() {
            @Override
            public void OnReceivedMessage(ECMessage message) {
                received.add(message);
            }

            @Override
            public void onReceiveOfflineMessage(List<ECMessage> messages) {
                received.addAll(messages);
            }

            @Override
            public void onReceiveMessageNotify(ECMessageNotify notify) {
            }

            @Override
            public void OnReceiveGroupNoticeMessage(ECGroupNoticeMessage notice) {
            }

            @Override
            public int onGetOfflineMessage() {
                return -1;
            }

            @Override
            public void onOfflineMessageCount(int count) {
            }

            @Override
            public void onReceiveOfflineMessageCompletion() {
            }

            @Override
            public void onServicePersonVersion(int version) {
            }

            @Override
            public void onSoftVersion(String version, int mode) {
            }

            @Override
            public void onReceiveDeskMessage(ECMessage message) {
            }
        };
    }

    @Test
    public void textReachesTheOtherAccount() throws Exception {
        LoopbackSdk.useFreshServer();
        LoopbackSdk.initial();
        BlockingQueue<ECMessage> received = new LinkedBlockingQueue<>();
        assertEquals(ECDevice.ECConnectState.CONNECT_SUCCESS, LoopbackSdk.login("13800000001", receiver(received)));

        ECMessage message = ECMessage.createECMessage(ECMessage.Type.TXT);
        message.setTo("13800000002");
        message.setBody(new ECTextMessageBody("hello from 0001"));
        final BlockingQueue<ECError> sent = new LinkedBlockingQueue<>();
        ECDevice.getECChatManager().sendMessage(message, new ECChatManager.OnSendMessageListener() {
            @Override
            public void onProgress(String msgId, long total, long progress) {
            }

            @Override
            public void onSendMessageComplete(ECError error, ECMessage msg) {
                sent.add(error);
            }
        });
        assertEquals(200, LoopbackSdk.await(sent).errorCode);
        LoopbackSdk.logout();

        assertEquals(ECDevice.ECConnectState.CONNECT_SUCCESS, LoopbackSdk.login("13800000002", receiver(received)));
        ECMessage got = LoopbackSdk.await(received);
        assertEquals("13800000001", got.getForm());
        assertEquals("hello from 0001", ((ECTextMessageBody) got.getBody()).getMessage());
        LoopbackSdk.logout();
    }
}
