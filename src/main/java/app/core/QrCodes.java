/*
 * Renders text as a QR code bitmap, optionally with a logo centred on it, and reads barcodes back
 * from image files. Encoding copies the writer's matrix into an ARGB_8888 bitmap, then composes
 * any logo onto a fresh bitmap of the same size. Decoding downsamples the file, copies its pixels
 * into a source object and tries two binarizers in turn, both with the static HINTS map.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import o.HybridBinarizer;

public class QrCodes {

    private static final int BLACK = 0xFF000000;
    private static final int WHITE = 0xFFFFFFFF;

    public static final Map<DecodeHintType, Object> HINTS;

    static {
        List<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
        formats.add(BarcodeFormat.AZTEC);
        formats.add(BarcodeFormat.CODABAR);
        formats.add(BarcodeFormat.CODE_39);
        formats.add(BarcodeFormat.CODE_93);
        formats.add(BarcodeFormat.CODE_128);
        formats.add(BarcodeFormat.DATA_MATRIX);
        formats.add(BarcodeFormat.EAN_8);
        formats.add(BarcodeFormat.EAN_13);
        formats.add(BarcodeFormat.ITF);
        formats.add(BarcodeFormat.MAXICODE);
        formats.add(BarcodeFormat.PDF_417);
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.RSS_14);
        formats.add(BarcodeFormat.RSS_EXPANDED);
        formats.add(BarcodeFormat.UPC_A);
        formats.add(BarcodeFormat.UPC_E);
        formats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        HINTS = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        HINTS.put(DecodeHintType.TRY_HARDER, BarcodeFormat.QR_CODE);
        // Seventeen formats are allowed, so a decode may return a one-dimensional barcode rather
        // than a QR code.
        HINTS.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8"); // 设置编码类型
    }

    public static Bitmap createQrBitmap(String content, Bitmap logo, int widthAndHeight) throws WriterException {
        if (content == null) {
            return null;
        }
        // 为防止中文乱码，需设置编码方式为UTF-8
        String encoding = null;
        // Any char above 0xFF, such as a Chinese character, switches on the hint map. Pure Latin-1
        // text passes null hints, so error correction level H, margin 1 and UTF-8 apply only to
        // the first case.
        for (int i = 0; i < content.length(); i++) {
            if (((int) content.charAt(i)) > 0xFF) {
                encoding = "utf-8";
                break;
            }
        }
        Map<EncodeHintType, Object> hints = null;
        if (encoding != null) {
            hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }
        BitMatrix result;
        try {
            QRCodeWriter writer = new QRCodeWriter();
            // The same value is used for width and height, so the result is square. An
            // IllegalArgumentException from the writer yields null, while a WriterException
            // propagates to the caller.
            result = writer.encode(content, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints);
        } catch (IllegalArgumentException iae) {
            return null;
        }
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        // Pixels are laid out row by row with offset y * width, black where result.get(x, y) is true
        // and white elsewhere. This matches the stride passed to setPixels.
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo == null) {
            return bitmap;
        }
        int qc_width = bitmap.getWidth();
        int qc_height = bitmap.getHeight();
        int logo_width = logo.getWidth();
        int logo_height = logo.getHeight();
        // An empty QR bitmap gives null, but an empty logo falls back to the plain code.
        if (qc_width == 0 || qc_height == 0) {
            return null;
        }
        if (logo_width == 0 || logo_height == 0) {
            return bitmap;
        }
        //计算缩放比例
        float scaleSize = 1.0f;
        // The scale makes the logo one fifth of the code width. A 500 px code and a 200 px logo
        // give (500 / 5) / 200 = 0.5, so the logo is drawn 100 px wide. Its height scales by the
        // same factor, keeping its aspect ratio.
        float tempF = (1.0f * qc_width / 5) / logo_width;
        scaleSize *= tempF;
        //开始合成图像
        Bitmap newmap = Bitmap.createBitmap(qc_width, qc_height, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(newmap);
            canvas.drawBitmap(bitmap, 0, 0, null);
            // Scaling about the centre keeps the logo centred: its unscaled centred box is shrunk
            // by scaleSize around the middle of the code.
            canvas.scale(scaleSize, scaleSize, qc_width / 2, qc_height / 2);
            canvas.drawBitmap(logo, (qc_width - (logo_width)) / 2,(qc_height - (logo_height)) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            newmap = null;
            e.getStackTrace();
        }
        return newmap;
    }

    public static Result decodeQrFile(String path) {
        Result result = null;
        HybridBinarizer hybridBinarizer = null;
        Bitmap source = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true; //只读边,不读内容
            BitmapFactory.decodeFile(path, options);
            // The first pass reads only the bounds. The sample size is height / 400, so a 1200 px
            // tall image uses 3 and anything under 800 px uses 1.
            int be = options.outHeight / 400;
            options.inSampleSize = be > 0 ? be : 1;
            options.inJustDecodeBounds = false;
            source = BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
        }
        // Decoding errors are swallowed, so an unreadable path or image simply returns null.
        if (source == null) {
            return null;
        }

        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
        RGBLuminanceSource source1 = new RGBLuminanceSource(source.getWidth(),
                source.getHeight(), pixels);
        try {
            hybridBinarizer = new HybridBinarizer(source1);
            BinaryBitmap binaryBitmap = new BinaryBitmap(hybridBinarizer);
            // Any exception from the first attempt triggers the retry. If the retry also fails,
            // null is returned.
            result = toResult(new MultiFormatReader().decode(binaryBitmap, QrCodes.HINTS));
        } catch (Exception e) {
            // retry with the alternative binarizer
            try {
                GlobalHistogramBinarizer binarizer = new GlobalHistogramBinarizer(source1);
                BinaryBitmap binaryBitmap = new BinaryBitmap(binarizer);
                result = toResult(new MultiFormatReader().decode(binaryBitmap, QrCodes.HINTS));
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The app's own result type for a barcode that the reader found.
     */
    private static Result toResult(com.google.zxing.Result found) {
        return new Result(found.getText(), found.getRawBytes(), found.getResultPoints(), found.getBarcodeFormat());
    }
}
