package com.yuntongxun.plugin.common.view.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yuntongxun.rongxin.lite.ShellJobs;
import com.yuntongxun.rongxin.lite.ui.transfer.MsgRetransmitUI;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.rongxin.lite.LoopbackSender;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import app.core.Conversation;
import app.core.QRCodeScanner;
import app.core.ConversationDbManager;
import server.BusinessServer;
import server.SocialHandlers;

/**
 * J35 link and WeChat share, from the app's start: a web app of the work bench opens in the app's
 * browser; its page menu's 转发 hands the page (title, link) to the share picker, and the chosen
 * chat gets the link; 分享到微信朋友圈 sends the page to WeChat (the served WeChat SDK) as a web
 * page; without WeChat on the phone nothing is sent and the user is told.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real PNG encoding: WeChat takes thumbnails up to 64 KB
public class WebPageShareJobTest {

    private static final String PEER = "13800000002";
    private HttpServer site;
    private Activity main;

    @After
    public void stop() {
        BusinessServer.stop();
        if (site != null) {
            site.stop(0);
        }
    }

    /** A web site with a news page and its picture; the page's address. */
    private String startSite() throws Exception {
        site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + site.getAddress().getPort();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        site.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().endsWith(".png") ? png.toByteArray()
                    : ("<html><head><title>季度报告</title></head><body><img src=\"" + base + "/logo.png\"><p>季度报告</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        site.start();
        return base + "/news";
    }

    /** Starts the app, opens the work bench's news app; its page has loaded. */
    private RongXinWebViewUI openNewsPage(String url) throws Exception {
        BusinessServer server = BusinessServer.start();
        SocialHandlers store = server.part(SocialHandlers.class);
        store.addApp(51, "季度报告", url, "1").fluentPut("appType", 4).put("appCode", "h5_news");
        store.handle("/common/appstore/installApps", null, "{\"account\":\"" + ShellJobs.ME + "\",\"appId\":\"51\",\"type\":\"1\"}");
        main = ShellJobs.startLoggedIn(server);
        ((ViewGroup) ShellJobs.view(main, "main_tab_layout")).getChildAt(2).performClick();
        ShellJobs.waitFor("the app is not in the grid", () -> ShellJobs.layout(main)
                && ShellJobs.findText(ShellJobs.view(main, "recyclerView"), "季度报告") != null);
        ShellJobs.tap(ShellJobs.findText(ShellJobs.view(main, "recyclerView"), "季度报告"));
        Intent web = ShellJobs.nextStarted();
        assertEquals(RongXinWebViewUI.class.getName(), web.getComponent().getClassName());
        RongXinWebViewUI page = Robolectric.buildActivity(RongXinWebViewUI.class, web).setup().get();
        // the web view loads the page (what a device's browser engine does)
        String loaded = shadowOf(page.mWebView).getLastLoadedUrl();
        shadowOf(page.mWebView).getWebViewClient().onPageStarted(page.mWebView, loaded, null);
        shadowOf(page.mWebView).getWebViewClient().onPageFinished(page.mWebView, loaded);
        // the app's start-up work (InitJobService, which files the share listeners) has run
        ShellJobs.waitFor("the start-up work did not run", () -> QRCodeScanner.getInstance().getOnGroupQRListener() != null);
        ShellJobs.idle();
        return page;
    }

    /** Opens the page's menu (the title bar's "more") and taps the item labelled label. */
    private static void menu(RongXinWebViewUI page, String label) {
        assertTrue(shadowOf(page).clickMenuItem(0));
        ShellJobs.idle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View item = ShellJobs.findText(menu.getContentView(), label);
        assertNotNull("no " + label + " in the page's menu", item);
        ShellJobs.tap(item);
    }

    @Test
    public void aPageIsForwardedToAChatAndGoesToWeChatMoments() throws Exception {
        // A colleague has written before: the chat is a recent one in the picker.
        LoopbackSdk.useFreshServer();
        LoopbackSender.send(PEER, ShellJobs.ME, "看看这个");
        String url = startSite();
        RongXinWebViewUI page = openNewsPage(url);

        menu(page, "转发");
        Intent pick = null;
        for (int i = 0; i < 300 && (pick == null || pick.getComponent() == null); i++) {
            Thread.sleep(50);
            ShellJobs.idle();
            pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the share picker did not open", pick);
        assertEquals(MsgRetransmitUI.class.getName(), pick.getComponent().getClassName());
        MsgRetransmitUI picker = Robolectric.buildActivity(MsgRetransmitUI.class, pick).setup().get();
        ImJobsTest.pick(picker, PEER);
        ShellJobs.view(picker, "btn_confirm").performClick();
        ShellJobs.idle();
        ShadowDialog.getLatestDialog().findViewById(com.yuntongxun.plugin.common.R.id.ytx_positive_btn).performClick();
        ShellJobs.waitFor("the link did not reach the chat", () -> {
            Conversation last = ConversationDbManager.getInstance().findBySessionId(PEER);
            return last != null && !"看看这个".equals(last.getDisplayContent());
        });

        installWeChat();
        menu(page, "分享到微信朋友圈");
        Intent sent = null;
        for (int i = 0; i < 300 && (sent == null || !"com.tencent.mm".equals(sent.getComponent().getPackageName())); i++) {
            Thread.sleep(50);
            ShellJobs.idle();
            sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("nothing went to WeChat", sent);
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.startsWith(url));

        // the chat (messages tab → the colleague's conversation) shows the page's row, titled with
        // the page (its address: the test's web view has no page titles)
        ((ViewGroup) ShellJobs.view(main, "main_tab_layout")).getChildAt(0).performClick();
        Activity chat = ImJobsTest.openChat(main, PEER);
        ShellJobs.waitFor("the page's row shows no title", () -> ShellJobs.layout(chat) && ShellJobs.findText(
                ShellJobs.view(chat, "chatting_history_lv"), shadowOf(page.mWebView).getLastLoadedUrl()) != null);
    }

    @Test
    public void withoutWeChatNothingIsSent() throws Exception {
        RongXinWebViewUI page = openNewsPage(startSite());
        ShadowToast.reset();
        menu(page, "发送给微信好友");
        String told = RuntimeEnvironment.getApplication().getString(com.yuntongxun.plugin.common.R.string.comm_wechat_not_installed);
        ShellJobs.waitFor("the user was not told", () -> told.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** WeChat's signing certificate, the one the served SDK accepts (the hex text its check holds). */
    private static String weChatCertificate() throws Exception {
        try (InputStream in = IWXAPI.class.getResourceAsStream("WXApiImplComm.class")) {
            Matcher hex = Pattern.compile("3082[0-9a-f]{600,}")
                    .matcher(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
            assertTrue(hex.find());
            return hex.group();
        }
    }

    /** The phone has WeChat. */
    private static void installWeChat() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(weChatCertificate())};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }
}
