/*
 * J14, chat history and search in a chat, from the program's start on the stand-ins: a colleague
 * sent messages from another device while the user was away; in the chat with him the user opens
 * the chat's settings and its history row: the history screen shows them, its search field
 * narrows them to those holding the typed words, and a found message opens the chat at that
 * message.
 */
package com.yuntongxun.plugin.im.ui.history;

import static com.yuntongxun.plugin.im.ImJobsTest.ME;
import static com.yuntongxun.plugin.im.ImJobsTest.PEER;
import static com.yuntongxun.plugin.im.ImJobsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.chatting.ChattingActivity;
import com.yuntongxun.rongxin.lite.LoopbackSender;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.core.DescriptionRowHolder;
import app.core.HistoryMessageAdapter;
import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class MessageHistoryJobTest {

    @After
    public void stop() {
        BusinessServer.stop();
    }

    private static ArrayList<String> texts(HistoryMessageAdapter adapter) {
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            texts.add(adapter.getItem(i).getMessageText());
        }
        return texts;
    }

    @Test
    public void historyShowsTheChatAndItsSearchFindsAndOpensAMessage() throws Exception {
        LoopbackSdk.useFreshServer();
        LoopbackSender.send(PEER, ME, "早上好", "下午三点开会", "会议室在三楼", "收到", "明天见");
        Activity chat = ImJobsTest.openChat(ImJobsTest.startAppLoggedIn(), PEER);
        while (shadowOf(chat).getNextStartedActivityForResult() != null) {
            // screens asked for before
        }
        assertTrue(shadowOf(chat).clickMenuItem(1));
        Activity settings = ImJobsTest.open(shadowOf(chat).getNextStartedActivityForResult().intent);
        ImJobsTest.view(settings, "news_history").performClick();
        idle();
        MessageHistoryActivity history = (MessageHistoryActivity) ImJobsTest.open(ImJobsTest.nextScreen(".MessageHistoryActivity"));
        ListView list = MessageHistoryActivity.getListView(history);
        HistoryMessageAdapter adapter = (HistoryMessageAdapter) list.getAdapter();
        // oldest first
        assertEquals("[早上好, 下午三点开会, 会议室在三楼, 收到, 明天见]", texts(adapter).toString());

        // the search narrows the list to the messages holding the words
        ((EditText) history.findViewById(R.id.ytx_search_et)).setText("会");
        idle();
        assertEquals("[下午三点开会, 会议室在三楼]", texts(adapter).toString());
        assertTrue(adapter.isSearch());

        // a found message opens the chat with PEER at that message
        String found = adapter.getItem(1).getMsgid();
        View row = adapter.getView(1, null, list);
        ((DescriptionRowHolder) row.getTag()).getDescTextView().performClick();
        Intent located = shadowOf(history).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), located.getComponent().getClassName());
        assertEquals(PEER, located.getStringExtra("recipients"));
        assertEquals(found, located.getStringExtra("locate_msg_id"));

        // clearing the search brings the whole history back
        ((EditText) history.findViewById(R.id.ytx_search_et)).setText("");
        idle();
        assertEquals(5, adapter.getCount());

        // the calendar button looks the chat up by date
        assertTrue(shadowOf(history).clickMenuItem(1));
        Intent byDate = shadowOf(history).getNextStartedActivity();
        assertEquals(MessageCalendarActivity.class.getName(), byDate.getComponent().getClassName());
        assertEquals(PEER, byDate.getStringExtra("sessionId"));
        // and opens on the chat's months
        MessageCalendarActivity calendar = Robolectric.buildActivity(MessageCalendarActivity.class, byDate).setup().get();
        assertTrue(((RecyclerView) calendar.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
    }
}
