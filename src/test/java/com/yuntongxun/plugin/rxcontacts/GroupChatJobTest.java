package com.yuntongxun.plugin.rxcontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;

import com.yuntongxun.plugin.im.ui.chatting.ChattingActivity;
import com.yuntongxun.rongxin.lite.ShellJobs;
import com.yuntongxun.rongxin.lite.ui.LauncherUI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BusinessServer;

/**
 * J22, starting a group chat: the work tab's fast entries offer "发起群聊"; the picker's
 * organisation chart lists the colleagues, a picked one confirmed becomes a group with the user
 * (made by the server), whose chat opens.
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
    }
}
