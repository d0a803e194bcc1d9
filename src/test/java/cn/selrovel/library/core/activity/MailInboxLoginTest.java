package cn.selrovel.library.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

import app.core.EmailFragment;
import app.core.MailLoginFragment;
import app.core.PreferenceStore;
import server.BusinessServer;

/**
 * J34 (mail): after the app's log-in, the mail tab's form logs in with the mail account on the
 * mail server of the app's server setting; the inbox page (shipped with the app) opens with the
 * new session, and an attachment's preview link opens the preview. A wrong password shows the
 * refusal, gives no session and stores no password.
 */
@RunWith(RobolectricTestRunner.class)
public class MailInboxLoginTest {

    @After
    public void tearDown() {
        BusinessServer.stop();
    }

    /** Types the account and password into the mail tab's form and presses 登录. */
    private static void logIn(MailLoginFragment tab, String password) {
        ((EditText) tab.getView().findViewById(com.yuntongxun.plugin.mail.R.id.username)).setText("13800000001@rongxin.test");
        ((EditText) tab.getView().findViewById(com.yuntongxun.plugin.mail.R.id.password)).setText(password);
        tab.getView().findViewById(com.yuntongxun.plugin.mail.R.id.tv_mail_login).performClick();
    }

    private static EmailFragment inbox(MailLoginFragment tab) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof EmailFragment) {
                return (EmailFragment) f;
            }
        }
        return null;
    }

    @Test
    public void logsInAndOpensTheInbox() throws Exception {
        Activity main = ShellJobs.startLoggedIn(BusinessServer.start());
        ((ViewGroup) ShellJobs.view(main, "main_tab_layout")).getChildAt(1).performClick();
        ShellJobs.layout(main);
        ShellJobs.idle();
        MailLoginFragment found = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            found = f instanceof MailLoginFragment ? (MailLoginFragment) f : found;
        }
        assertNotNull("the mail tab", found);
        MailLoginFragment tab = found;
        Application app = RuntimeEnvironment.getApplication();

        // A wrong password is refused with the server's reason; no session and no password are kept.
        logIn(tab, "wrong");
        ShellJobs.waitFor("no refusal shown", () -> app.getString(com.yuntongxun.plugin.mail.R.string.failed_login)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertNull(inbox(tab));
        assertNull(PreferenceStore.getString(app, "selrovel_sdk_coremail_sid"));
        assertNull("a refused password is not stored", PreferenceStore.getString(app, "selrovel_hxphone_password"));

        logIn(tab, "Mail1234");
        ShellJobs.waitFor("the inbox page did not open", () -> inbox(tab) != null && inbox(tab).webView != null
                && shadowOf(inbox(tab).webView).getLastLoadedUrl() != null);
        String sid = PreferenceStore.getString(app, "selrovel_sdk_coremail_sid");
        assertNotNull(sid);
        assertEquals("file:///android_asset/hxphone/sso.html#/frame/folder/1?sid=" + sid,
                shadowOf(inbox(tab).webView).getLastLoadedUrl());
        try (InputStream page = app.getAssets().open("hxphone/sso.html")) {
            assertTrue("the inbox page ships with the app", page.read() > 0);
        }

        // a link to an attachment's preview page opens the preview over the inbox
        WebView web = inbox(tab).webView;
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://mail.test/preview.jsp?id=1"));
        ShellJobs.idle();
        assertTrue(inbox(tab).isPreviewVisible());
    }
}
