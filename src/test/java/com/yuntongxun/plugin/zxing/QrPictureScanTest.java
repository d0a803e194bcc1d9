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


import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.core.QrCodes;
import app.core.Result;

import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;
import com.yuntongxun.rongxin.lite.ui.RXPluginHelper;

/**
 * J36: the scan screen the app opens reads a QR code from a picture picked from the album and
 * acts on its text; QR codes are read back from picture files through the app's encoder/decoder.
 */
@RunWith(RobolectricTestRunner.class)
public class QrPictureScanTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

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

    /** Opens the scan screen as the app does, picks the picture from the album, waits for what it starts. */
    private Intent scanFromAlbum(String picture) throws Exception {
        RXPluginHelper.startZXing(RuntimeEnvironment.getApplication());
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomScannerActivity.class.getName(), open.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionActivity.needPermissionsReadExternalStorage);
        CustomScannerActivity screen = Robolectric.buildActivity(CustomScannerActivity.class, open).setup().get();
        screen.findViewById(R.id.turn_album).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).getNextStartedActivity(); // the same start, the album picker
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("OUT_PUT", Uri.fromFile(new File(picture))));
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null || ShadowToast.getTextOfLatestToast() != null) {
                return next;
            }
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void scanScreenOpensTheAddressOrTextOfAPictureCode() throws Exception {
        String url = "https://127.0.0.1/group/join?id=g-1024&name=team";
        Intent web = scanFromAlbum(save(onPaper(QrCodes.createQrBitmap(url, null, 300)), "url.png"));
        assertNotNull(web);
        assertEquals(RongXinWebViewUI.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("com.yuntongxun.rongxin_rawUrl"));

        // Plain text is shown as it is; a picture without a code gives the decode-failed toast.
        Intent prompt = scanFromAlbum(save(onPaper(QrCodes.createQrBitmap("会议室 A-301", null, 300)), "text.png"));
        assertEquals(ZXingPromptActivity.class.getName(), prompt.getComponent().getClassName());
        assertEquals("会议室 A-301", prompt.getStringExtra("zxing_result"));

        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertNull(scanFromAlbum(save(onPaper(blank), "blank.png")));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ytx_zxing_decode_error), ShadowToast.getTextOfLatestToast());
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
