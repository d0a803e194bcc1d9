/*
 * J20, a location that another device sends: the other party (on the engine stand-in) sends a text
 * and then a location while the user is away; after the start both show in the chat, the location
 * with its place.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import static com.yuntongxun.plugin.im.ImJobsTest.ME;
import static com.yuntongxun.plugin.im.ImJobsTest.PEER;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.rongxin.lite.LoopbackSender;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class ReceivedLocationTest {

    @After
    public void stop() {
        BusinessServer.stop();
    }

    @Test
    public void aLocationFromTheOtherDeviceShowsAfterItsText() throws Exception {
        LoopbackSdk.useFreshServer();
        LoopbackSender.send(PEER, ME, "I'm here");
        LoopbackSender.sendOfType(PEER, ME, ECMessage.Type.LOCATION.ordinal(), "",
                "{\"lat\":31.2304,\"lon\":121.4737,\"title\":\"人民广场\"}");

        Activity chat = ImJobsTest.openChat(ImJobsTest.startAppLoggedIn(), PEER);
        ImJobsTest.waitFor(() -> ImJobsTest.texts(chat).contains("I'm here") && location(chat) != null);
        ECLocationMessageBody got = (ECLocationMessageBody) location(chat).getBody();
        assertEquals("人民广场", got.getTitle());
        assertEquals(121.4737, got.getLongitude(), 1e-6);
    }

    private static RXMessage location(Activity chat) {
        ListView list = (ListView) ImJobsTest.view(chat, "chatting_history_lv");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof RXMessage && ((RXMessage) item).getType() == ECMessage.Type.LOCATION) {
                return (RXMessage) item;
            }
        }
        return null;
    }
}
