/*
 * J18, favourites, against the business server stand-in (server.ImHandlers): the user collects a
 * received chat message as the chat's "collect" action does (FavoriteActions.addFavorite), a
 * message collected before is refused, and the favourites screen lists the user's favourites,
 * those kept on the phone and those the server has from the user's other device.
 */
package com.yuntongxun.plugin.favorite.ui;

import static com.yuntongxun.plugin.im.ImTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.favorite.R;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;
import com.yuntongxun.plugin.im.ImTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.core.FavoriteActions;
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

    private BusinessServer server;

    @Before
    public void signIn() throws Exception {
        ImTestSession.retrofitAnswersOnTheMainThread();
        server = BusinessServer.start();
        AppMgr.putPreference(ECPreferenceSettings.SETTINGS_SERVERIP, server.url());
        ImTestSession.signIn(ME);
    }

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    private static ECMessage received(String msgId, String text) {
        ECMessage message = ECMessage.createECMessage(ECMessage.Type.TXT);
        message.setMsgId(msgId);
        message.setFrom(PEER);
        message.setTo(ME);
        message.setSessionId(PEER);
        message.setMsgTime(System.currentTimeMillis());
        message.setDirection(ECMessage.Direction.RECEIVE);
        message.setBody(new ECTextMessageBody(text));
        return message;
    }

    private static String toastAfter(Runnable action) throws InterruptedException {
        ShadowToast.reset();
        action.run();
        waitFor(() -> ShadowToast.getLatestToast() != null);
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
        ECMessage message = received("m-1", "周报模板在共享盘");
        assertEquals("已收藏", toastAfter(() -> FavoriteActions.addFavorite(message)));
        List<Favorite> kept = FavoriteManager.getInstance().queryFavorites("", 20);
        assertEquals(1, kept.size());
        assertEquals("1", kept.get(0).getType());
        assertEquals("周报模板在共享盘", kept.get(0).getContent());

        // the same message once more: the server refuses it, nothing more is kept
        assertEquals("已经收藏过了", toastAfter(() -> FavoriteActions.addFavorite(received("m-1", "周报模板在共享盘"))));
        assertEquals(1, FavoriteManager.getInstance().queryFavorites("", 20).size());

        // collected on the user's other device
        server.part(ImHandlers.class).seedCollect(ME, "1", OTHER, "{\"content\":\"下周二团建\"}");

        FavoriteListActivity screen = Robolectric.buildActivity(FavoriteListActivity.class).setup().get();
        Fragment home = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(home instanceof FavoriteListFragment);
        List<Favorite> shown = FavoriteListFragment.getFavoriteList((FavoriteListFragment) home);
        waitFor(() -> shown.size() == 2);
        assertTrue(contents(shown).contains(PEER + ":周报模板在共享盘"));
        assertTrue(contents(shown).contains(OTHER + ":下周二团建"));
        assertEquals(2, FavoriteManager.getInstance().queryFavorites("", 20).size());
        assertTrue(FavoriteListActivity.isHomeShown(screen));

        // a kept picture: the head's image/video entry opens the media grid with it
        Favorite picture = new Favorite();
        picture.setFavoriteId("900");
        picture.setType("2");
        picture.setFromAccount(PEER);
        picture.setTime("1");
        picture.setDomain("{\"url\":\"http://127.0.0.1:9/p.jpg\"}");
        FavoriteManager.getInstance().saveFavorite(picture);
        screen.onMediaTypeClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment media = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(media instanceof FavoriteListFragment2);
        RecyclerView grid = media.getView().findViewById(R.id.recyclerView);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertTrue(grid.getChildAt(0).findViewById(R.id.media_iv) instanceof ImageView);
    }
}
