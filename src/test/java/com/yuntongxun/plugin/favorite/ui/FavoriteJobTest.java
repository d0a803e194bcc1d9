/*
 * J18, favourites, from the app's start against the business server stand-in (server.ImHandlers):
 * the user collects a received chat message through the chat's multi-select bar (收藏), a message
 * collected before is refused, and the favourites screen (the messages tab's collect button) lists
 * the user's favourites, those kept on the phone and those the server has from the user's other device.
 */
package com.yuntongxun.plugin.favorite.ui;

import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.favorite.R;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.plugin.im.ui.chatting.ChattingMessageActionsJobTest;
import com.yuntongxun.rongxin.lite.LoopbackSender;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.core.FavoriteListFragment;
import app.core.FavoriteListFragment2;
import app.core.FavoriteManager;
import server.BusinessServer;
import server.ImHandlers;

@RunWith(RobolectricTestRunner.class)
public class FavoriteJobTest {

    private static final String ME = "13800000001";
    private static final String PEER = "13800000002";
    private static final String OTHER = "13800000003";

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    /** Long-presses the message text in the chat, then taps the multi-select bar's 收藏; the toast. */
    private static String collect(Activity chat, String text) throws Exception {
        ShadowToast.reset();
        if (!ShellJobs.view(chat, "chatting_more_bar").isShown()) {
            ChattingMessageActionsJobTest.check(chat, text);
        }
        ChattingMessageActionsJobTest.tap(chat, "收藏");
        waitFor("no toast", () -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static List<String> contents(List<Favorite> favorites) {
        List<String> texts = new ArrayList<>();
        for (Favorite favorite : favorites) {
            texts.add(favorite.getFromAccount() + ":" + favorite.getContent());
        }
        return texts;
    }

    @Test
    public void collectAMessageThenTheListShowsItWithThoseOfTheOtherDevice() throws Exception {
        LoopbackSdk.useFreshServer();
        LoopbackSender.send(PEER, ME, "周报模板在共享盘");
        BusinessServer server = BusinessServer.start();
        Activity main = ShellJobs.startLoggedIn(server);
        Activity chat = ImJobsTest.openChat(main, PEER);
        assertEquals("已收藏", collect(chat, "周报模板在共享盘"));
        List<Favorite> kept = FavoriteManager.getInstance().queryFavorites("", 20);
        assertEquals(1, kept.size());
        assertEquals("1", kept.get(0).getType());
        assertEquals("周报模板在共享盘", kept.get(0).getContent());

        // the same message once more: the server refuses it, nothing more is kept
        assertEquals("已经收藏过了", collect(chat, "周报模板在共享盘"));
        assertEquals(1, FavoriteManager.getInstance().queryFavorites("", 20).size());

        // collected on the user's other device; the messages tab's collect button opens the list
        server.part(ImHandlers.class).seedCollect(ME, "1", OTHER, "{\"content\":\"下周二团建\"}");
        server.part(ImHandlers.class).seedCollect(ME, "2", OTHER, "{\"url\":\"http://127.0.0.1:9/p.jpg\"}");
        View collectButton = main.findViewById(com.yuntongxun.plugin.im.R.id.fl_collect);
        ShellJobs.tap(collectButton);
        Intent list = ShellJobs.nextStarted();
        while (!list.getComponent().getClassName().equals(FavoriteListActivity.class.getName())) {
            list = ShellJobs.nextStarted();
        }
        FavoriteListActivity screen = Robolectric.buildActivity(FavoriteListActivity.class, list).setup().get();
        ShellJobs.idle();
        Fragment home = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(home instanceof FavoriteListFragment);
        List<Favorite> shown = FavoriteListFragment.getFavoriteList((FavoriteListFragment) home);
        waitFor("the list", () -> contents(shown).contains(OTHER + ":下周二团建"));
        assertTrue(contents(shown).contains(PEER + ":周报模板在共享盘"));
        assertEquals(3, FavoriteManager.getInstance().queryFavorites("", 20).size());
        assertTrue(FavoriteListActivity.isHomeShown(screen));

        // the picture: the head's image/video entry opens the media grid with it
        ShellJobs.tap(screen.findViewById(R.id.media_type_tv));
        Fragment media = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(media instanceof FavoriteListFragment2);
        RecyclerView grid = media.getView().findViewById(R.id.recyclerView);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertTrue(grid.getChildAt(0).findViewById(R.id.media_iv) instanceof ImageView);

        // back from the media grid brings the home list back; the screen stays open
        screen.onBackPressed();
        ShellJobs.idle();
        assertFalse("back closed the favourites screen", screen.isFinishing());
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FavoriteListFragment);
    }
}
