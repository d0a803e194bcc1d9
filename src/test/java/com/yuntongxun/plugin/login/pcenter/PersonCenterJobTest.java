package com.yuntongxun.plugin.login.pcenter;

import static com.yuntongxun.rongxin.lite.ShellJobs.layout;
import static com.yuntongxun.rongxin.lite.ShellJobs.tap;
import static com.yuntongxun.rongxin.lite.ShellJobs.view;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.view.SettingItem;
import com.yuntongxun.plugin.gallery.ui.ClipImageActivity;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.updateapp.AppUpdaterUI;
import com.yuntongxun.plugin.login.updateapp.Updater;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.BusinessServer;
import server.LoginHandlers;

/**
 * Job J8, the personal centre (the me tab) after log-in: the profile shows the user's company and
 * the server's nickname, a new nickname typed on the edit screen reaches the server, so does a new
 * avatar picked and cut; the QR icon shows the user's own code; the About page's version row asks
 * the server for a newer client: none at the same version, the update screen for a newer one; a
 * feedback typed and submitted reaches the server. (The gesture lock has its own test,
 * GestureLockJobTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterJobTest {

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    /** The main tabs after log-in, on the me tab. */
    private static Activity meTab(BusinessServer server) throws Exception {
        Activity main = ShellJobs.startLoggedIn(server);
        ((ViewGroup) view(main, "main_tab_layout")).getChildAt(4).performClick();
        layout(main);
        return main;
    }

    private static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        Intent next = ShellJobs.nextStarted();
        assertNotNull(screen.getSimpleName() + " did not open", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void profileQrCodeAndUpdateCheck() throws Exception {
        BusinessServer server = BusinessServer.start();
        LoginHandlers accounts = server.part(LoginHandlers.class);
        Activity main = meTab(server);

        // Profile: the company and the server's nickname show; a new nickname is saved there.
        tap(view(main, "person_info_layout"));
        SettingAccountInfoActivity info = open(SettingAccountInfoActivity.class);
        SettingItem company = info.findViewById(R.id.enterprise_name);
        waitFor("company not shown", () -> "示例企业".contentEquals(company.getCheckTextView().getText()));
        SettingItem nickname = info.findViewById(R.id.nickname);
        assertEquals("测试用户", nickname.getCheckTextView().getText().toString());
        nickname.performClick();
        Intent edit = shadowOf(info).getNextStartedActivityForResult().intent;
        SettingModifyActivity modify = Robolectric.buildActivity(SettingModifyActivity.class, edit).setup().get();
        ((EditText) modify.findViewById(R.id.modify_text)).setText("新昵称");
        shadowOf(modify).clickMenuItem(0);
        assertTrue(modify.isFinishing());
        shadowOf(info).receiveResult(edit, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        waitFor("nickname not saved", () -> "新昵称".equals(accounts.user(ShellJobs.ME).nickname));

        // Avatar: a picture picked in the gallery, cut on the clip screen, goes to the server.
        info.findViewById(R.id.avatarLayout).performClick();
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        File picked = new File(info.getExternalCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("OUT_PUT", Uri.fromFile(picked)));
        Intent cut = shadowOf(info).getNextStartedActivityForResult().intent;
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, cut).setup().get();
        shadowOf(clip).clickMenuItem(0);
        waitFor("clip screen not closed", clip::isFinishing);
        shadowOf(info).receiveResult(cut, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        waitFor("avatar not uploaded", () -> !accounts.user(ShellJobs.ME).photourl.isEmpty());
        waitFor("new avatar not kept", () -> accounts.user(ShellJobs.ME).photourl.equals(AppMgr.getAvatarUrl()));

        // My QR code: the me tab's QR icon shows a code that reads as the account.
        view(main, "iv_qr_code").performClick();
        AlertDialog qr = (AlertDialog) ShadowDialog.getLatestDialog();
        Bitmap code = ((BitmapDrawable) findImage(qr.getWindow().getDecorView()).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals("rongxin://user?account=" + ShellJobs.ME, text);
        qr.dismiss();

        // About: the version row checks for updates; same version: "up to date".
        accounts.setLatestVersion(main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName, "", "");
        tap(view(main, "about_us"));
        SettingAboutUsActivity about = open(SettingAboutUsActivity.class);
        about.findViewById(R.id.version_update).performClick();
        waitFor("no answer to the update check",
                () -> about.getString(R.string.update_noupdate).equals(ShadowToast.getTextOfLatestToast()));

        // A newer client on the server: the update screen opens with its version.
        accounts.setLatestVersion("99.0", "http://127.0.0.1/rongxin-99.apk", "新版本");
        about.findViewById(R.id.version_update).performClick();
        Intent[] update = new Intent[1];
        waitFor("update screen not opened", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && AppUpdaterUI.class.getName().equals(next.getComponent().getClassName())) {
                update[0] = next;
            }
            return update[0] != null;
        });
        assertEquals("99.0", update[0].getStringExtra(Updater.EXTRA_VER));
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        BusinessServer server = BusinessServer.start();
        Activity main = meTab(server);
        tap(view(main, "feedback"));
        SettingFeedBackActivity feedback = open(SettingFeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.feedBack_content)).setText("消息提醒不响");
        shadowOf(feedback).clickMenuItem(0);
        waitFor("feedback not received", () -> server.part(LoginHandlers.class).feedback().stream()
                .anyMatch(f -> f.getString("content") != null && f.getString("content").startsWith("消息提醒不响")));
    }

    private static ImageView findImage(View view) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = findImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
