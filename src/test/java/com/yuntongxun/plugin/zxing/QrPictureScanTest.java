package com.yuntongxun.plugin.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.widget.PopupWindow;


import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.core.QrCodes;
import app.core.Result;

import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;
import com.yuntongxun.plugin.im.group.ConfirmJoinGroupActivity;
import com.yuntongxun.rongxin.lite.ShellJobs;

import server.BusinessServer;

/**
 * J36: the messages tab's "+" menu opens the scan screen (扫一扫), which reads a QR code from a
 * picture picked from the album and acts on its text: a web address, plain text, a group code
 * (whose Base64 may hold '+'), a colleague's card code. QR codes are read back from picture files
 * through the app's encoder/decoder.
 */
@RunWith(RobolectricTestRunner.class)
public class QrPictureScanTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void stop() {
        BusinessServer.stop();
    }

    private String save(Bitmap bitmap, String name) throws Exception {
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** A picture: white paper, the code pasted at an offset, a caption bar under it. */
    private Bitmap onPaper(Bitmap code) {
        Bitmap page = Bitmap.createBitmap(code.getWidth() + 120, code.getHeight() + 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(code, 60, 40, null);
        Paint bar = new Paint();
        bar.setColor(Color.rgb(200, 60, 60));
        canvas.drawRect(20, code.getHeight() + 80, page.getWidth() - 20, code.getHeight() + 120, bar);
        return page;
    }

    /**
     * From the main tabs: "+" → 扫一扫 opens the scan screen, which reads the picture picked from
     * the album; the screen the code opens (null when none opens).
     */
    private Intent scanFromAlbum(Activity main, String picture) throws Exception {
        ShellJobs.view(main, "head_more").performClick();
        ShellJobs.idle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        ShellJobs.tap(ShellJobs.findText(menu.getContentView(), "扫一扫"));
        Intent open = ShellJobs.nextStarted();
        assertEquals(CustomScannerActivity.class.getName(), open.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionActivity.needPermissionsReadExternalStorage);
        ActivityController<CustomScannerActivity> scanner = Robolectric.buildActivity(CustomScannerActivity.class, open).setup();
        CustomScannerActivity screen = scanner.get();
        screen.findViewById(R.id.turn_album).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).getNextStartedActivity(); // the same start, the album picker
        ShadowToast.reset();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("OUT_PUT", Uri.fromFile(new File(picture))));
        try {
            for (int i = 0; i < 600; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null || ShadowToast.getTextOfLatestToast() != null) {
                    return next;
                }
                Thread.sleep(25);
            }
            return null;
        } finally {
            scanner.pause().stop().destroy(); // the user leaves the scan screen
        }
    }

    private String code(String text, String name) throws Exception {
        return save(onPaper(QrCodes.createQrBitmap(text, null, 360)), name);
    }

    @Test
    public void scanScreenOpensTheAddressOrTextOfAPictureCode() throws Exception {
        Activity main = ShellJobs.startLoggedIn(BusinessServer.start());
        String url = "https://127.0.0.1/group/join?id=g-1024&name=team";
        Intent web = scanFromAlbum(main, code(url, "url.png"));
        assertNotNull(web);
        assertEquals(RongXinWebViewUI.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("com.yuntongxun.rongxin_rawUrl"));

        // Plain text is shown as it is; a picture without a code gives the decode-failed toast.
        Intent prompt = scanFromAlbum(main, code("会议室 A-301", "text.png"));
        assertEquals(ZXingPromptActivity.class.getName(), prompt.getComponent().getClassName());
        assertEquals("会议室 A-301", prompt.getStringExtra("zxing_result"));

        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertNull(scanFromAlbum(main, save(onPaper(blank), "blank.png")));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ytx_zxing_decode_error), ShadowToast.getTextOfLatestToast());
        // A picture that can't be fetched (gone since it was picked) gives the same toast.
        assertNull(scanFromAlbum(main, new File(folder.getRoot(), "gone.png").getAbsolutePath()));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ytx_zxing_decode_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGroupCodeWithPlusInItsBase64JoinsTheGroupAndAUserCodeOpensTheFriendScreen() throws Exception {
        BusinessServer server = BusinessServer.start();
        Activity main = ShellJobs.startLoggedIn(server);
        // A colleague's group, made on the server; its code as the group's QR screen makes it:
        // {"url":"joinGroup","data":Base64(group)}.
        String gid = createGroup(server, "13800000002", "研发群");
        String data = null;
        for (int count = 2; data == null || !data.contains("+"); count++) {
            data = java.util.Base64.getEncoder().encodeToString(("{\"groupId\":\"" + gid + "\",\"inviter\":\"13800000002\",\"count\":"
                    + count + ",\"name\":\"研发群\"}").getBytes(StandardCharsets.UTF_8));
        }
        String group = "{\"url\":\"joinGroup\",\"data\":\"" + data + "\"}";
        Intent join = scanFromAlbum(main, code(group, "group.png"));
        assertNotNull("a '+' in the group code's Base64 must survive the scan", join);
        assertEquals("com.yuntongxun.plugin.im.group.ConfirmJoinGroupActivity", join.getComponent().getClassName());
        assertEquals(group, join.getStringExtra("result"));
        ConfirmJoinGroupActivity confirm = Robolectric.buildActivity(ConfirmJoinGroupActivity.class, join).setup().get();
        assertEquals(gid, ConfirmJoinGroupActivity.getGroupId(confirm));
        // 加入群聊: the user joins the group on the server and its chat opens.
        ShadowToast.reset();
        confirm.findViewById(R.id.group_join).performClick();
        Intent chat = null;
        for (int i = 0; i < 400 && chat == null && ShadowToast.getTextOfLatestToast() == null; i++) {
            ShellJobs.idle();
            chat = shadowOf(confirm).getNextStartedActivity();
            Thread.sleep(25);
        }
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNotNull("joining the group opened no chat", chat);
        assertEquals(gid, chat.getStringExtra("recipients"));
        assertTrue(new String(Files.readAllBytes(Paths.get(System.getProperty("ecsdk.loopback.dir"), "groups", gid)),
                StandardCharsets.UTF_8).contains("\n" + ShellJobs.ME + "\t"));

        // A colleague's card code opens the friend screen.
        Intent friend = scanFromAlbum(main, code("{\"qrcodeType\":\"1\",\"account\":\"13800000002\"}", "user.png"));
        assertEquals("com.yuntongxun.plugin.rxcontacts.myfriend.FriendsValidationActivity", friend.getComponent().getClassName());
        assertEquals("13800000002", friend.getStringExtra("extra_account"));
        Robolectric.buildActivity(Class.forName(friend.getComponent().getClassName()).asSubclass(Activity.class), friend).setup();
    }

    /** A group that account makes on the server (its group service), its id. */
    private static String createGroup(BusinessServer server, String account, String name) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + "pbs/group/createGroup").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
        c.getOutputStream().write(("{\"account\":\"" + account + "\",\"groupName\":\"" + name + "\"}").getBytes(StandardCharsets.UTF_8));
        try (java.io.InputStream in = c.getInputStream()) {
            return com.alibaba.fastjson.JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONObject("Response").getString("body");
        }
    }

    @Test
    public void codesWithALogoStillRead() throws Exception {
        // Chinese text switches the encoder to level H, so a logo over the centre still reads.
        String card = "名片:张三,研发部,13800000000";
        Bitmap logo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.rgb(30, 136, 229));
        Bitmap withLogo = QrCodes.createQrBitmap(card, logo, 360);
        Result second = QrCodes.decodeQrFile(save(onPaper(withLogo), "logo.png"));
        assertNotNull(second);
        assertEquals(card, second.text);
    }

    @Test
    public void picturesWithoutACodeAndMissingFilesGiveNoResult() throws Exception {
        Bitmap blank = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertNull(QrCodes.decodeQrFile(save(onPaper(blank), "blank.png")));
        assertNull(QrCodes.decodeQrFile(new File(folder.getRoot(), "missing.png").getAbsolutePath()));
        assertNull(QrCodes.createQrBitmap(null, null, 200));
    }
}
