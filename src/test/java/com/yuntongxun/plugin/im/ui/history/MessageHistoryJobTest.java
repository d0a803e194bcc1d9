/*
 * J14, chat history and search in a chat: messages of a colleague arrive as the app takes them in
 * from the SDK's sync (IMChattingHelper.insertOfflineMessages, as YuntxNotifyReceiver hands them
 * on); the chat's history screen (opened from the chat's and the group's info screens) shows them,
 * its search field narrows them to those holding the typed words, and a found message opens the
 * chat at that message.
 */
package com.yuntongxun.plugin.im.ui.history;

import static com.yuntongxun.plugin.im.ImTestSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.im.ImTestSession;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.chatting.ChattingActivity;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.core.DescriptionRowHolder;
import app.core.HistoryMessageAdapter;

@RunWith(RobolectricTestRunner.class)
public class MessageHistoryJobTest {

    private static final String ME = "13800000001";
    private static final String PEER = "13800000002";

    /** Texts that PEER sent to ME, a minute apart, taken in as the SDK's sync delivers them. */
    private static void receive(String... texts) {
        long time = System.currentTimeMillis() - texts.length * 60_000L;
        ArrayList<ECMessage> messages = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            ECMessage message = ECMessage.createECMessage(ECMessage.Type.TXT);
            message.setMsgId("msg-" + i);
            message.setFrom(PEER);
            message.setTo(ME);
            message.setSessionId(PEER);
            message.setMsgTime(time + i * 60_000L);
            message.setDirection(ECMessage.Direction.RECEIVE);
            message.setMsgStatus(ECMessage.MessageStatus.RECEIVE);
            message.setBody(new ECTextMessageBody(texts[i]));
            messages.add(message);
        }
        IMChattingHelper helper = IMChattingHelper.getInstance();
        synchronized (helper) {
            helper.insertOfflineMessages(messages, false, true, null);
        }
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
        ImTestSession.signIn(ME);
        receive("早上好", "下午三点开会", "会议室在三楼", "收到", "明天见");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), MessageHistoryActivity.class)
                .putExtra(MessageHistoryActivity.EXTRA_TALKER, PEER)
                .putExtra(MessageHistoryActivity.EXTRA_NAME, "李四");
        MessageHistoryActivity history = Robolectric.buildActivity(MessageHistoryActivity.class, open).setup().get();
        idle();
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
        View row = adapter.getView(1, null, list);
        ((DescriptionRowHolder) row.getTag()).getDescTextView().performClick();
        Intent chat = shadowOf(history).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(PEER, chat.getStringExtra("recipients"));
        assertEquals("msg-2", chat.getStringExtra("locate_msg_id"));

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
