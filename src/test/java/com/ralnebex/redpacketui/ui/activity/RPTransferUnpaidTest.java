package com.ralnebex.redpacketui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralnebex.redpacketui.R;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;
import com.yuntongxun.rongxin.lite.LoopbackSender;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.yuntongxun.plugin.im.ui.chatting.view.CCPChattingFooter2;
import server.BusinessServer;
import server.SocialHandlers;

/**
 * J37 red packets, from the app's start: in a chat the "+" panel's 发红包 opens the packet screen
 * and 转账 the transfer screen; sending either is a payment to the server of the app's setting,
 * whose payment stand-in answers "unpaid", so the screen stays open with the refusal and nothing
 * goes to the chat; an amount with three decimals is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class RPTransferUnpaidTest {

    @After
    public void stop() {
        BusinessServer.stop();
    }

    /** Opens the chat's app panel, taps its item label and returns the screen it asks for. */
    public static Intent panelItem(FragmentActivity chat, String label) throws InterruptedException {
        ChattingFragment fragment = null;
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            fragment = f instanceof ChattingFragment ? (ChattingFragment) f : fragment;
        }
        CCPChattingFooter2 footer = fragment.mChattingFooter;
        if (!footer.mAppPanel.isShown()) {
            ShellJobs.view(chat, "chatting_attach_btn").performClick();
            ShellJobs.idle();
        }
        CCPChattingFooter2.AppPanel panel = footer.mAppPanel;
        while (shadowOf(chat).getNextStartedActivityForResult() != null) {
            // what was started before the tap (the chat itself)
        }
        for (int i = 0; i < panel.getAdapter().getCount(); i++) {
            if (label.equals(panel.getAdapter().getItem(i))) {
                // Until the company's people have loaded the app says so; the user taps again.
                for (long end = System.currentTimeMillis() + 15_000L; System.currentTimeMillis() < end; ) {
                    panel.performItemClick(null, i, i);
                    ShellJobs.idle();
                    ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
                    if (started != null) {
                        return started.intent;
                    }
                    Thread.sleep(500);
                }
                throw new AssertionError(label + " opened nothing");
            }
        }
        throw new AssertionError("no panel item " + label);
    }

    /** Logs in against the server and opens the conversation with the colleague from the messages tab. */
    private static FragmentActivity chatWithPeer(BusinessServer server) throws Exception {
        Activity main = ShellJobs.startLoggedIn(server);
        ShellJobs.waitFor("no conversation list", () -> ShellJobs.layout(main) && ImJobsTest.find(main, "main_chatting_lv") != null);
        android.widget.ListView list = (android.widget.ListView) ShellJobs.view(main, "main_chatting_lv");
        ShellJobs.waitFor("no conversation with " + ImJobsTest.PEER, () -> ShellJobs.layout(main) && list.getAdapter() != null
                && ImJobsTest.rows(list).containsKey(ImJobsTest.PEER));
        FragmentActivity chat = (FragmentActivity) ImJobsTest.openChat(main, ImJobsTest.PEER);
        return chat;
    }

    @Test
    public void aRedPacketAndATransferFromAChatAreRefusedUnpaid() throws Exception {
        // The colleague writes first, from a device of their own.
        LoopbackSdk.useFreshServer();
        LoopbackSender.send(ImJobsTest.PEER, ShellJobs.ME, "晚上聚餐");
        BusinessServer server = BusinessServer.start();
        SocialHandlers social = server.part(SocialHandlers.class);
        FragmentActivity chat = chatWithPeer(server);

        Intent packet = panelItem(chat, "发红包");
        assertEquals(RPRedPacketActivity.class.getName(), packet.getComponent().getClassName());
        RPRedPacketActivity packetScreen = Robolectric.buildActivity(RPRedPacketActivity.class, packet).setup().get();
        ShellJobs.idle();
        ((EditText) packetScreen.findViewById(R.id.et_money_amount)).setText("8.88");
        View send = packetScreen.findViewById(R.id.btn_single_put_money);
        send.performClick();
        ShellJobs.waitFor("no answer from the payment service", send::isClickable);
        assertEquals("8.88", social.paymentAttempts().get(0).getString("amount"));
        android.widget.PopupWindow tip = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("支付未完成", ((android.widget.TextView) tip.getContentView()).getText().toString());
        assertFalse(packetScreen.isFinishing());

        Intent transfer = panelItem(chat, "转账");
        assertEquals(RPTransferActivity.class.getName(), transfer.getComponent().getClassName());
        RPTransferActivity screen = Robolectric.buildActivity(RPTransferActivity.class, transfer).setup().get();
        EditText amount = screen.findViewById(R.id.et_transfer_amount);
        amount.setText("1.005");
        screen.findViewById(R.id.btn_transfer).performClick();
        assertEquals(screen.getString(R.string.rp_transfer_amount_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(1, social.paymentAttempts().size());

        amount.setText("12.50");
        screen.findViewById(R.id.btn_transfer).performClick();
        ShellJobs.waitFor("no answer from the payment service", () -> !screen.isPaying);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals("12.50", social.paymentAttempts().get(1).getString("amount"));
        assertFalse(screen.isFinishing());
    }

    /** On a device whose language writes a decimal comma, the packet screen still shows the amount with a dot. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void aRedPacketAmountShowsWithADotOnADecimalCommaDevice() throws Exception {
        LoopbackSdk.useFreshServer();
        LoopbackSender.send(ImJobsTest.PEER, ShellJobs.ME, "晚上聚餐");
        FragmentActivity chat = chatWithPeer(BusinessServer.start());

        Intent packet = panelItem(chat, "发红包");
        RPRedPacketActivity packetScreen = Robolectric.buildActivity(RPRedPacketActivity.class, packet).setup().get();
        ShellJobs.idle();
        ((EditText) packetScreen.findViewById(R.id.et_money_amount)).setText("8.88");
        ShellJobs.idle();
        assertEquals("\uffe58.88", ((android.widget.TextView) packetScreen.findViewById(R.id.tv_money)).getText().toString());
    }
}
