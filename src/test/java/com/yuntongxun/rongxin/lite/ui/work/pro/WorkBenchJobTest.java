package com.yuntongxun.rongxin.lite.ui.work.pro;

import static com.yuntongxun.rongxin.lite.ShellJobs.ME;
import static com.yuntongxun.rongxin.lite.ShellJobs.findText;
import static com.yuntongxun.rongxin.lite.ShellJobs.layout;
import static com.yuntongxun.rongxin.lite.ShellJobs.nextStarted;
import static com.yuntongxun.rongxin.lite.ShellJobs.tap;
import static com.yuntongxun.rongxin.lite.ShellJobs.view;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.youth.banner.Banner;
import com.yuntongxun.plugin.common.view.webview.JsInterface;
import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BusinessServer;
import server.SocialHandlers;

/**
 * J3, the work bench: the work tab shows the user's installed apps from the app store, under
 * their group's name, and the store's banner; a web app opens in the app's browser, whose page
 * talks to the app through the "webkit" bridge. The work web view's bridge answers the page and
 * opens files in the online reader. The meeting-reservation app opens its own page with its own
 * bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkBenchJobTest {

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    @Test
    public void workTabShowsAppsAndBannerAndOpensAWebApp() throws Exception {
        BusinessServer server = BusinessServer.start();
        SocialHandlers store = server.part(SocialHandlers.class);
        store.addApp(41, "报销", "http://apps.example/expense", "1").fluentPut("appType", 4).put("appCode", "h5_expense");
        store.handle("/common/appstore/installApps", null, "{\"account\":\"" + ME + "\",\"appId\":\"41\",\"type\":\"1\"}");
        store.addBanner("公告", "http://127.0.0.1/banner.png", "http://apps.example/news");
        Activity main = ShellJobs.startLoggedIn(server);

        ((ViewGroup) view(main, "main_tab_layout")).getChildAt(2).performClick();
        waitFor("the installed app is not in the grid", () -> layout(main) && findText(view(main, "recyclerView"), "报销") != null);
        // The company's apps, installed for every new user: each is in the grid.
        for (String app : new String[]{"视频会议", "分享链接", "扫一扫", "白板协同", "公众号", "同事圈", "我的群组", "直播",
                "通讯录", "会议室", "预约会议", "考勤", "视频直播", "小助手"}) {
            assertNotNull(app, findText(view(main, "recyclerView"), app));
        }
        assertNotNull("no group header", findText(view(main, "recyclerView"), "常用应用"));
        Banner<?, ?> banner = (Banner<?, ?>) view(main, "viewpager_content");
        waitFor("no banner", () -> banner.getRealCount() == 1);

        tap(findText(view(main, "recyclerView"), "报销"));
        Intent web = nextStarted();
        assertNotNull(web);
        assertEquals(RongXinWebViewUI.class.getName(), web.getComponent().getClassName());
        RongXinWebViewUI page = Robolectric.buildActivity(RongXinWebViewUI.class, web).setup().get();
        String loaded = shadowOf(page.mWebView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://apps.example/expense") && loaded.contains("account=" + ME));
        JsInterface bridge = (JsInterface) shadowOf(page.mWebView).getJavascriptInterface("webkit");
        bridge.getPausedVal("false");
        assertTrue("the page reported its media playing", page.isPlaying);
        // Once the page has a history, the title bar offers "关闭", which closes the page.
        shadowOf(page.mWebView).setCanGoBack(true);
        page.onChangeTitle("报销", true);
        tap(findText(page.getWindow().getDecorView(), "关闭"));
        assertTrue(page.isFinishing());

        // The meeting-reservation app opens its own page, whose bridge sets the screen's title.
        tap(findText(view(main, "recyclerView"), "预约会议"));
        Intent reserve = nextStarted();
        assertEquals(ConferenceReservationWebviewUI.class.getName(), reserve.getComponent().getClassName());
        ConferenceReservationWebviewUI meeting = Robolectric.buildActivity(ConferenceReservationWebviewUI.class, reserve).setup().get();
        assertEquals(server.url() + "h5/conference/reservation", shadowOf(meeting.mWebView).getLastLoadedUrl());
        ((ConferenceIterface) shadowOf(meeting.mWebView).getJavascriptInterface("webkit"))
                .actionFromJs("rx.biz.navigation.setTitle", "{\"title\":\"预约会议室\"}");
        ShellJobs.idle();
        assertEquals("预约会议室", String.valueOf(meeting.getActionBarTitle()));
    }

    @Test
    public void workWebViewBridgeAnswersThePageAndOpensTheReader() throws Exception {
        Activity main = ShellJobs.startLoggedIn(BusinessServer.start());
        // A work notice's link opens the work web view (as the notice list does).
        ImChatManager.getInstance().showView(main, "http://apps.example/approve", "审批");
        Intent intent = nextStarted();
        assertEquals(WorkShowWebView.class.getName(), intent.getComponent().getClassName());
        WorkShowWebView work = Robolectric.buildActivity(WorkShowWebView.class, intent).setup().get();
        // The page loads: its server has set a session cookie.
        android.webkit.CookieManager.getInstance().setCookie("http://apps.example/approve", "JSESSIONID=w1");
        shadowOf(work.mWebView).getWebChromeClient().onProgressChanged(work.mWebView, 100);
        WorkWebviewJavascriptInterface bridge =
                (WorkWebviewJavascriptInterface) shadowOf(work.mWebView).getJavascriptInterface("webkit");

        bridge.actionFromJs("getDeviceInfo", "{}");
        ShellJobs.idle();
        String answer = shadowOf(work.mWebView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:JKEventHandler.callBack('getDeviceInfoCallBack'"));

        bridge.actionFromJs("showFile", "{\"fileUrl\":\"http://files.example/a.pdf\",\"fileName\":\"a.pdf\"}");
        Intent reader = nextStarted();
        assertEquals(ReaderOnlineActivity.class.getName(), reader.getComponent().getClassName());
        // The log-in's file server (the stand-in itself) serves the preview.
        String preview = reader.getStringExtra("com.yuntongxun.rongxin_rawUrl");
        assertTrue(preview, preview.matches("http://127\\.0\\.0\\.1:\\d+/op_server/OnlinePreview/.*"));
        ReaderOnlineActivity shown = Robolectric.buildActivity(ReaderOnlineActivity.class, reader).setup().get();
        assertEquals(preview, shadowOf((android.webkit.WebView) shown.findViewById(
                com.yuntongxun.plugin.workstore.R.id.webview)).getLastLoadedUrl());
    }
}
