/*
 * J14, the chat background: from the background screen (opened by the chat and group settings) the
 * user takes a picture of the album (the picker answers with the picked file), looks at it in the
 * preview and sends it, or picks one of the backgrounds that the server's configuration offers;
 * the choice is kept for the user and the settings screens are told to close.
 */
package com.yuntongxun.plugin.im.ui.setbg;

import static com.yuntongxun.plugin.im.ImTestSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.BackgroundConfig;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.gallery.PickerActivity;
import com.yuntongxun.plugin.gallery.ui.ImagePreviewActivity;
import com.yuntongxun.plugin.im.ImTestSession;
import com.yuntongxun.plugin.im.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import app.core.GroupNameCache;

@RunWith(RobolectricTestRunner.class)
public class ChatBackgroundJobTest {

    private static final String ME = "13800000001";

    private static String chosen() {
        return GroupNameCache.getInstance(RuntimeEnvironment.getApplication()).getString(AppMgr.getUserId() + AppMgr.getAppKey());
    }

    @Before
    public void signIn() throws Exception {
        ImTestSession.signIn(ME);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionActivity.needPermissionsReadExternalStorage);
    }

    @Test
    public void aPictureOfTheAlbumBecomesTheBackground() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sea.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 100, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        SetChatBgToChooseActivity choose = Robolectric.buildActivity(SetChatBgToChooseActivity.class).setup().get();

        // the album: the picker opens for one picture and answers with the picked file
        choose.findViewById(R.id.set_chat_choose_album_si).performClick();
        ShadowActivity.IntentForResult picking = shadowOf(choose).getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), picking.intent.getComponent().getClassName());
        assertEquals(1, picking.intent.getIntExtra("PARAM_IMAGE_SZIE", 0));
        shadowOf(choose).receiveResult(picking.intent, Activity.RESULT_OK,
                new Intent().putExtra("MEDIA_TYPE", 1).putExtra("OUT_PUT", Uri.fromFile(picture)));

        // the preview shows it; sending it there makes it the background
        ShadowActivity.IntentForResult previewing = shadowOf(choose).getNextStartedActivityForResult();
        assertEquals(ImagePreviewActivity.class.getName(), previewing.intent.getComponent().getClassName());
        assertEquals(picture.getAbsolutePath(), previewing.intent.getStringExtra("image_path"));
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, previewing.intent).setup().get();
        idle();
        assertTrue(shadowOf(preview).clickMenuItem(0));
        shadowOf(choose).receiveResult(previewing.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertEquals(picture.getAbsolutePath(), chosen());
        assertTrue(choose.isFinishing());
    }

    @Test
    public void aBackgroundOfTheServerBecomesTheBackground() throws Exception {
        // the server's configuration (read as the app's Gson converter reads it) offers one background,
        // which LauncherUI hands to AppMgr
        BackgroundConfig.BackgroundResource offered = new Gson().fromJson(
                "{\"url\":\"http://127.0.0.1/bg/stars.png\",\"thumbnailUrl\":\"http://127.0.0.1/bg/stars_s.png\"}",
                BackgroundConfig.BackgroundResource.class);
        AppMgr.setChatBackground(Collections.singletonList(offered));

        SetChatBgToChooseActivity choose = Robolectric.buildActivity(SetChatBgToChooseActivity.class).setup().get();
        choose.findViewById(R.id.set_chat_choose_bg_si).performClick();
        ShadowActivity.IntentForResult opening = shadowOf(choose).getNextStartedActivityForResult();
        assertEquals(SetChatBgServerActivity.class.getName(), opening.intent.getComponent().getClassName());
        SetChatBgServerActivity server = Robolectric.buildActivity(SetChatBgServerActivity.class, opening.intent).setup().get();
        idle();

        // "none" first, then the offered one; finishing with nothing picked keeps the screen open
        RecyclerView grid = server.findViewById(R.id.server_photo_recycler);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertTrue(shadowOf(server).clickMenuItem(android.view.Menu.NONE));
        assertTrue(!server.isFinishing());

        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_set_bg_server_img).performClick();
        assertTrue(shadowOf(server).clickMenuItem(android.view.Menu.NONE));
        assertTrue(server.isFinishing());
        assertEquals("http://127.0.0.1/bg/stars.png", chosen());
        assertEquals(SetChatBgToChooseActivity.REQUEST_CODE_SERVER_BG, shadowOf(server).getResultCode());
    }
}
