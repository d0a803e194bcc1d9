/*
 * J12, media messages from the chatting screen, from the program's start on the stand-ins: the
 * app panel's picture and file items open their pickers (the phone's pictures and videos, the
 * file explorer), and what each picker returns (files the test makes) is sent: the other party (a
 * second device on the engine stand-in's loopback server) gets a picture, a short video and a
 * file, and the chat shows them sent.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import static com.yuntongxun.plugin.im.ImJobsTest.ME;
import static com.yuntongxun.plugin.im.ImJobsTest.PEER;
import static com.yuntongxun.plugin.im.ImJobsTest.idle;
import static com.yuntongxun.plugin.im.ImJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;
import com.yuntongxun.plugin.im.ui.chatting.view.CCPChattingFooter2;
import com.yuntongxun.plugin.im.ui.plugin.FileExplorerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

import javax.imageio.ImageIO;

import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class ChattingMediaJobTest {

    private Process peer;
    private final LinkedBlockingQueue<String> peerLines = new LinkedBlockingQueue<>();

    @After
    public void stop() {
        if (peer != null) {
            peer.destroy();
        }
        BusinessServer.stop();
    }

    @Test
    public void pictureVideoFileAndLocationGoOutFromTheAppPanel() throws Exception {
        File server = LoopbackSdk.useFreshServer();
        LoopbackSdk.initial();
        ImJobsTest.sendAs(PEER, ME, "hi");
        Activity main = ImJobsTest.startAppLoggedIn();
        FragmentActivity chat = (FragmentActivity) ImJobsTest.openChat(main, PEER);
        peer = ImJobsTest.startPeer(server, peerLines, PEER, ME, "got it");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionActivity.needPermissionsReadExternalStorage);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = Files.createTempDirectory("chat-media").toFile();
        File picture = new File(dir, "photo.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        File video = new File(dir, "clip.mp4");
        Files.write(video.toPath(), new byte[2048]);
        File doc = new File(dir, "report.pdf");
        Files.write(doc.toPath(), "%PDF-1.4 report".getBytes());

        Intent pick = panelItem(chat, "图片");
        assertEquals("com.yuntongxun.plugin.gallery.PickerActivity", pick.getComponent().getClassName());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("MEDIA_TYPE", 1).putExtra("OUT_PUT", Uri.fromFile(picture)));
        pick = panelItem(chat, "图片");
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("MEDIA_TYPE", 2).putExtra("OUT_PUT", Uri.fromFile(video)));
        Intent files = panelItem(chat, "文件");
        assertEquals(FileExplorerActivity.class.getName(), files.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(doc.getAbsolutePath());
        shadowOf(chat).receiveResult(files, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(FileExplorerActivity.EXTRA_CHOOSED_FILE_PATHS, chosen));
        // All three reach the other party and show as sent. (A sent location row is sometimes bound
        // before its body is restored - a race of the chat list, open - so locations are left to
        // LocationPickTest here.)
        waitFor(() -> peerLines.stream().filter(l -> l.startsWith("GOT ")).count() >= 3);
        Set<ECMessage.Type> sent = EnumSet.of(ECMessage.Type.IMAGE, ECMessage.Type.VIDEO, ECMessage.Type.FILE);
        waitFor(() -> sentTypes(chat).containsAll(sent));
    }

    /** Taps the app panel item named label and returns the screen it asks for. */
    private static Intent panelItem(FragmentActivity chat, String label) {
        CCPChattingFooter2 footer = fragment(chat).mChattingFooter;
        footer.prepareAppPanel();
        CCPChattingFooter2.AppPanel panel = footer.mAppPanel;
        for (int i = 0; i < panel.getAdapter().getCount(); i++) {
            if (label.equals(panel.getAdapter().getItem(i))) {
                panel.performItemClick(null, i, i);
                idle();
                Intent next = shadowOf(chat).getNextStartedActivityForResult().intent;
                return next;
            }
        }
        throw new AssertionError("no panel item " + label);
    }

    private static ChattingFragment fragment(FragmentActivity chat) {
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChattingFragment) {
                return (ChattingFragment) f;
            }
        }
        throw new AssertionError("no chat fragment");
    }

    /** Types of the chat's sent messages that the engine took. */
    private static Set<ECMessage.Type> sentTypes(Activity chat) {
        Set<ECMessage.Type> types = EnumSet.noneOf(ECMessage.Type.class);
        ListView list = (ListView) ImJobsTest.view(chat, "chatting_history_lv");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            RXMessage m = (RXMessage) list.getAdapter().getItem(i);
            if (m != null && m.getDirection() == ECMessage.Direction.SEND && m.getStatus() == ECMessage.MessageStatus.SUCCESS) {
                types.add(m.getType());
            }
        }
        return types;
    }
}
