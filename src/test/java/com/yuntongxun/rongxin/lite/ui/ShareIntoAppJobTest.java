package com.yuntongxun.rongxin.lite.ui;

import static com.yuntongxun.rongxin.lite.ShellJobs.ME;
import static com.yuntongxun.rongxin.lite.ShellJobs.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.im.ui.chatting.ChattingActivity;
import com.yuntongxun.rongxin.lite.LoopbackSender;
import com.yuntongxun.rongxin.lite.ShellJobs;
import com.yuntongxun.rongxin.lite.ui.transfer.MsgRetransmitUI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.core.Conversation;
import app.core.ConversationDbManager;
import app.core.SelectableItem;
import server.BusinessServer;

/**
 * J4, sharing into the app and forwarding: another app shares a file (ACTION_SEND); the app's
 * share target takes it and opens the forwarding picker; the chosen chat, confirmed, receives the
 * file and opens. A file from the app's own storage is refused. A shared text goes the same way
 * through the text share target (PreStartActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareIntoAppJobTest {

    private static final String PEER = "13800000002";

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    @Test
    public void aSharedFileIsForwardedToTheChosenChat() throws Exception {
        LoopbackSdk.useFreshServer();
        LoopbackSender.send(PEER, ME, "send me the report");
        Activity main = ShellJobs.startLoggedIn(BusinessServer.start());

        // A file from the app's own storage is refused.
        File own = new File(main.getFilesDir(), "secret.txt");
        Files.write(own.toPath(), "key".getBytes(StandardCharsets.UTF_8));
        Robolectric.buildActivity(ShareFileActivity.class, new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(own)).setClassName(main, ShareFileActivity.class.getName())).setup();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.yuntongxun.plugin.common.R.id.toast_text);
        assertEquals(main.getString(com.yuntongxun.plugin.common.R.string.comm_web_work_invalid_file), toast.getText().toString());

        File report = new File(Files.createTempDirectory("other-app").toFile(), "report.pdf");
        Files.write(report.toPath(), "Q3 report".getBytes(StandardCharsets.UTF_8));
        Intent send = new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(report));
        ResolveInfo target = main.getPackageManager().resolveActivity(send, 0);
        assertNotNull("the app takes no shared files", target);
        assertEquals(ShareFileActivity.class.getName(), target.activityInfo.name);
        ShareFileActivity share = Robolectric.buildActivity(ShareFileActivity.class,
                send.setClassName(main, target.activityInfo.name)).setup().get();

        pickPeerAndSend();

        Intent chat = nextStarted();
        assertNotNull("the chat did not open", chat);
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(share.isFinishing());
        // The chat with the peer now ends with the file ("[文件]").
        String file = main.getString(main.getResources().getIdentifier("app_file", "string", main.getPackageName()));
        ShellJobs.waitFor("the file is not the chat's last message", () -> {
            Conversation last = ConversationDbManager.getInstance().findBySessionId(PEER);
            return last != null && file.equals(last.getDisplayContent());
        });
    }

    @Test
    public void aSharedTextIsSentToTheChosenChat() throws Exception {
        LoopbackSdk.useFreshServer();
        LoopbackSender.send(PEER, ME, "when do we meet?");
        Activity main = ShellJobs.startLoggedIn(BusinessServer.start());
        String text = "下午三点见客户";
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        ResolveInfo target = main.getPackageManager().resolveActivity(send, 0);
        assertEquals(PreStartActivity.class.getName(), target.activityInfo.name);
        Robolectric.buildActivity(PreStartActivity.class, send.setClassName(main, target.activityInfo.name)).setup();
        pickPeerAndSend();
        ShellJobs.waitFor("the text is not the chat's last message", () -> {
            Conversation last = ConversationDbManager.getInstance().findBySessionId(PEER);
            return last != null && text.equals(last.getDisplayContent());
        });
    }

    /** The forwarding picker opens; a tap on the peer's row, on confirm and on send. */
    private static void pickPeerAndSend() throws Exception {
        Intent pick = nextStarted();
        assertEquals(MsgRetransmitUI.class.getName(), pick.getComponent().getClassName());
        MsgRetransmitUI picker = Robolectric.buildActivity(MsgRetransmitUI.class, pick).setup().get();
        ListView list = (ListView) ShellJobs.view(picker, "ytx_list");
        int[] row = {-1};
        ShellJobs.waitFor("no row for the chat", () -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof SelectableItem && ((SelectableItem) item).employee != null
                        && PEER.equals(((SelectableItem) item).employee.getAccount())) {
                    row[0] = i;
                }
            }
            return row[0] >= 0;
        });
        list.performItemClick(list.getAdapter().getView(row[0], null, list), row[0], row[0]);
        ShellJobs.idle();
        ShellJobs.view(picker, "btn_confirm").performClick();
        ShellJobs.idle();
        ShadowDialog.getLatestDialog().findViewById(com.yuntongxun.plugin.common.R.id.ytx_positive_btn).performClick();
        assertTrue(picker.isFinishing());
    }
}
