package cn.selrovel.library.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Supplier;

import app.core.AppUtils;
import app.core.PreferenceStore;
import app.core.SdkRuntime;
import cn.selrovel.library.core.service.CoremailAuthService;
import server.BusinessServer;
import server.SocialHandlers;

/**
 * J34 (mail): the mail screen finds no mail session, asks the mail client's log-in service to
 * sign in with the stored account, which logs in on the mail server; told of the new session, the
 * screen opens the inbox page with it; an attachment's preview link opens the preview. A wrong
 * password gives no session.
 */
@RunWith(RobolectricTestRunner.class)
public class MailInboxLoginTest {

    private static final String ADDRESS = "li@corp.test";

    @After
    public void tearDown() {
        BusinessServer.stop();
        AppUtils.targetClass = null;
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 750 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return value.get();
    }

    /** Opens the mail screen and runs the mail client's log-in service that the screen asks for. */
    private EmailActivity openMail(String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BusinessServer server = BusinessServer.start();
        server.part(SocialHandlers.class).addMailUser(ADDRESS, "Mail1234");
        // What the host stores when it starts the mail client: the mail server and the account.
        SdkRuntime.start(app);
        AppUtils.targetClass = CoremailAuthService.class;
        PreferenceStore.putString(app, "selrovel_sdk_sso_default_url", server.url());
        PreferenceStore.putString(app, "selrovel_sdk_mail_url", server.url());
        PreferenceStore.putString(app, "selrovel_hxphone_username", ADDRESS);
        PreferenceStore.putString(app, "selrovel_hxphone_password", password);

        EmailActivity screen = Robolectric.buildActivity(EmailActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent auth = shadowOf(app).getNextStartedService();
        assertNotNull("the screen asks for a log-in", auth);
        assertEquals(CoremailAuthService.class.getName(), auth.getComponent().getClassName());
        Robolectric.buildService(CoremailAuthService.class, auth).create().startCommand(0, 1);
        return screen;
    }

    @Test
    public void signsInAndOpensTheInbox() throws Exception {
        EmailActivity screen = openMail("Mail1234");
        Application app = RuntimeEnvironment.getApplication();
        String sid = await(() -> PreferenceStore.getString(app, "selrovel_sdk_coremail_sid"));
        assertNotNull(sid);
        String page = await(() -> {
            String url = shadowOf(screen.emailFragment.webView).getLastLoadedUrl();
            return url != null && url.contains("sid=") ? url : null;
        });
        assertEquals("file:///android_asset/hxphone/sso.html#/frame/folder/1?sid=" + sid, page);

        // a link to an attachment's preview page opens the preview over the inbox
        WebView web = screen.emailFragment.webView;
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://mail.test/preview.jsp?id=1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.emailFragment.isPreviewVisible());
    }

    @Test
    public void aWrongPasswordGivesNoSession() throws Exception {
        EmailActivity screen = openMail("wrong");
        // The failed log-in still reaches the screen, which reloads its page, without a session.
        String page = await(() -> shadowOf(screen.emailFragment.webView).getLastLoadedUrl());
        assertEquals("file:///android_asset/hxphone/sso.html#/frame/folder/1?sid=null", page);
        assertNull(PreferenceStore.getString(RuntimeEnvironment.getApplication(), "selrovel_sdk_coremail_sid"));
    }
}
