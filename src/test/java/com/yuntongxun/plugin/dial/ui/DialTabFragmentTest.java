package com.yuntongxun.plugin.dial.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.dial.R;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.ContactsJobs;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import app.core.CallLogAdapter;
import app.core.DialSearchAdapter;
import com.yuntongxun.plugin.common.common.base.CCPPullToRefreshListView;
import com.yuntongxun.plugin.dial.common.base.InputPadView;
import com.yuntongxun.plugin.voip.VoipVideoActivity;
import server.BusinessServer;
import server.ContactsHandlers;
import server.LoginHandlers;

/**
 * J23, the dial pad: the messages tab's "+" menu opens the dial pad and call records
 * ("通话记录"); digits pressed on the pad find the colleague with that number, whose row places a
 * free call (the colleague's device, a second JVM on the engine stand-in, answers); once it is hung
 * up, the call records show the colleague by name.
 */
@RunWith(RobolectricTestRunner.class)
public class DialTabFragmentTest {

    private static final int[] KEYS = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four,
            R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};

    private final Locale locale = Locale.getDefault();

    private Process colleague;
    private final BlockingQueue<String> colleagueLines = new LinkedBlockingQueue<>();

    @After
    public void stopServer() {
        if (colleague != null) {
            colleague.destroy();
        }
        Locale.setDefault(locale);
        BusinessServer.stop();
    }

    @Test
    public void thePlusMenuOpensTheDialPadWhichFindsAColleagueByNumberAndRecordsTheCallByName() throws Exception {
        // A phone in China: the pad groups the digits as Chinese numbers are written.
        Locale.setDefault(Locale.CHINA);
        File server = LoopbackSdk.useFreshServer();
        Activity main = ContactsJobs.startWithColleagues();
        ShellJobs.tap(ShellJobs.view(main, "head_more"));
        ShellJobs.tap(ShellJobs.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "通话记录"));
        Intent opened = ShellJobs.nextStarted();
        assertNotNull("no screen was opened", opened);
        assertEquals(DialActiivty.class.getName(), opened.getComponent().getClassName());
        ActivityController<DialActiivty> pads = Robolectric.buildActivity(DialActiivty.class, opened).setup();
        DialActiivty activity = pads.get();
        ShellJobs.idle();
        DialTabFragment dial = (DialTabFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ListView list = ((CCPPullToRefreshListView) dial.getView().findViewById(R.id.pull_refresh_list)).getRefreshableView();

        InputPadView pad = DialTabFragment.getDialpadView(dial);
        for (char c : "13800000003".toCharArray()) {
            pad.findViewById(KEYS[c - '0']).performClick();
        }
        ShellJobs.waitFor("the colleague was not found", () -> list.getAdapter() instanceof DialSearchAdapter && list.getAdapter().getCount() == 1);
        assertEquals("王五", ((RXEmployee) list.getAdapter().getItem(0)).getUnm());
        assertNotNull(ContactsJobs.text(activity, "王五"));

        // The colleague's phone is on; the found row offers the call types, and the free call rings it.
        colleague = LoopbackSdk.startDevice(server, "com.yuntongxun.ecsdk.core.jni.LoopbackCallee", "13800000003");
        LoopbackSdk.collectLines(colleague, colleagueLines);
        ShellJobs.waitFor("the colleague's device did not log in", () -> colleagueLines.contains("READY"));
        ContactsJobs.tapRow(ContactsJobs.text(activity, "王五"));
        ShellJobs.tap(ShadowDialog.getLatestDialog().findViewById(R.id.free_call));
        // On a mobile network the app asks before a call uses data: the user goes on.
        ShellJobs.tap(ShellJobs.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Intent call = ShellJobs.nextStarted();
        while (call != null && !VoipVideoActivity.class.getName().equals(call.getComponent().getClassName())) {
            call = ShellJobs.nextStarted();
        }
        assertNotNull("no call screen", call);
        ShellJobs.waitFor("the colleague was not rung", () -> colleagueLines.stream().anyMatch(l -> l.startsWith("ANSWERED ")));
        pads.pause().stop();
        ActivityController<VoipVideoActivity> calls = Robolectric.buildActivity(VoipVideoActivity.class, call).setup();
        VoipVideoActivity screen = calls.get();
        View hangUp = screen.findViewById(com.yuntongxun.plugin.voip.R.id.voip_voice_hangup_talking);
        ShellJobs.waitFor("the answered call shows no hang-up", () -> {
            ShellJobs.idle();
            return hangUp.isShown();
        });
        hangUp.findViewById(com.yuntongxun.plugin.voip.R.id.big_icon_button).performClick();
        ShellJobs.waitFor("the colleague's call was not released", () -> !colleague.isAlive());
        ShellJobs.waitFor("the call screen did not close", () -> {
            ShellJobs.idle();
            return screen.isFinishing();
        });
        calls.pause();
        pads.restart().resume();
        ShellJobs.idle();

        // Back on the pad, cleared: the call records list the call under the colleague's name.
        View delete = activity.findViewById(R.id.deleteButton);
        for (int i = 0; i < 11; i++) {
            delete.performClick();
        }
        ShellJobs.waitFor("the call was not recorded", () -> {
            ShellJobs.idle();
            return list.getAdapter() instanceof CallLogAdapter && list.getAdapter().getCount() == 1;
        });
        ShellJobs.layout(activity);
        TextView name = ShellJobs.findText(list, "王五");
        assertNotNull("the record does not name the colleague", name);
        assertEquals(R.id.tv_name, name.getId());
        assertEquals("13800000003", ((TextView) ((View) name.getParent()).findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void anOrdinaryCallShownInTheOfflineMeetingRoomsRowKeepsItsArrowAndTypeIcon() throws Exception {
        Locale.setDefault(Locale.CHINA);
        // The account may use offline meeting rooms (auth tag 8); a colleague has the desk number 8001.
        BusinessServer server = BusinessServer.start();
        server.part(LoginHandlers.class).user(ShellJobs.ME).authtag += ",8";
        server.part(ContactsHandlers.class).addEmployee("101010", "13800000004", "赵六", "13800000004", 2, "测试").put("tel", "8001");
        Activity main = ContactsJobs.startWithColleagues();
        ShellJobs.tap(ShellJobs.view(main, "head_more"));
        ShellJobs.tap(ShellJobs.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "通话记录"));
        DialActiivty activity = Robolectric.buildActivity(DialActiivty.class, ShellJobs.nextStarted()).setup().get();
        ShellJobs.idle();
        DialTabFragment dial = (DialTabFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ListView list = ((CCPPullToRefreshListView) dial.getView().findViewById(R.id.pull_refresh_list)).getRefreshableView();

        // A phone call to 王五's mobile (listed as the offline meeting room), then one to 赵六's desk.
        String[][] calls = {{"13800000003", "王五"}, {"13800000004", "赵六"}};
        for (int n = 0; n < calls.length; n++) {
            for (char c : calls[n][0].toCharArray()) {
                DialTabFragment.getDialpadView(dial).findViewById(KEYS[c - '0']).performClick();
            }
            ShellJobs.waitFor("the colleague was not found", () -> list.getAdapter() instanceof DialSearchAdapter && list.getAdapter().getCount() == 1);
            ContactsJobs.tapRow(ContactsJobs.text(activity, calls[n][1]));
            ShellJobs.tap(ShadowDialog.getLatestDialog().findViewById(R.id.common_call));
            for (int i = 0; i < 11; i++) {
                activity.findViewById(R.id.deleteButton).performClick();
            }
            int records = n + 1;
            ShellJobs.waitFor("the call was not recorded", () -> {
                ShellJobs.idle();
                return list.getAdapter() instanceof CallLogAdapter && list.getAdapter().getCount() == records;
            });
            ShellJobs.layout(activity);
        }
        assertNotNull("no offline meeting room row", ShellJobs.findText(list, "线下会议室"));
        View row = (View) ShellJobs.findText(list, "8001").getParent();
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivArrow).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_type).getVisibility());
    }
}
