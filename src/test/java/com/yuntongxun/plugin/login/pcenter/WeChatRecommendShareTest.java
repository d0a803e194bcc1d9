package com.yuntongxun.plugin.login.pcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.rongxin.lite.impl.LinkImpl;
import com.yuntongxun.rongxin.lite.impl.WXShareImpl;
import com.yuntongxun.rongxin.lite.ui.work.pro.WorkShowWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import app.core.AppConfig;
import app.core.LinkShareManager2;
import app.core.ShareHelper;

/**
 * J35 WeChat sharing: on the "recommend to friends" screen the user picks WeChat moments from the
 * share menu; the app's download page goes to WeChat (the served WeChat SDK) as a web page with
 * the recommendation text. A web page's menu sends the page to WeChat the same way. Without
 * WeChat on the phone nothing is sent and the user is told.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatRecommendShareTest {

    /** WeChat's signing certificate, the one the served SDK accepts (the hex text its check holds). */
    private static String weChatCertificate() throws Exception {
        try (InputStream in = IWXAPI.class.getResourceAsStream("WXApiImplComm.class")) {
            Matcher hex = Pattern.compile("3082[0-9a-f]{600,}")
                    .matcher(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
            assertTrue(hex.find());
            return hex.group();
        }
    }

    private SettingRecommendFriendActivity pick(int entry) {
        // as the app's start does (InitJobService)
        ShareHelper.getInstance().setWxShare(WXShareImpl.getInstance());
        ShareHelper.registerWx(RuntimeEnvironment.getApplication(), AppConfig.WX_APP_ID);
        SettingRecommendFriendActivity screen = Robolectric.buildActivity(SettingRecommendFriendActivity.class).setup().get();
        screen.findViewById(R.id.recommend_friend_button).performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, menu.getListView().getAdapter().getCount());
        shadowOf(menu).clickOnItem(entry);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void installWeChat() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(weChatCertificate())};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void sharesTheDownloadPageToWeChatMoments() throws Exception {
        installWeChat();
        SettingRecommendFriendActivity screen = pick(1);

        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing went to WeChat", sent);
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        Bundle extras = sent.getExtras();
        SendMessageToWX.Req req = new SendMessageToWX.Req(extras);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        WXMediaMessage message = req.message;
        assertEquals(screen.getString(R.string.sharepreference_body), message.title);
        assertEquals(screen.URl, ((WXWebpageObject) message.mediaObject).webpageUrl);
    }

    /** A web page's menu offers WeChat too: the page (its title and first picture) goes to the moments. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real PNG encoding: WeChat takes thumbnails up to 64 KB
    public void aWebPageGoesToWeChatMomentsFromItsMenu() throws Exception {
        installWeChat();
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + site.getAddress().getPort();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        site.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().endsWith(".png") ? png.toByteArray()
                    : ("<html><body><img src=\"" + base + "/logo.png\"><p>季度报告</p></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        site.start();
        try {
            // as the app's start does (InitJobService)
            ShareHelper.getInstance().setWxShare(WXShareImpl.getInstance());
            ShareHelper.registerWx(RuntimeEnvironment.getApplication(), AppConfig.WX_APP_ID);
            LinkShareManager2.getInstance().setLinkShareResultListener(LinkImpl.getInstance());
            Intent open = new Intent(RuntimeEnvironment.getApplication(), WorkShowWebView.class)
                    .putExtra("com.yuntongxun.rongxin_rawUrl", base + "/news")
                    .putExtra("com.yuntongxun.rongxin_title", "季度报告")
                    .putExtra(WorkShowWebView.INTENT_AUTH, false);
            WorkShowWebView page = Robolectric.buildActivity(WorkShowWebView.class, open).setup().get();
            page.initOverflowSubMenuAction();
            LinearLayout menu = (LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            TextView moments = null;
            for (int i = 0; i < menu.getChildCount(); i++) {
                if ("分享到微信朋友圈".contentEquals(((TextView) menu.getChildAt(i)).getText())) {
                    moments = (TextView) menu.getChildAt(i);
                }
            }
            assertNotNull("no WeChat moments in the page's menu", moments);
            moments.performClick();
            Intent sent = null;
            for (int i = 0; i < 750 && sent == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertNotNull("nothing went to WeChat", sent);
            assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
            SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
            assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
            assertEquals("季度报告", req.message.title);
            assertEquals(base + "/news", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        } finally {
            site.stop(0);
        }
    }

    @Test
    public void withoutWeChatNothingIsSent() {
        pick(0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.yuntongxun.plugin.common.R.string.comm_wechat_not_installed),
                ShadowToast.getTextOfLatestToast());
    }
}
