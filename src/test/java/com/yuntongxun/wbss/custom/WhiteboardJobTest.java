/*
 * J29 the whiteboard, from a call after log-in, on the stand-ins (whiteboard engine: libwbss; the
 * log-in answer's conference map names its address and app id, which the app keeps as its
 * whiteboard server): a colleague wrote first; the user opens the chat from the messages tab and
 * calls the colleague with the chat panel's 语音通话; the colleague (a second JVM) answers and the
 * call screen sets the whiteboard up (VoipVoiceFragment.setupCallSession) and shows its share
 * button. Its first tap asks for the "display over other apps" permission, which the user grants
 * in the system's page; the next opens a room for the call (WhiteboardSession.startConferenceRoom).
 * The whiteboard screen opens, creates the room on the engine and shows its page 1 of 10 with the
 * host's tools (switch document and clear; a call's board has no lock); the style panel sets the
 * pen's colour and width; the switch tab opens the room's document strip. The next-page button
 * turns the board's page, and the strip's "add" (upload) button offers the local document, which
 * is picked in the file centre, uploaded, converted into its pages and shown from page 1, its pages
 * turned the same way.
 */
package com.yuntongxun.wbss.custom;

import static com.yuntongxun.rongxin.lite.ShellJobs.findText;
import static com.yuntongxun.rongxin.lite.ShellJobs.idle;
import static com.yuntongxun.rongxin.lite.ShellJobs.nextStarted;
import static com.yuntongxun.rongxin.lite.ShellJobs.tap;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.plugin.im.ui.file.FileCentreActivity;
import com.yuntongxun.plugin.voip.VoipVideoActivity;
import com.yuntongxun.rongxin.lite.LoopbackSender;
import com.yuntongxun.rongxin.lite.ShellJobs;
import com.yuntongxun.wbss.R;
import com.yuntongxun.wbss.utils.WbssManagerUtil;
import com.yuntongxun.wbsssdk.ECWbss;

import com.yuntongxun.plugin.im.ui.chatting.ChattingMediaJobTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.core.ConferenceConstants;
import app.core.WhiteboardSession;
import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class WhiteboardJobTest {

    private static final String PEER = "13800000002";

    private Process peer;
    private boolean board;
    private final Collection<String> peerLines = new ConcurrentLinkedQueue<>();

    @After
    public void tearDown() {
        if (peer != null) {
            peer.destroy();
        }
        if (board) {
            ECWbss.uninit();
        }
        BusinessServer.stop();
    }

    /** Clicks the first text view under view that shows text; whether there was one. */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
    /** From the start to the call's whiteboard screen with its room. */
    private VoiceVideoWbssActivity openBoard() throws Exception {
        File server = LoopbackSdk.useFreshServer();
        LoopbackSender.send(PEER, ShellJobs.ME, "在吗");
        Activity main = ShellJobs.startLoggedIn(BusinessServer.start());
        FragmentActivity chat = (FragmentActivity) ImJobsTest.openChat(main, PEER);
        peer = LoopbackSdk.startDevice(server, "com.yuntongxun.ecsdk.core.jni.LoopbackCallee", PEER);
        LoopbackSdk.collectLines(peer, peerLines);
        waitFor("the colleague's device did not log in", () -> peerLines.contains("READY"));

        // The chat panel's voice call; on a mobile network the app asks first: the user goes on.
        ChattingMediaJobTest.panelItem(chat, "语音通话");
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Intent call = nextStarted();
        assertEquals(VoipVideoActivity.class.getName(), call.getComponent().getClassName());
        waitFor("the colleague did not answer", () -> peerLines.stream().anyMatch(l -> l.startsWith("ANSWERED ")));
        VoipVideoActivity screen = Robolectric.buildActivity(VoipVideoActivity.class, call).setup().get();
        View share = screen.findViewById(com.yuntongxun.plugin.voip.R.id.wbss_share_layout);
        waitFor("the answered call shows no whiteboard button", share::isShown);

        // The whiteboard floats over other apps: the first tap asks for that permission and the
        // user grants it in the system's page.
        share.performClick();
        idle();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                main.getString(com.yuntongxun.plugin.common.R.string.ytx_overlay_permission_open)));
        idle();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        ShadowSettings.setCanDrawOverlays(true);

        // The whiteboard button while nothing is shared: a room for the call.
        share.performClick();
        Intent open = nextStarted();
        assertNotNull("the whiteboard screen did not open", open);
        assertEquals(VoiceVideoWbssActivity.class.getName(), open.getComponent().getClassName());
        this.board = true;
        VoiceVideoWbssActivity board = Robolectric.buildActivity(VoiceVideoWbssActivity.class, open).setup().get();
        waitFor("no whiteboard room", () -> VoiceVideoWbssActivity.getFragment(board) != null
                && VoiceVideoWbssActivity.getFragment(board).isAdded()
                && WhiteboardSession.getInstance().getWbInfo().getRoomId() > 0);
        return board;
    }

    @Test
    public void aCallOpensAWhiteboardRoomWithItsToolsAndDocuments() throws Exception {
        VoiceVideoWbssActivity board = openBoard();
        TextView page = board.findViewById(R.id.tv_page);
        assertEquals("1/10", page.getText().toString());
        RecyclerView tools = board.findViewById(R.id.rc_navition_bar);
        BaseQuickAdapter<?, ?> bar = (BaseQuickAdapter<?, ?>) tools.getAdapter();
        assertEquals(9, bar.getData().size()); // brush .. save, with the host's switch and clear (no lock in a call)

        // Style: pick blue and a wider line.
        RadioGroup colours = board.findViewById(R.id.rg_line_2);
        colours.check(colours.getChildAt(0).getId()); // blue
        ((SeekBar) board.findViewById(R.id.progress_horizontal)).setProgress(8);
        assertEquals("#2B92F2", WbssManagerUtil.getDrawSettings().lineColor);
        assertEquals(8, WbssManagerUtil.getDrawSettings().lineWidth);

        // Documents: the host's switch tab opens the room's document strip, the board itself
        // first and "add" last.
        bar.getOnItemClickListener().onItemClick(bar, new android.view.View(board), 0);
        RecyclerView documents = board.findViewById(R.id.select_wbss_recycler);
        assertEquals(android.view.View.VISIBLE, documents.getVisibility());
        BaseQuickAdapter<?, ?> strip = (BaseQuickAdapter<?, ?>) documents.getAdapter();
        assertEquals("白板", ((TextView) strip.getHeaderLayout().getChildAt(0).findViewById(R.id.tv)).getText().toString());
        assertEquals("添加", ((TextView) strip.getFooterLayout().getChildAt(0).findViewById(R.id.tv)).getText().toString());

        // Pages: the next-page button turns the room's board; the engine tells the room.
        board.findViewById(R.id.ib_next).performClick();
        waitFor("the page did not turn", () -> "2/10".equals(page.getText().toString()));

        // A picked file of three pages: uploaded, converted and shared from its first page.
        File file = new File(board.getCacheDir(), "plan.txt");
        Files.write(file.toPath(), "goals\fsteps\fdates".getBytes(StandardCharsets.UTF_8));
        // The strip's "add" button opens the add-document sheet; its local document entry opens
        // the file centre, which hands the path back under plugin_select_file_result.
        strip.getFooterLayout().getChildAt(0).performClick();
        assertTrue("no local document entry", clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本地文档"));
        Intent chooser = shadowOf(board).getNextStartedActivity();
        assertEquals(FileCentreActivity.class.getName(), chooser.getComponent().getClassName());
        shadowOf(board).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra(ConferenceConstants.PLUGIN_SELECT_FILE_DATA, file.getAbsolutePath()));
        waitFor("the page did not turn", () -> "1/3".equals(page.getText().toString()));
        assertEquals(3, WbssManagerUtil.room.getDocumentList().get(0).getPageCount());

        board.findViewById(R.id.ib_next).performClick();
        waitFor("the page did not turn", () -> "2/3".equals(page.getText().toString()));
    }
}
