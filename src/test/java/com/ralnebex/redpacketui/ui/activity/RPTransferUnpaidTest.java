package com.ralnebex.redpacketui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketsdk.bean.TokenData;
import com.ralnebex.redpacketui.R;
import com.yuntongxun.ecsdk.LoopbackSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.AppConfig;
import server.BusinessServer;
import server.SocialHandlers;

/**
 * J37 red packets: a transfer to a contact is a payment; an amount with three decimals is refused
 * before anything is sent, and a valid one goes to the payment service, whose "unpaid" answer
 * keeps the screen open with the server's message and no result for the chat. The same holds for
 * a red packet sent from the one-to-one packet screen: it can be sent again after the refusal,
 * and for a lucky-draw red packet sent from a group's packet screen. The change screen opens with
 * its balance line, as do the records and the identity check.
 */
@RunWith(RobolectricTestRunner.class)
public class RPTransferUnpaidTest {

    @After
    public void stop() {
        BusinessServer.stop();
    }

    @Test
    public void anUnpaidTransferIsNotSent() throws Exception {
        BusinessServer server = BusinessServer.start();
        AppConfig.BASE_URL = server.url();
        SocialHandlers social = server.part(SocialHandlers.class);
        RedPacketInfo receiver = new RedPacketInfo();
        receiver.e = "13800000002";
        receiver.g = "李四";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RPTransferActivity.class)
                .putExtra("red_packet_info", receiver);
        RPTransferActivity screen = Robolectric.buildActivity(RPTransferActivity.class, intent).setup().get();
        EditText amount = screen.findViewById(R.id.et_transfer_amount);

        amount.setText("1.005");
        screen.findViewById(R.id.btn_transfer).performClick();
        assertEquals(screen.getString(R.string.rp_transfer_amount_invalid), ShadowToast.getTextOfLatestToast());
        assertTrue(social.paymentAttempts().isEmpty());

        amount.setText("12.50");
        screen.findViewById(R.id.btn_transfer).performClick();
        LoopbackSdk.await("no answer from the payment service", () -> !screen.g);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals("12.50", social.paymentAttempts().get(0).getString("amount"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anUnpaidRedPacketIsNotSent() throws Exception {
        BusinessServer server = BusinessServer.start();
        AppConfig.BASE_URL = server.url();
        SocialHandlers social = server.part(SocialHandlers.class);
        RedPacketInfo receiver = new RedPacketInfo();
        receiver.e = "13800000002";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RPRedPacketActivity.class)
                .putExtra("red_packet_info", receiver);
        assertEquals("8.88", sendRefused(intent, null, "8.88", R.id.btn_single_put_money, social));
    }

    /** Fills the red packet form (count, when given, and amount), sends it and waits for the refusal; the amount paid for. */
    private static String sendRefused(Intent intent, String count, String amount, int sendId, SocialHandlers social)
            throws InterruptedException {
        RPRedPacketActivity screen = Robolectric.buildActivity(RPRedPacketActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (count != null) {
            ((EditText) screen.findViewById(R.id.et_money_count)).setText(count);
        }
        ((EditText) screen.findViewById(R.id.et_money_amount)).setText(amount);
        View send = screen.findViewById(sendId);
        assertTrue(send.isClickable());
        send.performClick();
        assertFalse(send.isClickable());
        LoopbackSdk.await("no answer from the payment service", send::isClickable);
        assertFalse(screen.isFinishing());
        return social.paymentAttempts().get(0).getString("amount");
    }

    @Test
    public void anUnpaidGroupRedPacketIsNotSent() throws Exception {
        BusinessServer server = BusinessServer.start();
        AppConfig.BASE_URL = server.url();
        SocialHandlers social = server.part(SocialHandlers.class);
        RedPacketInfo group = new RedPacketInfo();
        group.A = 2;
        group.C = 5;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RPRedPacketActivity.class)
                .putExtra("red_packet_info", group);
        // a lucky draw sends the typed total
        assertEquals("6.00", sendRefused(intent, "3", "6.00", R.id.btn_group_put_money, social));
    }

    @Test
    public void theChangeScreenOpens() throws Exception {
        AppConfig.BASE_URL = BusinessServer.start().url();
        RedPacketInfo me = new RedPacketInfo();
        me.f = "张三";
        TokenData token = new TokenData();
        token.appUserId = "13800000001";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RPChangeActivity.class)
                .putExtra("red_packet_info", me).putExtra("token_data", token);
        RPChangeActivity screen = Robolectric.buildActivity(RPChangeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.findViewById(R.id.tv_change_balance));
        // the records it links to, and the identity check asked for before sending
        RPRecordActivity records = Robolectric.buildActivity(RPRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RPRecordActivity.class).putExtra("user_name", "张三")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(records.findViewById(R.id.record_list));
        RPChangeActivity check = Robolectric.buildActivity(RPChangeActivity.class,
                new Intent(intent).putExtra("extra_from_type", "from_send_packet")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(check.findViewById(R.id.btn_submit_review));
    }
}
