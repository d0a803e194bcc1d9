/*
 * J14, the chat background, from the program's start on the stand-ins: in a chat the user opens
 * the chat's settings, taps the background row, takes a picture of the album (the picker answers
 * with the picked file), looks at it in the preview and sends it; the settings close and back in
 * the chat the picture is its background.
 */
package com.yuntongxun.plugin.im.ui.setbg;

import static com.yuntongxun.plugin.im.ImJobsTest.ME;
import static com.yuntongxun.plugin.im.ImJobsTest.PEER;
import static com.yuntongxun.plugin.im.ImJobsTest.idle;
import static com.yuntongxun.plugin.im.ImJobsTest.view;
import static com.yuntongxun.plugin.im.ImJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.gallery.PickerActivity;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.rongxin.lite.LoopbackSender;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class ChatBackgroundJobTest {

    @After
    public void stop() {
        BusinessServer.stop();
    }

    @Test
    public void aPictureOfTheAlbumBecomesTheChatBackground() throws Exception {
        LoopbackSdk.useFreshServer();
        LoopbackSender.send(PEER, ME, "hi");
        Activity chat = ImJobsTest.openChat(ImJobsTest.startAppLoggedIn(), PEER);
        assertTrue(chat.getWindow().getDecorView().getBackground() instanceof ColorDrawable);
        while (shadowOf(chat).getNextStartedActivityForResult() != null) {
            // screens asked for before
        }
        assertTrue(shadowOf(chat).clickMenuItem(1));
        Activity settings = ImJobsTest.open(shadowOf(chat).getNextStartedActivityForResult().intent);
        view(settings, "news_chat_bg").performClick();
        Activity choose = ImJobsTest.open(ImJobsTest.nextScreen(".SetChatBgToChooseActivity"));

        // the album: the picker opens for one picture and answers with the picked file
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sea.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 100, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        view(choose, "set_chat_choose_album_si").performClick();
        ShadowActivity.IntentForResult picking = shadowOf(choose).getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), picking.intent.getComponent().getClassName());
        shadowOf(choose).receiveResult(picking.intent, Activity.RESULT_OK,
                new Intent().putExtra("MEDIA_TYPE", 1).putExtra("OUT_PUT", Uri.fromFile(picture)));

        // the preview shows it; sending it there makes it the background and closes the settings
        ShadowActivity.IntentForResult previewing = shadowOf(choose).getNextStartedActivityForResult();
        Activity preview = ImJobsTest.open(previewing.intent);
        assertTrue(shadowOf(preview).clickMenuItem(0));
        shadowOf(choose).receiveResult(previewing.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        idle();
        assertTrue(choose.isFinishing() && settings.isFinishing());

        // back in the chat
        ReflectionHelpers.callInstanceMethod(Activity.class, chat, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, chat, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "back"));
        waitFor(() -> !(chat.getWindow().getDecorView().getBackground() instanceof ColorDrawable));
    }
}
