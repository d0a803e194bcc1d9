/*
 * J12, media messages from the chatting screen, from the program's start on the stand-ins: the
 * app panel's picture, file and location items open their pickers (the phone's pictures and
 * videos, the file explorer, the location pick screen), and what each picker returns (files the
 * test makes) is sent: the other party (a second device on the engine stand-in's loopback server)
 * gets a picture, a short video, a file and a location, and the chat shows them sent; the panel's
 * card item opens the card picker for this chat, and the colleague tapped there has its card go out. The
 * footer's voice button opens the press-to-talk panel: a voice message recorded there (the
 * microphone hears a tone the test makes) reaches the other party; a contact's card that the
 * other party sent shows in the chat.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import static com.yuntongxun.plugin.im.ImJobsTest.ME;
import static com.yuntongxun.plugin.im.ImJobsTest.OTHER;
import static com.yuntongxun.plugin.im.ImJobsTest.PEER;
import static com.yuntongxun.plugin.im.ImJobsTest.idle;
import static com.yuntongxun.plugin.im.ImJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.common.view.VoiceChatView;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;
import com.yuntongxun.plugin.im.ui.chatting.view.CCPChattingFooter2;
import com.yuntongxun.plugin.im.ui.plugin.FileExplorerActivity;
import com.yuntongxun.rongxin.lite.LoopbackSender;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

import javax.imageio.ImageIO;

import app.core.FavoriteManager;
import app.core.Md5Utils;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;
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
    public void mediaFromTheFooterGoOutAndACardComesIn() throws Exception {
        File server = LoopbackSdk.useFreshServer();
        LoopbackSender.send(PEER, ME, "hi");
        LoopbackSender.send(OTHER, ME, "hello");
        // The other party sent the card of a contact while the user was away.
        LoopbackSender.sendWithUserData(PEER, ME, "{\"sMsgType\":\"13\",\"account\":\"" + OTHER + "\",\"type\":\"1\"}",
                "[名片]" + OTHER);
        Activity main = ImJobsTest.startAppLoggedIn();
        FragmentActivity chat = (FragmentActivity) ImJobsTest.openChat(main, PEER);
        peer = ImJobsTest.startPeer(server, peerLines, PEER, ME, "got it");
        // The chat shows the card, which names the contact.
        ImJobsTest.layout(chat);
        ListView list = (ListView) ImJobsTest.view(chat, "chatting_history_lv");
        RXMessage got = (RXMessage) list.getAdapter().getItem(ImJobsTest.texts(chat).indexOf("[名片]" + OTHER));
        assertEquals(OTHER, UserData.getValue(got.getUserData(), "account"));
        // its card row names the colleague (王五) and the card's kind
        waitFor(() -> ImJobsTest.layout(chat) && ShellJobs.findText(list, "王五") != null);
        assertNotNull("the card row shows no kind", ShellJobs.findText(list, chat.getString(com.yuntongxun.plugin.im.R.string.personal_card)));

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
        // Without the storage permission the file explorer asks for it; once granted, its tabs show.
        shadowOf(app).denyPermissions(PermissionActivity.needPermissionsReadExternalStorage);
        Intent files = panelItem(chat, "文件");
        assertEquals(FileExplorerActivity.class.getName(), files.getComponent().getClassName());
        ActivityController<FileExplorerActivity> explorer = Robolectric.buildActivity(FileExplorerActivity.class, files).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(explorer.get()).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        explorer.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        idle();
        assertNotNull("no tabs", ((ViewPager) ImJobsTest.view(explorer.get(), "viewpager")).getAdapter());
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(doc.getAbsolutePath());
        shadowOf(chat).receiveResult(files, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(FileExplorerActivity.EXTRA_CHOOSED_FILE_PATHS, chosen));
        Intent place = panelItem(chat, "位置");
        assertEquals("com.yuntongxun.plugin.location.ui.RongXinProxyUI", place.getComponent().getClassName());
        shadowOf(chat).receiveResult(place, Activity.RESULT_OK, new Intent()
                .putExtra("com.yuntongxun.rongxin.location_lat", 31.2304f)
                .putExtra("com.yuntongxun.rongxin.location_lng", 121.4737f)
                .putExtra("com.yuntongxun.rongxin.location_addr", "上海人民路1号")
                .putExtra("com.yuntongxun.rongxin.location_title", "人民广场"));

        // All four reach the other party and show as sent (the rows are laid out, the location
        // row with its place read back from the store).
        waitFor(() -> messagesToPeer() >= 4);
        Set<ECMessage.Type> types = EnumSet.of(ECMessage.Type.IMAGE, ECMessage.Type.VIDEO, ECMessage.Type.FILE,
                ECMessage.Type.LOCATION);
        waitFor(() -> ImJobsTest.layout(chat) && sentTypes(chat).containsAll(types));
        // the video's row shows its preview (the video mark, the file having no picture) in the click area
        View preview = list.findViewById(com.yuntongxun.plugin.im.R.id.chatting_content_iv);
        assertTrue("no video row", preview instanceof com.yuntongxun.plugin.im.ui.chatting.base.RongXinImageView && preview.isShown());
        // collecting it keeps it under its address's key, as the other media are kept
        View area = preview;
        while (area.getId() != com.yuntongxun.plugin.im.R.id.chatting_click_area) {
            area = (View) area.getParent();
        }
        assertTrue(area.performLongClick());
        idle();
        ChattingMessageActionsJobTest.tap(chat, "收藏");
        waitFor(() -> !FavoriteManager.getInstance().queryFavorites("", 20, "5").isEmpty());
        Favorite kept = FavoriteManager.getInstance().queryFavorites("", 20, "5").get(0);
        assertEquals(Md5Utils.md5(kept.getUrl()).toLowerCase(), kept.getMsgId());
        chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();

        // The panel's card item opens the card picker for this chat; tapping a recent contact (a
        // colleague) and confirming sends that colleague's card.
        panelItem(chat, "名片");
        Intent cards = ImJobsTest.nextScreen(".CardSelectContactsActivity");
        assertEquals(PEER, cards.getStringExtra("recipients"));
        ImJobsTest.pick(ImJobsTest.open(cards), OTHER);
        shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(com.yuntongxun.plugin.common.R.id.confirm_dialog_btn1).performClick();
        waitFor(() -> peerLines.stream().anyMatch(l -> l.startsWith("GOT 1 " + ME + " ") && l.contains("名片王五")));

        // The emoji button opens the emoji panel, the voice button the press-to-talk panel in its
        // place; holding that records (the microphone hears a tone the test makes), letting go
        // sends (after 2 s on the screen's clock, the shortest voice message being 1 s).
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
        // The tone that confirms a sent voice message (the phone's notification sound).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(200, 0));
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private int t;

            @Override
            public int readInByteArray(byte[] pcm, int offset, int size, boolean blocking) {
                for (int i = 0; i + 1 < size; i += 2, t++) {
                    short v = (short) (8000 * Math.sin(2 * Math.PI * 440 * t / 8000.0));
                    pcm[offset + i] = (byte) v;
                    pcm[offset + i + 1] = (byte) (v >> 8);
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        CCPChattingFooter2 footer = fragment(chat).mChattingFooter;
        ImJobsTest.view(chat, "chatting_smiley_btn").performClick();
        idle();
        assertTrue(footer.mChatFooterPanel.isShown() && !footer.mAppPanel.isShown());
        ImJobsTest.view(chat, "chatting_mode_btn").performClick();
        idle();
        assertTrue(footer.mChatFootVoicePanel.isShown() && !footer.mChatFooterPanel.isShown());
        View talk = ((VoiceChatView) footer.mChatFootVoicePanel.findViewById(com.yuntongxun.pluginuikit.R.id.vcv)).getmRtv();
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        for (int i = 0; i < 8; i++) {
            idle();
            Thread.sleep(100);
        }
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        waitFor(() -> sentTypes(chat).contains(ECMessage.Type.VOICE));
        waitFor(() -> messagesToPeer() >= 6);
        // What went up is what the recorder wrote: the AMR header, then a 13-byte frame per 20 ms heard.
        File[] up = new File(server, "files").listFiles((d, n) -> n.endsWith(".amr"));
        assertEquals(1, up.length);
        assertTrue(up[0].length() > 6 + 13 * 10 && (up[0].length() - 6) % 13 == 0);
    }

    /** Messages the other party got (its chat state notices, type 12, left out). */
    private long messagesToPeer() {
        return peerLines.stream().filter(l -> l.startsWith("GOT ") && !l.startsWith("GOT 12 ")).count();
    }

    /** Opens the app panel with the footer's "+" button, taps its item label and returns the screen it asks for. */
    public static Intent panelItem(FragmentActivity chat, String label) {
        CCPChattingFooter2 footer = fragment(chat).mChattingFooter;
        if (!footer.mAppPanel.isShown()) {
            ImJobsTest.view(chat, "chatting_attach_btn").performClick();
            idle();
        }
        CCPChattingFooter2.AppPanel panel = footer.mAppPanel;
        assertTrue(panel.isShown());
        for (int i = 0; i < panel.getAdapter().getCount(); i++) {
            if (label.equals(panel.getAdapter().getItem(i))) {
                panel.performItemClick(null, i, i);
                idle();
                org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(chat).getNextStartedActivityForResult();
                return next == null ? null : next.intent;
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
    public static Set<ECMessage.Type> sentTypes(Activity chat) {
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
