/*
 * J19, gallery, picture preview and edit: in a chat the app panel's 图片 opens the picker; it
 * lists the phone's pictures (the platform's media store, filled here with pictures of two albums)
 * by album, the user picks up to the allowed number (nine), previews the picks and sends them
 * back to the chat, which sends them; a single picture is shown in the preview screen and sent
 * from there.
 */
package com.yuntongxun.plugin.gallery;

import static com.yuntongxun.rongxin.lite.ShellJobs.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.gallery.ui.ImageFolderMgrView;
import com.yuntongxun.plugin.gallery.ui.ImagePreviewActivity;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.ChattingMediaJobTest;
import com.yuntongxun.rongxin.lite.Host;
import com.yuntongxun.rongxin.lite.LoopbackSender;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import app.core.ImageFolderManager;
import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class GalleryJobTest {

    private File picture(long id, String bucket, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.RGB_565)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        // _ID, DATA, BUCKET_ID, BUCKET_DISPLAY_NAME, DATE_TAKEN, ORIENTATION
        Host.PICTURES.add(new Object[]{id, file.getPath(), bucket, bucket, 1_700_000_000_000L - id, 0});
        return file;
    }

    @Before
    public void phoneWithPictures() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionActivity.needPermissionsReadExternalStorage);
        Host.installPhoneContent();
    }

    /** Lets the album list's slide animations run to their end. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the picture at position in the picker's grid. */
    private static void tap(GridView grid, int position) {
        ViewGroup cell = (ViewGroup) grid.getAdapter().getView(position, null, grid);
        cell.getChildAt(0).performClick();
    }

    @After
    public void stop() {
        BusinessServer.stop();
    }

    @Test
    public void pickTwoPicturesOfTheAlbumsPreviewAndSend() throws Exception {
        File beach = picture(3, "Camera", "beach");
        picture(2, "Screenshots", "screen");
        File cake = picture(1, "Camera", "cake");
        for (int id = 4; id <= 10; id++) {
            picture(id, "Camera", "camera" + id);
        }
        LoopbackSdk.useFreshServer();
        LoopbackSender.send(ImJobsTest.PEER, ImJobsTest.ME, "照片发我");
        FragmentActivity chat = (FragmentActivity) ImJobsTest.openChat(ImJobsTest.startAppLoggedIn(), ImJobsTest.PEER);
        Intent open = ChattingMediaJobTest.panelItem(chat, "图片");
        assertEquals(PickerActivity.class.getName(), open.getComponent().getClassName());
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, open).setup().get();
        idle();

        // the album of all pictures first, then one album a bucket
        ImageFolderManager folders = ImageFolderManager.getInstance();
        assertEquals(3, folders.getFolders().size());
        assertEquals(10, folders.getFolders().get(0).photos.size());
        GridView grid = picker.findViewById(R.id.picker_grid);
        assertEquals(10, grid.getAdapter().getCount());
        TextView preview = picker.findViewById(R.id.picker_preview_tv);
        assertFalse(preview.isEnabled());

        // the album name opens the album list; an album shows its pictures, "all" all of them again
        TextView album = picker.findViewById(R.id.picker_folder_tv);
        ImageFolderMgrView albums = picker.findViewById(R.id.picker_folder_view);
        album.performClick();
        settle();
        assertTrue(albums.mExpanded);
        ListView list = (ListView) ((ViewGroup) albums.getChildAt(0)).getChildAt(1);
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 2, 2);
        settle();
        assertEquals("Screenshots", album.getText().toString());
        assertEquals(1, grid.getAdapter().getCount());
        assertFalse(albums.mExpanded);
        album.performClick();
        settle();
        list.performItemClick(null, 0, 0);
        settle();
        assertEquals(10, grid.getAdapter().getCount());

        // nine may be picked: the tenth is refused; seven are put back
        tap(grid, 0);
        tap(grid, 2);
        for (int i = 3; i < 10; i++) {
            tap(grid, i);
        }
        tap(grid, 1);
        assertEquals(9, folders.getSelected().size());
        assertFalse(((CheckBox) ((ViewGroup) grid.getAdapter().getView(1, null, grid)).getChildAt(1)).isChecked());
        for (int i = 3; i < 10; i++) {
            tap(grid, i);
        }
        assertEquals(2, folders.getSelected().size());
        assertTrue(preview.isEnabled());

        // the preview shows the picks; confirming there sends them
        preview.performClick();
        ShadowActivity.IntentForResult previewing = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediasPreviewActivity.class.getName(), previewing.intent.getComponent().getClassName());
        assertEquals(Configs.PREVIEW_TYPE_PICTURE, previewing.intent.getIntExtra(Configs.PREVIEW_TYPE, 0));
        shadowOf(picker).receiveResult(previewing.intent, Activity.RESULT_OK, new Intent());
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(1024, result.getIntExtra("MEDIA_TYPE", 0));
        ArrayList<Uri> sent = result.getParcelableArrayListExtra("OUT_PUT_IMAGES");
        assertEquals(Uri.fromFile(beach), sent.get(0));
        assertEquals(Uri.fromFile(cake), sent.get(1));

        // back in the chat the two go out as pictures
        shadowOf(chat).receiveResult(open, shadowOf(picker).getResultCode(), result);
        ImJobsTest.waitFor(() -> ImJobsTest.layout(chat) && sentPictures(chat) == 2);
    }

    /** The chat's sent pictures that the engine took. */
    private static int sentPictures(Activity chat) {
        ListView list = (ListView) ImJobsTest.view(chat, "chatting_history_lv");
        int n = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            RXMessage m = (RXMessage) list.getAdapter().getItem(i);
            if (m != null && m.getType() == ECMessage.Type.IMAGE && m.getDirection() == ECMessage.Direction.SEND
                    && m.getStatus() == ECMessage.MessageStatus.SUCCESS) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void aPictureIsPreviewedAndSentFromThePreview() throws Exception {
        File beach = picture(3, "Camera", "beach");
        LoopbackSdk.useFreshServer();
        LoopbackSender.send(ImJobsTest.PEER, ImJobsTest.ME, "hi");
        // the chat's settings, its background row, the album: the picker opens for one picture
        Activity chat = ImJobsTest.openChat(ImJobsTest.startAppLoggedIn(), ImJobsTest.PEER);
        while (shadowOf(chat).getNextStartedActivityForResult() != null) {
            // screens asked for before
        }
        assertTrue(shadowOf(chat).clickMenuItem(1));
        Activity settings = ImJobsTest.open(shadowOf(chat).getNextStartedActivityForResult().intent);
        ImJobsTest.view(settings, "news_chat_bg").performClick();
        Activity choose = ImJobsTest.open(ImJobsTest.nextScreen(".SetChatBgToChooseActivity"));
        ImJobsTest.view(choose, "set_chat_choose_album_si").performClick();
        ShadowActivity.IntentForResult picking = shadowOf(choose).getNextStartedActivityForResult();
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, picking.intent).setup().get();
        idle();
        tap((GridView) picker.findViewById(R.id.picker_grid), 0);
        assertTrue(shadowOf(picker).clickMenuItem(0));
        assertTrue(picker.isFinishing());
        shadowOf(choose).receiveResult(picking.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // the preview shows the picked picture and sends it back from its menu
        Intent open = shadowOf(choose).getNextStartedActivityForResult().intent;
        assertEquals(ImagePreviewActivity.class.getName(), open.getComponent().getClassName());
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, open).setup().get();
        idle();
        assertEquals(beach.getPath(), ImagePreviewActivity.getImagePath(preview));
        assertTrue(shadowOf(preview).clickMenuItem(0));
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertEquals(beach.getPath(), shadowOf(preview).getResultIntent().getStringExtra("data"));
    }
}
