/*
 * J15, groups, from the program's start on the stand-ins: in a colleague's chat the user opens the
 * chat's settings, taps "+", picks another colleague in the contact picker and confirms; the
 * server makes the group of the three on the engine and the group's chat opens; its settings
 * show the group, and when a member writes in it from a second device the group has its row in
 * the conversation list. The messages
 * tab's file centre and the contacts tab's group list (both pull-to-refresh lists) open.
 */
package com.yuntongxun.plugin.im.ui.group;

import static com.yuntongxun.plugin.im.ImJobsTest.ME;
import static com.yuntongxun.plugin.im.ImJobsTest.OTHER;
import static com.yuntongxun.plugin.im.ImJobsTest.PEER;
import static com.yuntongxun.plugin.im.ImJobsTest.idle;
import static com.yuntongxun.plugin.im.ImJobsTest.view;
import static com.yuntongxun.plugin.im.ImJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;


import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.rongxin.lite.LoopbackSender;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class GroupJobTest {

    @After
    public void stop() {
        BusinessServer.stop();
    }

    @Test
    public void createFromTheChatSettingsAndOpenTheGroupListAndFileCentre() throws Exception {
        LoopbackSdk.useFreshServer();
        LoopbackSender.send(PEER, ME, "hi");
        LoopbackSender.send(OTHER, ME, "hello");
        Activity main = ImJobsTest.startAppLoggedIn();
        Activity peerChat = ImJobsTest.openChat(main, PEER);
        while (shadowOf(peerChat).getNextStartedActivityForResult() != null) {
            // screens asked for before
        }
        assertTrue(shadowOf(peerChat).clickMenuItem(1));
        Activity settings = ImJobsTest.open(shadowOf(peerChat).getNextStartedActivityForResult().intent);
        view(settings, "add").performClick();
        idle();
        Activity picker = ImJobsTest.open(ImJobsTest.nextScreen(".GroupSelectContacts"));
        ImJobsTest.pick(picker, OTHER);
        view(picker, "btn_confirm").performClick();
        idle();
        Activity chat = ImJobsTest.open(ImJobsTest.nextScreen(".ChattingActivity"));
        String groupId = chat.getIntent().getStringExtra("recipients");
        BlockingQueue<ECGroup> detail = new LinkedBlockingQueue<>();
        ECDevice.getECGroupManager().getGroupDetail(groupId, (error, group) -> detail.add(group));
        ECGroup group = LoopbackSdk.await(detail);
        assertEquals(ME, group.getOwner());

        // the group chat's settings show the group; a member writes in it from a second device and
        // the group gets its row in the conversation list
        assertTrue(shadowOf(chat).clickMenuItem(1));
        Activity info = ImJobsTest.open(shadowOf(chat).getNextStartedActivityForResult().intent);
        assertEquals(group.getName(), ((TextView) view(info, "group_name")).getText().toString());
        assertEquals("3", ((TextView) view(info, "tv_group_num")).getText().toString());
        LoopbackSender.send(PEER, groupId, "hi all");
        ImJobsTest.openChat(main, groupId);

        // the messages tab's file centre and the contacts tab's group list open with their lists
        ImJobsTest.view(main, "fl_file").performClick();
        idle();
        Activity files = ImJobsTest.open(ImJobsTest.nextScreen(".FileCentreActivity"));
        assertTrue(view(files, "pull_down_view") instanceof RefreshLayout);
        ((ViewGroup) view(main, "main_tab_layout")).getChildAt(3).performClick();
        idle();
        waitFor(() -> ImJobsTest.layout(main) && ImJobsTest.find(main, "myGroupLayout") != null);
        view(main, "myGroupLayout").performClick();
        idle();
        Activity groups = ImJobsTest.open(ImJobsTest.nextScreen(".GroupActivity"));
        assertTrue(((RefreshLayout) view(groups, "pull_down_view")).getRefreshHeader() instanceof ClassicsHeader);
    }
}
