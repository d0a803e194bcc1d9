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

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.rongxin.lite.impl.WXShareImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.AppConfig;
import app.core.ShareHelper;

/**
 * J35 WeChat sharing: on the "recommend to friends" screen the user picks WeChat moments from the
 * share menu; the app's download page goes to WeChat (the served WeChat SDK) as a web page with
 * the recommendation text. Without WeChat on the phone nothing is sent and the user is told.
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

    @Test
    public void sharesTheDownloadPageToWeChatMoments() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(weChatCertificate())};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);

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

    @Test
    public void withoutWeChatNothingIsSent() {
        pick(0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.yuntongxun.plugin.common.R.string.comm_wechat_not_installed),
                ShadowToast.getTextOfLatestToast());
    }
}
