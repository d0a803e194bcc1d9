package com.yuntongxun.plugin.officialaccount.ui;

import static com.yuntongxun.rongxin.lite.ShellJobs.ME;
import static com.yuntongxun.rongxin.lite.ShellJobs.findText;
import static com.yuntongxun.rongxin.lite.ShellJobs.idle;
import static com.yuntongxun.rongxin.lite.ShellJobs.layout;
import static com.yuntongxun.rongxin.lite.ShellJobs.nextStarted;
import static com.yuntongxun.rongxin.lite.ShellJobs.tap;
import static com.yuntongxun.rongxin.lite.ShellJobs.view;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.yuntongxun.rongxin.lite.ShellJobs;
import com.yuntongxun.rongxin.lite.ui.work.pro.WorkApps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.BusinessServer;
import server.SocialHandlers;

/**
 * J32 official accounts, from the work tab's app (app id 10): the list opens under its title; its
 * search finds an account by name, whose info screen follows it, and the list then shows it; the
 * account's screen shows its menu bar, and its info screen leads to the messages it sent.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficialAccountJobTest {

    @After
    public void stop() {
        BusinessServer.stop();
    }


    @Test
    public void searchFollowMenusAndMessages() throws Exception {
        BusinessServer server = BusinessServer.start();
        SocialHandlers social = server.part(SocialHandlers.class);
        social.addOfficialAccount("101", "公司新闻", "每周要闻");
        social.addOfficialAccount("102", "食堂", "今日菜单");
        social.addOfficialMessage("101", "年会通知", "年会在周五举行", "http://news.example/1");
        social.addOfficialMessage("101", "放假安排", "春节放假七天", "http://news.example/2");
        social.addOfficialMenu("101", "最新动态", 2, "http://news.example/");
        Activity main = ShellJobs.startLoggedIn(server);

        Intent open = WorkApps.open(main, "公众号");
        ActivityController<OfficialAccountListActivity> listScreen = Robolectric.buildActivity(OfficialAccountListActivity.class, open).setup();
        OfficialAccountListActivity list = listScreen.get();
        assertEquals("服务号", String.valueOf(list.getActionBarTitle()));

        // Search: the account found by its name; its info screen follows it.
        view(list, "ytx_search_holder").performClick();
        OfficialAccountSearchActivity search = Robolectric.buildActivity(OfficialAccountSearchActivity.class, nextStarted()).setup().get();
        EditText input = (EditText) view(search, "input_search_et");
        input.setText("公司");
        shadowOf(input).getOnEditorActionListener().onEditorAction(input, EditorInfo.IME_ACTION_SEARCH,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor("the search found nothing", () -> layout(search) && findText(view(search, "recyclerview"), "公司新闻") != null);
        tap(findText(view(search, "recyclerview"), "公司新闻"));
        OfficialAccountInfoActivity info = Robolectric.buildActivity(OfficialAccountInfoActivity.class, nextStarted()).setup().get();
        view(info, "operateTv").performClick();
        waitFor("the follow did not reach the server", () -> social.handle("/pn/getPNFList/sig", null,
                "{\"account\":\"" + ME + "\"}").contains("公司新闻"));
        info.finish();
        search.finish();

        // The list shows the followed account; its screen shows the account's menu bar.
        listScreen.pause().resume(); // back on the list
        waitFor("the followed account is not listed", () -> layout(list) && findText(view(list, "recyclerview"), "公司新闻") != null);
        tap(findText(view(list, "recyclerview"), "公司新闻"));
        OfficialAccountMainMsgListActivity account = Robolectric.buildActivity(OfficialAccountMainMsgListActivity.class, nextStarted()).setup().get();
        waitFor("the account's menus are not shown", () -> layout(account) && findText(view(account, "officialPopMenuView"), "最新动态") != null);

        // Its info screen leads to the messages it sent.
        shadowOf(account).clickMenuItem(android.view.Menu.NONE);
        OfficialAccountInfoActivity about = Robolectric.buildActivity(OfficialAccountInfoActivity.class, nextStarted()).setup().get();
        view(about, "official_look_history").performClick();
        OfficialAccountHistoryMsgListActivity history = Robolectric.buildActivity(OfficialAccountHistoryMsgListActivity.class, nextStarted()).setup().get();
        waitFor("the messages are not shown", () -> layout(history) && findText(view(history, "recyclerView"), "年会通知") != null
                && findText(view(history, "recyclerView"), "放假安排") != null);
        assertNotNull(history);
    }
}
