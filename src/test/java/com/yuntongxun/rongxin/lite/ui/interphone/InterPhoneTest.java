/*
 * Job J27, interphone (talkback): with the account logged in on the SDK's engine stand-in, the
 * talkback screen (InterPhoneChatActivity, as GroupSelectContacts opens it with the picked
 * members) starts a talkback conference, invites the member and joins it; the screen shows the
 * conference number and who takes part. Leaving the screen quits the talkback. The talkback list
 * (InterPhoneListActivity) then shows that talkback, and tapping it joins it again.
 */
package com.yuntongxun.rongxin.lite.ui.interphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECConferenceFilterInfo;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.PluginUser;
import com.yuntongxun.rongxin.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
public class InterPhoneTest {

    private static final String ME = "13800000001";

    @Test
    public void talkbackStartsWithPickedMembersAndEndsOnLeaving() throws Exception {
        LoopbackSdk.useFreshServer();
        PluginUser user = new PluginUser();
        user.setUserId(ME);
        AppMgr.setCurrentUser(user);
        LoopbackSdk.initial();
        assertEquals(ECDevice.ECConnectState.CONNECT_SUCCESS, LoopbackSdk.login(ME, null));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterPhoneChatActivity.class);
        intent.putExtra(InterPhoneChatActivity.EXTRA_MEMBERS, new String[]{"13800000002"});
        ActivityController<InterPhoneChatActivity> controller = Robolectric.buildActivity(InterPhoneChatActivity.class, intent).setup();
        TextView confNo = controller.get().findViewById(R.id.interphone_conf_no);
        TextView members = controller.get().findViewById(R.id.interphone_members);
        waitFor(() -> members.getText().length() > 0);
        assertTrue(members.getText().toString().contains(ME));
        String conferenceId = confNo.getText().toString();
        assertFalse(conferenceId.isEmpty());

        controller.pause().stop().destroy();
        final BlockingQueue<List<ECConferenceMemberInfo>> answers = new LinkedBlockingQueue<>();
        ECConferenceFilterInfo firstPage = new ECConferenceFilterInfo();
        firstPage.setSize(100);
        ECDevice.getECConferenceManager().getMemberListOfConference(conferenceId, firstPage,
                (ECError error, List<ECConferenceMemberInfo> list) -> answers.add(list));
        // The talkback's only member left it.
        List<ECConferenceMemberInfo> left = LoopbackSdk.await(answers);
        assertTrue(left.isEmpty());

        // The list shows the talkback (the engine kept its media type); tapping it joins.
        InterPhoneListActivity list = Robolectric.buildActivity(InterPhoneListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.meeting_lv);
        waitFor(() -> rows.getAdapter().getCount() > 0);
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(conferenceId, ((TextView) row.findViewById(R.id.room_name)).getText().toString());
        rows.performItemClick(row, 0, 0);
        Intent open = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(conferenceId, open.getStringExtra(InterPhoneChatActivity.EXTRA_MEETING_NO));
        InterPhoneChatActivity chat = Robolectric.buildActivity(InterPhoneChatActivity.class, open).setup().get();
        TextView joined = chat.findViewById(R.id.interphone_members);
        waitFor(() -> joined.getText().toString().contains(ME));
        LoopbackSdk.logout();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        LoopbackSdk.await("timed out", done);
    }
}
