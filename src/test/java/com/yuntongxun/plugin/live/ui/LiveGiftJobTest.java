/*
 * J28 gifts in a live room (plugin.live), on the SDK engine stand-in's live chat room: a viewer
 * opens another user's channel through LiveRoomController, as the channel list does, and the
 * live screen enters the room's chat. A gift picked in the gift panel goes into the room as a
 * message naming the gift; the host (LiveRoomPeer, a second device in the room) gets it, and the
 * viewer's screen shows the gift's effect. The host's answer comes into the room's chat list.
 * A viewer the host has muted can't send gifts: the send fails and no effect shows.
 * The viewer gets the stream address of the channel from the business server (GetPlayUrl); the
 * members tab lists the room's members.
 */
package com.yuntongxun.plugin.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.model.Channel;
import com.yuntongxun.plugin.live.ui.activity.LiveChatUI;
import com.yuntongxun.plugin.login.account.LoginJobTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;

import app.core.GiftDialogFragment;
import app.core.GiftGridAdapter;
import app.core.LiveChatFragment;
import app.core.LiveRoomController;
import server.BusinessServer;
import server.MediaHandlers;

@RunWith(RobolectricTestRunner.class)
public class LiveGiftJobTest {

    private static final String ME = "13800000001";
    private static final String HOST = "13800000002";
    private static final String ROOM = "live-room-1";

    private final Collection<String> hostLines = new ConcurrentLinkedQueue<>();
    private Process host;

    @After
    public void stop() {
        if (host != null) {
            host.destroy();
        }
        BusinessServer.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        LoopbackSdk.await("timed out", done);
        ShadowLooper.idleMainLooper();
    }

    /** The host's device in its own JVM, in the room; returns once it is in. */
    private void startHost(File server) throws Exception {
        host = LoopbackSdk.startDevice(server, LiveRoomPeer.class.getName(), HOST, ROOM, "谢谢支持");
        LoopbackSdk.collectLines(host, hostLines);
        waitFor(() -> hostLines.contains("READY"));
    }

    /** Picks the gift at position in the gift panel (opened when it isn't) and sends it. */
    private static void sendGift(LiveChatFragment chat, int position) throws InterruptedException {
        GiftDialogFragment panel = LiveChatFragment.getGiftFragmentDialog(chat);
        if (panel == null || !panel.isAdded()) {
            LiveChatFragment.getGiftImageView(chat).performClick();
            ShadowLooper.idleMainLooper();
            panel = LiveChatFragment.getGiftFragmentDialog(chat);
        }
        GridView grid = ((GiftGridAdapter) GiftDialogFragment.getGiftAdapters(panel).get(0)).getGridView();
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        panel.getView().findViewById(R.id.ytx_btn_send_gift).performClick();
    }

    @Test
    public void giftGoesToTheHostAndShows() throws Exception {
        LoginJobTest.retrofitAnswersOnTheMainThread();
        // the business server (the live's addresses are asked from it)
        AppMgr.putPreference(ECPreferenceSettings.SETTINGS_SERVERIP, BusinessServer.start().url());
        String channelId = BusinessServer.start().part(MediaHandlers.class).addChannel(HOST, "新品发布会", ROOM).getString("channelId");
        File server = LoopbackSdk.useFreshServer();
        LoopbackSdk.initial();
        startHost(server);
        LoopbackSdk.login(ME, null);
        AppMgr.saveAccount(ME, "Abc12345", "", "张三", ME);

        // The channel list opens the host's channel: the live screen enters the room's chat.
        Channel channel = new Channel();
        channel.setChannelId(channelId);
        channel.setUid(HOST);
        channel.setName("新品发布会");
        channel.setRoomId(ROOM);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        LiveRoomController.getInstance().openLiveChat(list, channel);
        Intent opened = shadowOf(list).getNextStartedActivity();
        LiveChatUI screen = Robolectric.buildActivity(LiveChatUI.class, opened).setup().get();
        waitFor(() -> hostLines.stream().anyMatch(l -> l.startsWith("GOT 14 " + ME + " ") && l.contains("\"type\":1")));
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("f0") != null);
        LiveChatFragment chat = (LiveChatFragment) screen.getSupportFragmentManager().findFragmentByTag("f0");

        // 爱心 (the first gift): the host gets it, the viewer sees the heart in the middle.
        sendGift(chat, 0);
        waitFor(() -> hostLines.contains("GOT 1 " + ME + " 爱心 {\"gift\":1,\"giftType\":0}"));
        waitFor(() -> LiveChatFragment.getGiftCenter(chat).getVisibility() == View.VISIBLE);

        // The host's answer comes into the room's chat.
        waitFor(() -> LiveRoomController.getInstance().getChatDataList().size() == 1);
        ECMessage answer = LiveRoomController.getInstance().getChatDataList().get(0);
        assertEquals(HOST, answer.getForm());
        assertEquals("李四", answer.getNickName());
        assertEquals("谢谢支持", ((ECTextMessageBody) answer.getBody()).getMessage());

        // 鲜花 (a counted gift): the strip shows it.
        sendGift(chat, 1);
        waitFor(() -> hostLines.contains("GOT 1 " + ME + " 鲜花 {\"gift\":2,\"giftType\":1}"));
        waitFor(() -> LiveRoomController.getInstance().getSendOutGiftList().size() == 1);
        assertEquals("鲜花", LiveRoomController.getInstance().getSendOutGiftList().get(0).getName());

        // The host mutes the viewer: the next gift is refused and its effect doesn't show.
        waitFor(() -> hostLines.contains("MUTED"));
        sendGift(chat, 2);
        waitFor(() -> ShadowToast.showedToast("发送失败(620026)"));
        assertEquals(1, LiveRoomController.getInstance().getSendOutGiftList().size());
        assertTrue(hostLines.stream().noneMatch(l -> l.contains(" 掌声 ")));

        // The viewer got the channel's stream address from the server: sharing the live gives it.
        LiveRoomController.getInstance().shareLiveUrl(screen, channel);
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("新品发布会\nrtmp://127.0.0.1/live/" + channelId, share.getStringExtra(Intent.EXTRA_TEXT));

        // The members tab lists who is in the room: the host and this viewer.
        ((ViewPager2) screen.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("f2") != null);
        RecyclerView members = screen.getSupportFragmentManager().findFragmentByTag("f2").getView().findViewById(R.id.recycler_view);
        waitFor(() -> members.getAdapter().getItemCount() == 2);

        // Landscape typing: the input dialog's send action; an empty comment is refused.
        LiveChatUI.showLandInputDialog(screen);
        ShadowLooper.idleMainLooper();
        DialogFragment input = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("live_input_dialog");
        ((EditText) input.getDialog().findViewById(R.id.ytx_live_chat_edit_text)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("发送内容不能为空"));
    }
}
