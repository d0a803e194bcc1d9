package com.yuntongxun.plugin.circle;

import static com.yuntongxun.rongxin.lite.ShellJobs.findText;
import static com.yuntongxun.rongxin.lite.ShellJobs.idle;
import static com.yuntongxun.rongxin.lite.ShellJobs.layout;
import static com.yuntongxun.rongxin.lite.ShellJobs.nextStarted;
import static com.yuntongxun.rongxin.lite.ShellJobs.tap;
import static com.yuntongxun.rongxin.lite.ShellJobs.view;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.gallery.PickerActivity;
import com.yuntongxun.rongxin.lite.Host;
import com.yuntongxun.rongxin.lite.ShellJobs;
import com.yuntongxun.rongxin.lite.ui.work.pro.WorkApps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import server.BusinessServer;
import server.MediaHandlers;
import server.SocialHandlers;

/**
 * J31 moments, from the work tab's moments app (app id 11): the list shows a colleague's moment
 * from the server; the edit menu's publish screen sends a text moment with a picture picked from
 * the phone's album (uploaded to the log-in's file server), which the list then shows;
 * the row's action popup likes it and comments on it, and the row shows the like and the comment.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentJobTest {

    @After
    public void stop() {
        BusinessServer.stop();
    }

    @Test
    public void publishLikeAndComment() throws Exception {
        BusinessServer server = BusinessServer.start();
        SocialHandlers social = server.part(SocialHandlers.class);
        social.handle("/fc1/send/sig", null, "{\"account\":\"13800000002\",\"content\":\"周五下午团建\"}");
        Activity main = ShellJobs.startLoggedIn(server);
        Host.installPhoneContent();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "team.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // _ID, DATA, BUCKET_ID, BUCKET_DISPLAY_NAME, DATE_TAKEN, ORIENTATION
        Host.PICTURES.add(new Object[]{1L, photo.getPath(), "Camera", "Camera", 1_700_000_000_000L, 0});

        Intent open = WorkApps.open(main, "同事圈");
        MomentActivity moments = Robolectric.buildActivity(MomentActivity.class, open).setup().get();
        RecyclerView list = (RecyclerView) view(moments, "recyclerView");
        waitFor("the colleague's moment is not listed", () -> layout(moments) && findText(list, "周五下午团建") != null);

        // Publish a text moment with a picture from the album.
        shadowOf(moments).clickMenuItem(0);
        PublishMomentActivity publish = Robolectric.buildActivity(PublishMomentActivity.class, nextStarted()).setup().get();
        ((EditText) view(publish, "shareContent")).setText("我报名");
        GridView grid = (GridView) view(publish, "imageGridView");
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if ("从相册选择".equals(String.valueOf(items.getItemAtPosition(i)))) {
                items.performItemClick(null, i, i);
            }
        }
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, pick.intent).setup().get();
        idle();
        GridView pictures = picker.findViewById(com.yuntongxun.plugin.gallery.R.id.picker_grid);
        ((ViewGroup) pictures.getAdapter().getView(0, null, pictures)).getChildAt(0).performClick();
        shadowOf(picker).clickMenuItem(0);
        shadowOf(publish).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        shadowOf(publish).clickMenuItem(0);
        waitFor("the moment was not published", () -> social.moments().size() == 2);
        String url = social.moments().get(1).getJSONArray("pictureUrls").getString(0);
        byte[] stored = server.part(MediaHandlers.class).files().get(java.net.URI.create(url).getPath());
        assertArrayEquals(java.nio.file.Files.readAllBytes(photo.toPath()), stored);
        waitFor("my moment is not listed", () -> layout(moments) && findText(list, "我报名") != null);
        assertEquals(View.VISIBLE, row(list, "我报名").findViewById(R.id.multiImageView).getVisibility());

        // Like it and comment on it from its row's popup.
        row(list, "我报名").findViewById(R.id.operateIcon).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.praise_ll).performClick();
        waitFor("the like did not reach the server", () -> social.moments().get(1).getJSONArray("praises").size() == 1);
        waitFor("the like is not shown", () -> ((TextView) row(list, "我报名").findViewById(R.id.praiseListView)).getText().toString().equals("测试用户"));

        row(list, "我报名").findViewById(R.id.operateIcon).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.comment_ll).performClick();
        idle();
        DialogFragment input = (DialogFragment) moments.getSupportFragmentManager().findFragmentByTag("custom");
        ((EditText) input.getDialog().findViewById(R.id.commentEt)).setText("几点出发");
        input.getDialog().findViewById(R.id.send).performClick();
        waitFor("the comment did not reach the server", () -> social.moments().get(1).getJSONArray("comments").size() == 1);
        waitFor("the comment is not shown", () -> {
            TextView comment = row(list, "我报名").findViewById(R.id.commentListView).findViewById(R.id.commentTv);
            return comment != null && comment.getText().toString().endsWith(": 几点出发");
        });
    }

    /** The list's row that shows text. */
    private static android.view.View row(RecyclerView list, String text) {
        android.view.View v = findText(list, text);
        while (v.getParent() != list) {
            v = (android.view.View) v.getParent();
        }
        return v;
    }
}
