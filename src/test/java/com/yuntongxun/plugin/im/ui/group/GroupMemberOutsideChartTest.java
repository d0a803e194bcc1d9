/*
 * Groups with a member outside the organisation chart (no employee row): another device (on the
 * engine stand-in) makes a group with the user and such an account; the user
 * opens it from the contacts tab's group list: the member list (which sorts by the members' names)
 * shows all three, and the chat's "@" picker lists that member too.
 */
package com.yuntongxun.plugin.im.ui.group;

import static com.yuntongxun.plugin.im.ImJobsTest.ME;
import static com.yuntongxun.plugin.im.ImJobsTest.PEER;
import static com.yuntongxun.plugin.im.ImJobsTest.idle;
import static com.yuntongxun.plugin.im.ImJobsTest.view;
import static com.yuntongxun.plugin.im.ImJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.plugin.im.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class GroupMemberOutsideChartTest {

    /** An account that the company's chart doesn't hold. */
    private static final String OUTSIDER = "13800000009";

    @After
    public void stop() {
        BusinessServer.stop();
    }

    @Test
    public void aMemberOutsideTheChartIsListed() throws Exception {
        LoopbackSdk.useFreshServer();
        LoopbackSdk.initial();
        LoopbackSdk.login(PEER, null);
        BlockingQueue<ECGroup> made = new LinkedBlockingQueue<>();
        ECGroup team = new ECGroup();
        team.setName("team");
        team.setOwner(PEER);
        team.setScope(ECGroup.Scope.VIP);
        team.setPermission(ECGroup.Permission.values()[1]);
        ECDevice.getECGroupManager().createGroup(team, (error, created) -> made.add(created));
        String groupId = LoopbackSdk.await(made).getGroupId();
        BlockingQueue<String> invited = new LinkedBlockingQueue<>();
        ECDevice.getECGroupManager().inviteJoinGroup(groupId, "", new String[]{ME, OUTSIDER},
                ECGroupManager.InvitationMode.FORCE_PULL, (error, id, members) -> invited.add(id));
        LoopbackSdk.await(invited);
        LoopbackSdk.logout();

        Activity chat = GroupJobTest.openFromTheGroupList(ImJobsTest.startAppLoggedIn(), groupId);
        assertTrue(shadowOf(chat).clickMenuItem(1));
        Activity info = ImJobsTest.open(ImJobsTest.nextScreen(".GroupInfoActivity"));
        info.findViewById(R.id.tv_group_num).performClick();
        RecyclerView rows = (RecyclerView) view(ImJobsTest.open(ImJobsTest.nextScreen(".NewSeeRoomMemberUI")), "recyclerView");
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);

        ((EditText) view(chat, "chatting_content_et")).getText().append("@");
        idle();
        Activity at = ImJobsTest.open(ImJobsTest.nextScreen(".AtSomeoneUI"));
        ListView atList = (ListView) view(at, "chatroom_member_lv");
        waitFor(() -> GroupJobTest.accounts(atList).size() == 2);
        assertEquals(new HashSet<>(Arrays.asList(PEER, OUTSIDER)), new HashSet<>(GroupJobTest.accounts(atList)));
    }
}
