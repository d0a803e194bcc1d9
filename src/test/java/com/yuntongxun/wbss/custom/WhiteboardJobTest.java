/*
 * J29 the whiteboard, from a call on the stand-ins (whiteboard engine: libwbss): the call screen
 * sets the whiteboard up (WbssConfig through WbssManagerUtil.applyConfig) and its whiteboard
 * button opens a room for the call (WhiteboardSession.startConferenceRoom). The whiteboard screen
 * opens, creates the room on the engine and shows its page 1 of 10 with the host's tools (switch
 * document and clear; a call's board has no lock); the style panel sets the pen's colour and
 * width; the switch tab opens the room's document strip. The next-page button turns the board's
 * page, and the strip's "add" (upload) button offers the local document, which is picked in the file
 * centre, uploaded, converted into its pages and shown from page 1, its pages turned the same way.
 */
package com.yuntongxun.wbss.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.ui.file.FileCentreActivity;
import com.yuntongxun.wbss.R;
import com.yuntongxun.wbss.utils.WbssManagerUtil;
import com.yuntongxun.wbsssdk.ECWbss;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.core.AppConfig;
import app.core.ConferenceConstants;
import app.core.WbssConfig;
import app.core.WhiteboardSession;

@RunWith(RobolectricTestRunner.class)
public class WhiteboardJobTest {

    private static final String ME = "13800000001";
    private static final String PEER = "13800000002";

    @After
    public void tearDown() {
        ECWbss.uninit();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 1500 && !ok; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            ok = done.getAsBoolean();
        }
        assertTrue("no answer from the whiteboard engine", ok);
    }

    /** Clicks the first text view under view that shows text; whether there was one. */
    private static boolean clickText(android.view.View view, String text) {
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

    /** What the voice call screen does once the call is up (VoipVoiceFragment.setupCallSession). */
    private static void callScreenSetsUpTheWhiteboard(Application app) {
        AppConfig.WBSS_IP = "127.0.0.1:5001";
        AppConfig.WBSS_APP_ID = "wb-app";
        WbssConfig.Builder builder = new WbssConfig.Builder(app);
        builder.setUserId(AppMgr.getUserId());
        builder.setServerConfig("{\"restServers\": [\"" + AppConfig.WBSS_IP + "\"]}");
        builder.setAppId(AppConfig.WBSS_APP_ID);
        builder.setPassword(WhiteboardSession.getInstance().getPassword());
        builder.enableVoipMode();
        builder.enableWindowMode();
        builder.enableShareMode();
        WbssManagerUtil.getInstance().applyConfig(new WbssConfig(builder));
        WhiteboardSession.getInstance().addInviteAccount(PEER);
        WhiteboardSession.getInstance().setCanStartWbss(true);
    }

    /** The call's whiteboard button, up to the open whiteboard screen with its room. */
    private static VoiceVideoWbssActivity openBoard(Application app) throws Exception {
        // the device: the whiteboard SDK checks that the app asks for these
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.requestedPermissions = new String[]{"android.permission.INTERNET",
                "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
        AppMgr.saveAccount(ME, "Abc12345", "", "张三", ME);
        callScreenSetsUpTheWhiteboard(app);

        // The whiteboard button while nothing is shared: a room for the call.
        WhiteboardSession.startConferenceRoom("call-42");
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull("the whiteboard screen did not open", open);
        assertEquals(VoiceVideoWbssActivity.class.getName(), open.getComponent().getClassName());
        VoiceVideoWbssActivity board = Robolectric.buildActivity(VoiceVideoWbssActivity.class, open).setup().get();

        await(() -> VoiceVideoWbssActivity.getFragment(board) != null && VoiceVideoWbssActivity.getFragment(board).isAdded()
                && WhiteboardSession.getInstance().getWbInfo().getRoomId() > 0);
        return board;
    }

    @Test
    public void aCallOpensAWhiteboardRoomWithItsToolsAndDocuments() throws Exception {
        VoiceVideoWbssActivity board = openBoard(RuntimeEnvironment.getApplication());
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
        await(() -> "2/10".equals(page.getText().toString()));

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
        await(() -> "1/3".equals(page.getText().toString()));
        assertEquals(3, WbssManagerUtil.room.getDocumentList().get(0).getPageCount());

        board.findViewById(R.id.ib_next).performClick();
        await(() -> "2/3".equals(page.getText().toString()));
    }
}
