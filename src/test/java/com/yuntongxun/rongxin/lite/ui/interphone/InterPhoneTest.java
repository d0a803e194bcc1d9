/*
 * Job J27, interphone (talkback) from the start: a colleague (a second JVM on the engine stand-in)
 * has started a talkback. The user opens the main tabs' "+" menu, taps 对讲, and on the talkback
 * list (empty: the user is in none) types the talkback's number in the join dialog; the talkback
 * screen joins it and shows both members.
 */
package com.yuntongxun.rongxin.lite.ui.interphone;

import static com.yuntongxun.rongxin.lite.ShellJobs.findText;
import static com.yuntongxun.rongxin.lite.ShellJobs.idle;
import static com.yuntongxun.rongxin.lite.ShellJobs.nextStarted;
import static com.yuntongxun.rongxin.lite.ShellJobs.tap;
import static com.yuntongxun.rongxin.lite.ShellJobs.view;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.conference.conf.LoopbackConfMember;
import com.yuntongxun.rongxin.lite.R;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class InterPhoneTest {

    private static final String PEER = "13800000002";

    private Process peer;

    @After
    public void stop() {
        if (peer != null) {
            peer.destroy();
        }
        BusinessServer.stop();
    }

    @Test
    public void talkbackIsJoinedFromThePlusMenu() throws Exception {
        File server = LoopbackSdk.useFreshServer();
        Activity main = ShellJobs.startLoggedIn(BusinessServer.start());
        peer = LoopbackSdk.startDevice(server, LoopbackConfMember.class.getName(), PEER, "talkback");
        BufferedReader peerOut = new BufferedReader(new InputStreamReader(peer.getInputStream()));
        String talkback = LoopbackSdk.lineStarting(peerOut, "CREATED ").substring("CREATED ".length());
        assertNotNull(LoopbackSdk.lineStarting(peerOut, "JOINED"));

        view(main, "head_more").performClick();
        idle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(findText(menu.getContentView(), "对讲"));
        Intent list = nextStarted();
        assertEquals(InterPhoneListActivity.class.getName(), list.getComponent().getClassName());
        InterPhoneListActivity rooms = Robolectric.buildActivity(InterPhoneListActivity.class, list).setup().get();
        idle();
        tap(rooms.findViewById(R.id.empty_meeting_tv));
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(rooms.getResources().getIdentifier("ytx_edittext", "id", rooms.getPackageName()))).setText(talkback);
        tap(findText(ask.getWindow().getDecorView(), "确定"));
        Intent open = nextStarted();
        assertEquals(InterPhoneChatActivity.class.getName(), open.getComponent().getClassName());

        InterPhoneChatActivity chat = Robolectric.buildActivity(InterPhoneChatActivity.class, open).setup().get();
        TextView members = chat.findViewById(R.id.interphone_members);
        waitFor("the talkback was not joined", () -> members.getText().toString().contains(ShellJobs.ME)
                && members.getText().toString().contains(PEER));
        assertEquals(talkback, ((TextView) chat.findViewById(R.id.interphone_conf_no)).getText().toString());
    }
}
