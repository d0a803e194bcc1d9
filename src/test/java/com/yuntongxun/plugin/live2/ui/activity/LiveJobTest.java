/*
 * J28 live streaming, from the work tab's live app (视频直播) after log-in, on the stand-ins (live
 * server in server.MediaHandlers, media and RTM engines in their native stand-ins): the live home
 * lists the lives on air and the recorded ones; "start live" checks that the user has no live
 * running and opens the create screen, which shows the camera's preview and asks for a title; its
 * start button creates the live on the server and opens the host screen, which joins the live's
 * room; a tap on another user's live opens the viewer, who joins it (and leaves on closing);
 * a tap on a recorded live plays it back. A host whose live is still on air is offered to go back
 * to it instead of creating another; the host screen, closed, ends the live.
 */
package com.yuntongxun.plugin.live2.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live2.core.model.Channel;
import com.yuntongxun.plugin.live2.ui.activity.createlive.CreateLiveActivity;
import com.yuntongxun.plugin.live2.ui.activity.live.LiveActivity;
import com.yuntongxun.plugin.live2.ui.activity.permission.LivePermissionActivity;
import com.yuntongxun.plugin.live2.ui.activity.playback.PlaybackActivity;
import com.yuntongxun.plugin.live2.ui.activity.watchlive.WatchLiveActivity;
import com.yuntongxun.plugin.live2.widget.LiveVideoView;
import com.yuntongxun.rongxin.lite.ShellJobs;
import com.yuntongxun.rongxin.lite.ui.work.pro.WorkApps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.LiveMessageItem;
import app.core.LiveSection;
import server.BusinessServer;
import server.MediaHandlers;

@RunWith(RobolectricTestRunner.class)
public class LiveJobTest {

    private static final String ME = "13800000001";
    private static final String BOB = "13800000002";

    private MediaHandlers live;

    private android.app.Activity main;

    @Before
    public void start() throws Exception {
        BusinessServer server = BusinessServer.start();
        live = server.part(MediaHandlers.class);
        // the device: a storage card, the permissions the live screens ask for
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionActivity.needPermissionsLiving);
        main = ShellJobs.startLoggedIn(server);
    }

    @After
    public void stop() {
        BusinessServer.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        boolean answered = done.getAsBoolean();
        for (int i = 0; i < 750 && !answered; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            answered = done.getAsBoolean();
        }
        assertTrue("no answer from the live server", answered);
    }

    /** The screen that from opens next, waiting for the server's answer. */
    private static Intent next(android.app.Activity from, Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> (found[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), found[0].getComponent().getClassName());
        return found[0];
    }

    /** The work tab's live app: the live home. */
    private LiveMainActivity openLiveFromWorkBench() throws InterruptedException {
        Intent open = WorkApps.open(main, "视频直播");
        assertEquals(LiveMainActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(LiveMainActivity.class, open).setup().get();
    }

    private static void tap(RecyclerView list, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list, position);
    }

    @Test
    public void createWatchAndPlayBack() throws Exception {
        JSONObject bobsLive = live.addLive(BOB, "李四", "新品发布会");
        live.addRecord(BOB, "李四", "上周例会", 3725);

        LiveMainActivity home = openLiveFromWorkBench();
        RecyclerView list = home.findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // header, Bob's live, header, the record
        await(() -> adapter.getData().size() == 4);
        assertEquals("新品发布会", ((Channel) ((LiveSection) adapter.getItem(1)).getObject()).getTitle());

        // Start a live: no live of mine runs, so the create screen opens; its button creates one.
        home.findViewById(R.id.startLiveTv).performClick();
        CreateLiveActivity create = Robolectric.buildActivity(CreateLiveActivity.class, next(home, CreateLiveActivity.class)).setup().get();
        android.view.ViewGroup preview = create.findViewById(R.id.previewView);
        await(() -> preview.getChildCount() > 0);
        // Without a title it asks for one.
        EditText title = create.findViewById(R.id.create_live_title_et);
        title.setText("");
        create.findViewById(R.id.start_live_tv).performClick();
        Dialog noTitle = ShadowDialog.getLatestDialog();
        assertNotNull(ShellJobs.findText(noTitle.getWindow().getDecorView(), "请输入直播标题"));
        noTitle.onBackPressed();
        title.setText("张三的分享");
        create.findViewById(R.id.start_live_tv).performClick();
        Intent host = next(create, LiveActivity.class);
        Channel mine = (Channel) host.getSerializableExtra("extra_channel");
        assertEquals("张三的分享", mine.getTitle());
        assertEquals(2, live.lives().size());
        assertTrue(create.isFinishing());

        // Watch Bob's live: the viewer joins it and sees its host; closing leaves it.
        tap(list, 1);
        ActivityController<WatchLiveActivity> watch = Robolectric.buildActivity(WatchLiveActivity.class, next(home, WatchLiveActivity.class)).setup();
        assertEquals("李四", ((TextView) watch.get().findViewById(R.id.name_tv)).getText().toString());
        await(() -> live.watchers(bobsLive.getString("liveId")).contains(ME));
        // A comment, sent from the keyboard, goes into the live's chat.
        EditText comment = watch.get().findViewById(R.id.live_comment_et);
        comment.setText("主播好");
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        List<Object> chat = ((BaseQuickAdapter<Object, ?>) ((RecyclerView) watch.get().findViewById(R.id.chat_rv)).getAdapter()).getData();
        assertEquals("主播好", ((LiveMessageItem) chat.get(chat.size() - 1)).getContent());
        assertEquals("", comment.getText().toString());
        watch.pause().stop().destroy();
        await(() -> live.watchers(bobsLive.getString("liveId")).isEmpty());

        // Play the record back; the back key closes the screen and stops the player.
        tap(list, 3);
        ActivityController<PlaybackActivity> pb = Robolectric.buildActivity(PlaybackActivity.class, next(home, PlaybackActivity.class)).setup();
        PlaybackActivity playback = pb.get();
        assertFalse(playback.isFinishing());
        LiveVideoView video = (LiveVideoView) ((android.view.ViewGroup) playback.findViewById(R.id.ytx_rl_main_play)).getChildAt(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.isPlaying());
        playback.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pb.pause().stop().destroy();
        assertFalse("still playing after the screen closed", video.isPlaying());

        // Start a live again: mine is still on air, so the app offers to go back to it instead.
        home.findViewById(R.id.startLiveTv).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("你有一个直播尚未结束", ((TextView) offer.findViewById(com.yuntongxun.plugin.common.R.id.ytx_pop_common_content_tv)).getText().toString());
        offer.findViewById(com.yuntongxun.plugin.common.R.id.ytx_pop_common_ok_tv).performClick();
        Channel back = (Channel) next(home, LiveActivity.class).getSerializableExtra("extra_channel");
        assertEquals(mine.getLiveId(), back.getLiveId());
        assertEquals(2, live.lives().size());

        // The host screen joins the live's room; after its countdown the stream goes out; closing it ends the live.
        ActivityController<LiveActivity> hostScreen = Robolectric.buildActivity(LiveActivity.class, host).setup();
        await(() -> ShadowLog.getLogsForTag(LiveActivity.TAG).stream().anyMatch(l -> l.msg.equals("joined room " + mine.getLiveId() + " 0")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Its settings: "forward" opens the live's info dialog with the live's title.
        hostScreen.get().findViewById(R.id.live_settings_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.forward_rl).performClick();
        assertEquals("张三的分享", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.live_title_et)).getText().toString());
        hostScreen.get().findViewById(R.id.ytx_close_iv).performClick();
        hostScreen.pause().stop().destroy();
        await(() -> live.lives().size() == 1);
        assertEquals("新品发布会", live.lives().get(0).getString("title"));

        // The "mine" tab; then a start without the camera: the permission screen asks for it.
        home.findViewById(R.id.mineLl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("mine").isAdded());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PermissionActivity.needPermissionsCamera);
        home.findViewById(R.id.startLiveTv).performClick();
        LivePermissionActivity ask = Robolectric.buildActivity(LivePermissionActivity.class, next(home, LivePermissionActivity.class)).setup().get();
        assertEquals("开启相机权限", ((TextView) ask.findViewById(R.id.live_permission_camera_spec_tv)).getText().toString());
    }
}
