/*
 * J15, groups, on the SDK's engine stand-in (com.yuntongxun.ecsdk.LoopbackSdk): the user creates a
 * group with two colleagues as the chat and the contact card do (ImChatManager.createGroup), its
 * members come down from the engine, the group info screen shows it, the notice is written through
 * the screen's edit step, the owner mutes the group from the manage screen, and the group QR code
 * screen carries the group.
 */
package com.yuntongxun.plugin.im.ui.group;

import static com.yuntongxun.plugin.im.ImTestSession.await;
import static com.yuntongxun.plugin.im.ImTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.common.view.SettingItem;
import com.yuntongxun.plugin.im.ImTestSession;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.im.ui.settings.EditConfigureActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import app.core.GroupMemberTools;
import app.core.MeetingCallback;
import app.core.RXGroupManager;

@RunWith(RobolectricTestRunner.class)
public class GroupJobTest {

    private static final String ME = "13800000001";
    private static final String PEER = "13800000002";
    private static final String OTHER = "13800000003";

    @Before
    public void logIn() throws Exception {
        LoopbackSdk.useFreshServer();
        ImTestSession.signIn(ME);
        LoopbackSdk.initial();
        assertEquals(ECDevice.ECConnectState.CONNECT_SUCCESS, LoopbackSdk.login(ME, null));
    }

    @After
    public void logOut() throws Exception {
        LoopbackSdk.logout();
    }

    /** Creates a group of the user with the accounts, as the app does; returns its id (or the error). */
    private static Object createGroup(String... accounts) throws Exception {
        BlockingQueue<Object> done = new LinkedBlockingQueue<>();
        ImChatManager.getInstance().createGroup(RuntimeEnvironment.getApplication(), Arrays.asList(accounts), new MeetingCallback() {
            @Override
            public void onCompleted(String groupId) {
                done.add(groupId);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFailed(int errCode) {
                done.add(errCode);
            }
        });
        return await(done);
    }

    private static ECGroup detail(String groupId) throws Exception {
        BlockingQueue<ECGroup> done = new LinkedBlockingQueue<>();
        ECDevice.getECGroupManager().getGroupDetail(groupId, new ECGroupManager.OnGetGroupDetailListener() {
            @Override
            public void onGetGroupDetailComplete(ECError error, ECGroup group) {
                done.add(group);
            }
        });
        return await(done);
    }

    @Test
    public void createShowWriteTheNoticeAndShowTheQrCode() throws Exception {
        Object created = createGroup(PEER, OTHER);
        assertTrue("create failed: " + created, created instanceof String);
        String groupId = (String) created;
        // the group is kept with its owner, and its members come down from the engine
        assertEquals(ME, RXGroupManager.queryGroup(groupId).getOwner());
        waitFor(() -> GroupMemberTools.getInstance().listVoipAccounts(groupId) != null
                && GroupMemberTools.getInstance().listVoipAccounts(groupId).size() == 3);
        assertTrue(GroupMemberTools.getInstance().listVoipAccounts(groupId).containsAll(Arrays.asList(ME, PEER, OTHER)));

        // the group info screen
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, GroupInfoActivity.class).putExtra(GroupInfoActivity.GROUP_ID, groupId);
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, open).setup().get();
        assertEquals(RXGroupManager.queryGroup(groupId).getName(), ((TextView) info.findViewById(R.id.group_name)).getText().toString());

        // the notice: the edit screen opens with the old one, its result goes to the engine
        info.findViewById(R.id.ll_notice).performClick();
        Intent edit = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(EditConfigureActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(2, edit.getIntExtra("config_type", 0));
        EditConfigureActivity editor = Robolectric.buildActivity(EditConfigureActivity.class, edit).setup().get();
        assertEquals("还可输入" + (150 - ((EditText) editor.findViewById(R.id.content)).length()) + "个字", ((TextView) editor.findViewById(R.id.wordCountTv)).getText().toString());
        shadowOf(info).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("result_data", "周五下午三点开会"));
        waitFor(() -> "周五下午三点开会".equals(RXGroupManager.queryGroup(groupId).getDeclare()));
        assertEquals("周五下午三点开会", detail(groupId).getDeclare());

        // managing: the owner mutes the whole group from the manage screen
        info.openGroupManage();
        Intent manage = shadowOf(info).getNextStartedActivity();
        assertEquals(GroupManageActivity.class.getName(), manage.getComponent().getClassName());
        GroupManageActivity manager = Robolectric.buildActivity(GroupManageActivity.class, manage).setup().get();
        SettingItem forbid = manager.findViewById(R.id.forbid_speak_item);
        assertFalse(forbid.isAccessoryChecked());
        forbid.getCheckedTextView().performClick();
        waitFor(() -> RXGroupManager.queryGroup(groupId).isForbid());

        // the QR code screen gets the group; its code names the group and its owner
        info.openGroupQr();
        Intent qr = shadowOf(info).getNextStartedActivity();
        assertEquals(GroupQRUI.class.getName(), qr.getComponent().getClassName());
        GroupQRUI qrui = Robolectric.buildActivity(GroupQRUI.class, qr).setup().get();
        assertEquals(((TextView) info.findViewById(R.id.group_name)).getText().toString(),
                ((TextView) qrui.findViewById(R.id.group_name)).getText().toString());
        JSONObject code = new JSONObject(qrui.buildJoinGroupJson("1"));
        assertEquals("joinGroup", code.getString("url"));
        JSONObject data = new JSONObject(new String(Base64.decode(code.getString("data"), Base64.DEFAULT)));
        assertEquals(groupId, data.getString("groupId"));
        assertEquals(ME, data.getString("owner"));
        assertEquals("1", data.getString("joinGroupTimeFlag"));
    }

    @Test
    public void aGroupNeedsMembers() throws Exception {
        assertEquals(170002, createGroup());
        assertNotNull(ECDevice.getECGroupManager());
    }
}
