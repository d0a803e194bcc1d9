package com.yuntongxun.plugin.rxcontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.ralnebex.redpacketui.ui.activity.RPRedPacketActivity;
import com.ralnebex.redpacketui.ui.activity.RPTransferUnpaidTest;

import com.yuntongxun.plugin.im.ui.chatting.ChattingActivity;
import com.yuntongxun.rongxin.lite.ShellJobs;
import com.yuntongxun.rongxin.lite.ui.LauncherUI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BusinessServer;
import server.SocialHandlers;

/**
 * J22, starting a group chat: the work tab's fast entries offer "发起群聊"; the picker's
 * organisation chart lists the colleagues, a picked one confirmed becomes a group with the user
 * (made by the server), whose chat opens; a red packet sent there asks for the total shown.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatJobTest {

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    private static void row(Activity chart, String name) throws InterruptedException {
        ShellJobs.waitFor(name + " is not listed", () -> ContactsJobs.text(chart, name) != null);
        ContactsJobs.tapRow(ContactsJobs.text(chart, name));
    }

    @Test
    public void aPickedColleagueConfirmedBecomesAGroupWhoseChatOpens() throws Exception {
        LauncherUI main = (LauncherUI) ContactsJobs.startWithColleagues();
        ContactsJobs.tab(main, 2);
        ContactsJobs.tab(main, 2);
        GridView entries = main.mFastEntryWindow.findViewById(com.yuntongxun.rongxin.lite.R.id.fastEntryGridView);
        entries.performItemClick(entries.getChildAt(0), 0, 0);
        ShellJobs.idle();
        Activity picker = ContactsJobs.opened();
        ShellJobs.tap(ContactsJobs.text(picker, picker.getString(R.string.ytx_entrance_select_enterprise)));

        Activity chart = ContactsJobs.opened();
        row(chart, "研发部");
        row(chart, "两企业用户");
        ShellJobs.tap(ShellJobs.view(chart, "btn_confirm"));
        // The chart hands the choice back to the picker, as the system delivers a result.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent,
                shadowOf(chart).getResultCode(), shadowOf(chart).getResultIntent());
        ShellJobs.idle();

        Activity chat = ContactsJobs.opened();
        assertEquals(ChattingActivity.class, chat.getClass());
        assertTrue("not the new group's chat: " + chat.getIntent().getExtras(),
                String.valueOf(chat.getIntent().getExtras()).contains("=g9"));

        // In the group's chat, a red packet sent while its type switch still slides in asks the
        // payment service for the total the screen shows, not one of the other type.
        Activity packetScreen = Robolectric.buildActivity(RPRedPacketActivity.class,
                RPTransferUnpaidTest.panelItem((FragmentActivity) chat, "发红包")).setup().get();
        ShellJobs.idle();
        ((EditText) packetScreen.findViewById(com.ralnebex.redpacketui.R.id.et_money_count)).setText("4");
        ((EditText) packetScreen.findViewById(com.ralnebex.redpacketui.R.id.et_money_amount)).setText("10");
        packetScreen.findViewById(com.ralnebex.redpacketui.R.id.tv_change_type).performClick();
        packetScreen.findViewById(com.ralnebex.redpacketui.R.id.btn_group_put_money).performClick();
        SocialHandlers social = BusinessServer.running().part(SocialHandlers.class);
        ShellJobs.waitFor("no payment asked for", () -> !social.paymentAttempts().isEmpty());
        assertEquals("10.00", social.paymentAttempts().get(0).getString("amount"));
    }
}
