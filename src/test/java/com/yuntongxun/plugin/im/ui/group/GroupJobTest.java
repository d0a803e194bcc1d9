/*
 * J15, groups, from the program's start on the stand-ins: in a colleague's chat the user opens the
 * chat's settings, taps "+", picks another colleague in the contact picker and confirms; the
 * server makes the group of the three and its chat opens. The contacts tab's group list shows it
 * and opens its chat; the group's member list lists all three; the notice is written through the info screen's edit step, the
 * owner mutes the group from the manage screen, the QR code screen carries the group, and "@"
 * lists both other members and puts the picked one into the text sent.
 */
package com.yuntongxun.plugin.im.ui.group;

import static com.yuntongxun.plugin.im.ImJobsTest.ME;
import static com.yuntongxun.plugin.im.ImJobsTest.OTHER;
import static com.yuntongxun.plugin.im.ImJobsTest.PEER;
import static com.yuntongxun.plugin.im.ImJobsTest.idle;
import static com.yuntongxun.plugin.im.ImJobsTest.view;
import static com.yuntongxun.plugin.im.ImJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.common.view.SettingItem;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.settings.EditConfigureActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.core.GroupMember2;
import app.core.RXGroupManager;
import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class GroupJobTest {

    @After
    public void stop() {
        BusinessServer.stop();
    }

    @Test
    public void createFromTheChatSettingsThenMembersNoticeAndTheGroupList() throws Exception {
        LoopbackSdk.useFreshServer();
        LoopbackSdk.initial();
        ImJobsTest.sendAs(PEER, ME, "hi");
        ImJobsTest.sendAs(OTHER, ME, "hello");
        Activity main = ImJobsTest.startAppLoggedIn();
        Activity chat = ImJobsTest.openChat(main, PEER);
        while (shadowOf(chat).getNextStartedActivityForResult() != null) {
            // screens asked for before
        }
        assertTrue(shadowOf(chat).clickMenuItem(1));
        Activity settings = ImJobsTest.open(shadowOf(chat).getNextStartedActivityForResult().intent);
        view(settings, "add").performClick();
        idle();
        Activity picker = ImJobsTest.open(ImJobsTest.nextScreen(".GroupSelectContacts"));
        ImJobsTest.pick(picker, OTHER);
        view(picker, "btn_confirm").performClick();
        idle();
        String groupId = ImJobsTest.nextScreen(".ChattingActivity").getStringExtra("recipients");
        assertTrue(groupId.startsWith("g"));

        // contacts tab -> groups lists the new group; its row opens the group's chat
        Activity group = openFromTheGroupList(main, groupId);
        assertEquals(ME, RXGroupManager.queryGroup(groupId).getOwner());

        // the group's info screen, from the chat's title bar, and its member list
        while (shadowOf(group).getNextStartedActivityForResult() != null) {
            // screens asked for before
        }
        assertTrue(shadowOf(group).clickMenuItem(1));
        GroupInfoActivity info = (GroupInfoActivity) ImJobsTest.open(shadowOf(group).getNextStartedActivityForResult().intent);
        info.findViewById(R.id.tv_group_num).performClick();
        RecyclerView rows = (RecyclerView) view(ImJobsTest.open(ImJobsTest.nextScreen(".NewSeeRoomMemberUI")), "recyclerView");
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);

        // the notice: the edit screen opens with the old one, its result goes to the engine
        info.findViewById(R.id.ll_notice).performClick();
        Intent edit = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(EditConfigureActivity.class.getName(), edit.getComponent().getClassName());
        shadowOf(info).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("result_data", "周五下午三点开会"));
        waitFor(() -> "周五下午三点开会".equals(RXGroupManager.queryGroup(groupId).getDeclare()));

        // managing: the owner mutes the whole group from the manage screen
        info.openGroupManage();
        GroupManageActivity manager = (GroupManageActivity) ImJobsTest.open(shadowOf(info).getNextStartedActivity());
        SettingItem forbid = manager.findViewById(R.id.forbid_speak_item);
        assertFalse(forbid.isAccessoryChecked());
        forbid.getCheckedTextView().performClick();
        waitFor(() -> RXGroupManager.queryGroup(groupId).isForbid());

        // the QR code screen's code names the group and its owner
        info.openGroupQr();
        GroupQRUI qrui = (GroupQRUI) ImJobsTest.open(shadowOf(info).getNextStartedActivity());
        JSONObject data = new JSONObject(new String(Base64.decode(
                new JSONObject(qrui.buildJoinGroupJson("1")).getString("data"), Base64.DEFAULT)));
        assertEquals(groupId, data.getString("groupId"));
        assertEquals(ME, data.getString("owner"));

        // "@" in the chat lists the other members and puts the picked one into the text sent
        ((EditText) view(group, "chatting_content_et")).getText().append("@");
        idle();
        Intent picking = shadowOf(group).getNextStartedActivityForResult().intent;
        Activity at = ImJobsTest.open(picking);
        ListView atList = (ListView) view(at, "chatroom_member_lv");
        waitFor(() -> accounts(atList).size() == 2);
        assertEquals(new HashSet<>(Arrays.asList(OTHER, PEER)), new HashSet<>(accounts(atList)));
        int row = atList.getHeaderViewsCount() + accounts(atList).indexOf(OTHER);
        atList.performItemClick(atList.getAdapter().getView(row, null, atList), row, row);
        shadowOf(group).receiveResult(picking, shadowOf(at).getResultCode(), shadowOf(at).getResultIntent());
        EditText input = (EditText) view(group, "chatting_content_et");
        assertEquals("@王五 ", input.getText().toString());
        input.getText().append("lunch?");
        view(group, "btn_send_text_msg").performClick();
        idle();
        waitFor(() -> ImJobsTest.texts(group).contains("@王五 lunch?"));
    }

    /** Contacts tab -> groups (the list syncs the user's groups): taps the group's row, returns its chat. */
    static Activity openFromTheGroupList(Activity main, String groupId) throws Exception {
        ((ViewGroup) view(main, "main_tab_layout")).getChildAt(3).performClick();
        idle();
        waitFor(() -> ImJobsTest.layout(main) && ImJobsTest.find(main, "myGroupLayout") != null);
        view(main, "myGroupLayout").performClick();
        idle();
        Activity groups = ImJobsTest.open(ImJobsTest.nextScreen(".GroupActivity"));
        ListView list = (ListView) view(groups, "group_list");
        int[] row = {-1};
        waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof ECGroup && groupId.equals(((ECGroup) item).getGroupId())) {
                    row[0] = i;
                    return true;
                }
            }
            return false;
        });
        list.performItemClick(list.getAdapter().getView(row[0], null, list), row[0], row[0]);
        idle();
        return ImJobsTest.open(ImJobsTest.nextScreen(".ChattingActivity"));
    }

    /** The accounts of the @ picker's member rows, after its header rows. */
    static List<String> accounts(ListView members) {
        List<String> accounts = new ArrayList<>();
        for (int i = members.getHeaderViewsCount(); i < members.getAdapter().getCount(); i++) {
            accounts.add(((GroupMember2) members.getAdapter().getItem(i)).getAccount());
        }
        return accounts;
    }
}
