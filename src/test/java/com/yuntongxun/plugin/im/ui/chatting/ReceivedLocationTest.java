/*
 * J20, a location that another device sends: the other party (on the engine stand-in) sends a text
 * and then a location while the user is away; after the start both show in the chat, the location
 * in its row with its place, and a tap on that row opens the map screen at the place.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import static com.yuntongxun.plugin.im.ImJobsTest.ME;
import static com.yuntongxun.plugin.im.ImJobsTest.PEER;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.rongxin.lite.LoopbackSender;
import com.yuntongxun.rongxin.lite.ShellJobs;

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
        ListView list = (ListView) ImJobsTest.view(chat, "chatting_history_lv");
        ImJobsTest.waitFor(() -> ImJobsTest.layout(chat) && ShellJobs.findText(list, "I'm here") != null
                && ShellJobs.findText(list, "人民广场") != null);
        // the place's row opens the map screen, as a sent location's row does
        ShellJobs.tap(ShellJobs.findText(list, "人民广场"));
        Intent map = ImJobsTest.nextScreen(".RongXinProxyUI");
        assertEquals(31.2304, map.getDoubleExtra("com.yuntongxun.rongxin.location_lat", 0), 1e-6);
        assertEquals(121.4737, map.getDoubleExtra("com.yuntongxun.rongxin.location_lng", 0), 1e-6);
        assertEquals("人民广场", map.getStringExtra("com.yuntongxun.rongxin.location_addr"));
    }
}
