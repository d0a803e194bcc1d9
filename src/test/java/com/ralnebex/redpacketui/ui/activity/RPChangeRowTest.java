package com.ralnebex.redpacketui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.core.CaptchaFragment;
import app.core.RechargeFragment;

import com.ralnebex.redpacketui.R;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BusinessServer;
import server.SocialHandlers;

/**
 * J37 red packets, from the app's start: the me tab's 零钱 row opens the change screen, which leads
 * to the red packet records and, through my bank cards, to binding a card.
 */
@RunWith(RobolectricTestRunner.class)
public class RPChangeRowTest {

    @After
    public void stop() {
        BusinessServer.stop();
    }

    /** The latest toast's text (the app's toasts carry it in their own view). */
    private static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        TextView text = ShadowToast.getLatestToast().getView() == null ? null
                : ShadowToast.getLatestToast().getView().findViewById(com.yuntongxun.plugin.common.R.id.toast_text);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Logs in and opens the change screen from the me tab's 零钱 row. */
    private static RPChangeActivity openChangeScreen() throws Exception {
        Activity main = ShellJobs.startLoggedIn(BusinessServer.start());
        shadowOf(main.getApplication()).grantPermissions(com.yuntongxun.plugin.common.ui.PermissionActivity.needPermissionsReadPhoneState);
        ViewGroup tabs = (ViewGroup) ShellJobs.view(main, "main_tab_layout");
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        ShellJobs.layout(main);
        ShellJobs.idle();
        // Until the company's people have loaded the app says so; the user taps again.
        Intent change = null;
        for (long end = System.currentTimeMillis() + 15_000L; change == null && System.currentTimeMillis() < end; ) {
            ShellJobs.tap(ShellJobs.findText(main.getWindow().getDecorView(), "零钱"));
            change = shadowOf(main.getApplication()).getNextStartedActivity();
            Thread.sleep(500);
        }
        assertNotNull("the change screen did not open: " + toast(), change);
        assertEquals(RPChangeActivity.class.getName(), change.getComponent().getClassName());
        RPChangeActivity screen = Robolectric.buildActivity(RPChangeActivity.class, change).setup().get();
        ShellJobs.idle();
        assertNotNull(screen.findViewById(R.id.tv_change_balance));
        Thread.sleep(1000); // a moment later, as a user taps (the screen ignores quick repeat taps)
        return screen;
    }

    @Test
    public void theMeTabsChangeRowOpensTheChangeScreenAndItsRecords() throws Exception {
        RPChangeActivity screen = openChangeScreen();
        screen.findViewById(R.id.tv_my_red_packet_records).performClick();
        Intent records = ShellJobs.nextStarted();
        assertEquals(RPRecordActivity.class.getName(), records.getComponent().getClassName());
        RPRecordActivity list = Robolectric.buildActivity(RPRecordActivity.class, records).setup().get();
        ShellJobs.idle();
        assertTrue(list.findViewById(R.id.record_list) != null);
    }

    /** A recharge asks the payment service for the typed amount; its refusal takes the loading down. */
    @Test
    public void aRechargeAsksForTheTypedAmount() throws Exception {
        RPChangeActivity screen = openChangeScreen();
        SocialHandlers social = BusinessServer.running().part(SocialHandlers.class);
        screen.findViewById(R.id.tv_change_recharge).performClick();
        ShellJobs.idle();
        RechargeFragment recharge = (RechargeFragment) screen.getSupportFragmentManager().findFragmentByTag("tag_change_recharge");
        recharge.amountEdit.setText("50");
        Thread.sleep(1000); // a moment later, as a user taps (the screen ignores quick repeat taps)
        recharge.rechargeButton.performClick();
        ShellJobs.waitFor("no payment asked for", () -> !social.paymentAttempts().isEmpty());
        assertEquals("50", social.paymentAttempts().get(0).getString("amount"));
        ShellJobs.waitFor("the loading stays up", () -> !recharge.loadTargetView.isShowingOverlay());
    }

    /** A card binding that the server refuses (the stand-in knows none) takes the code step's loading down. */
    @Test
    public void aRefusedCardBindingTakesTheLoadingDown() throws Exception {
        RPChangeActivity screen = openChangeScreen();
        screen.findViewById(R.id.tv_my_bankcard).performClick();
        ShellJobs.idle();
        screen.findViewById(R.id.btn_add_card).performClick();
        RPBankCardActivity bind = Robolectric.buildActivity(RPBankCardActivity.class, ShellJobs.nextStarted()).setup().get();
        ((EditText) bind.findViewById(R.id.ed_real_name)).setText("张三");
        ((EditText) bind.findViewById(R.id.ed_id_card_number)).setText("110101199003071234");
        ((EditText) bind.findViewById(R.id.ed_bankcard_number)).setText("6222020200112233");
        ((EditText) bind.findViewById(R.id.ed_phone_number)).setText("13800000001");
        bind.findViewById(R.id.bind_bankcard_next_step).performClick();
        ShellJobs.idle();
        CaptchaFragment captcha = (CaptchaFragment) bind.getSupportFragmentManager().findFragmentByTag("bind_bank_card_captcha");
        captcha.captchaInput.setText("123456");
        captcha.sendButton.performClick();
        assertTrue(captcha.loadTargetView.isShowingOverlay());
        ShellJobs.waitFor("the loading stays up", () -> !captcha.loadTargetView.isShowingOverlay());
        assertFalse(bind.isFinishing());
    }
}
