package com.yuntongxun.rongxin.lite.ui;

import static com.yuntongxun.rongxin.lite.ShellJobs.ME;
import static com.yuntongxun.rongxin.lite.ShellJobs.idle;
import static com.yuntongxun.rongxin.lite.ShellJobs.layout;
import static com.yuntongxun.rongxin.lite.ShellJobs.view;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.rongxin.lite.LoopbackSender;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BusinessServer;

/**
 * J2, the main tabs: after log-in the first tab (messages) is the selected one and carries the
 * count of the messages that arrived while the user was away; a tap on another tab selects it, a
 * second tap on the work tab opens the fast entries.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsJobTest {

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    @Test
    public void firstTabSelectedWithTheUnreadCount() throws Exception {
        LoopbackSdk.useFreshServer();
        LoopbackSender.send("13800000002", ME, "hi", "are you there?", "call me");
        LauncherUI main = (LauncherUI) ShellJobs.startLoggedIn(BusinessServer.start());

        ViewGroup tabs = (ViewGroup) view(main, "main_tab_layout");
        assertEquals("messages, mail, work, contacts, me", 5, tabs.getChildCount());
        int selected = main.getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color);
        assertEquals(selected, label(tabs, 0).getCurrentTextColor());
        assertEquals(0, main.mCurrentItemPosition);

        TextView badge = (TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(1);
        waitFor("no unread count on the messages tab", () -> layout(main)
                && badge.getVisibility() == View.VISIBLE && "3".contentEquals(badge.getText()));

        tabs.getChildAt(3).performClick();
        idle();
        assertEquals(3, main.mCurrentItemPosition);
        assertEquals(selected, label(tabs, 3).getCurrentTextColor());
        assertEquals(main.getResources().getColor(com.yuntongxun.plugin.common.R.color.darkGrey), label(tabs, 0).getCurrentTextColor());

        // A second tap on the work tab opens its fast entries instead.
        tabs.getChildAt(2).performClick();
        idle();
        assertEquals(2, main.mCurrentItemPosition);
        tabs.getChildAt(2).performClick();
        idle();
        assertTrue("no fast entries", main.mFastEntryWindow != null && main.mFastEntryWindow.isShowing());
    }

    private static TextView label(ViewGroup tabs, int i) {
        return (TextView) ((ViewGroup) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0)).getChildAt(1);
    }
}
