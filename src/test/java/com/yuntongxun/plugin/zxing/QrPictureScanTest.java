package com.yuntongxun.plugin.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import app.core.QrCodes;
import app.core.Result;

/** J36: QR codes are read back from picture files, through the app's own encoder and decoder. */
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

    @Test
    public void readsTheTextOfCodesInPictures() throws Exception {
        String url = "https://127.0.0.1/group/join?id=g-1024&name=team";
        Bitmap plain = QrCodes.createQrBitmap(url, null, 300);
        Result first = QrCodes.decodeQrFile(save(onPaper(plain), "plain.png"));
        assertNotNull(first);
        assertEquals(url, first.text);
        assertEquals(BarcodeFormat.QR_CODE, first.barcodeFormat);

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
