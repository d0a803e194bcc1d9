/*
 * J10 conversation list: a message that came while the user was away shows in its conversation's
 * row on the messages tab, with the time it came (not blank, and not "sending"); the chat it opens
 * has its title bar with the peer's name.
 */
package com.yuntongxun.plugin.im;

import static com.yuntongxun.plugin.im.ImJobsTest.ME;
import static com.yuntongxun.plugin.im.ImJobsTest.PEER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.rongxin.lite.LoopbackSender;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversationRowTest {

    @After
    public void stopServer() {
        server.BusinessServer.stop();
    }

    @Test
    public void rowShowsTheLastMessageAndItsTimeAndTheChatItsTitle() throws Exception {
        LoopbackSdk.useFreshServer();
        LoopbackSender.send(PEER, ME, "hi");
        Activity main = ImJobsTest.startAppLoggedIn();
        ListView list = (ListView) ImJobsTest.view(main, "main_chatting_lv");
        ImJobsTest.waitFor(() -> ImJobsTest.layout(main) && ImJobsTest.rows(list).containsKey(PEER));
        View row = list.getAdapter().getView(ImJobsTest.position(list, PEER) + list.getHeaderViewsCount(), null, list);
        assertEquals("hi", ((TextView) row.findViewById(R.id.last_msg_tv)).getText().toString());
        String time = ((TextView) row.findViewById(R.id.update_time_tv)).getText().toString();
        assertFalse(time.isEmpty());
        assertNotEquals(main.getString(R.string.conv_msg_sending), time);

        Activity chat = ImJobsTest.openChat(main, PEER);
        TextView title = chat.findViewById(com.yuntongxun.plugin.common.R.id.ytx_action_title);
        assertTrue(title != null && title.isShown());
        assertFalse(title.getText().toString().isEmpty());
    }
}
