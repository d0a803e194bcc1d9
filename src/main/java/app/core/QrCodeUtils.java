/*
 * Renders a string as a QR code bitmap. It encodes the string with UTF-8, the highest error
 * correction and no margin into a bit matrix of the requested size. Each module then becomes an
 * opaque black or white ARGB pixel, and the array is copied into a new bitmap. Empty input or a
 * failed encoding returns null.
 */
package app.core;

import android.graphics.Bitmap;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtils {
    /**
     * 创建一个二维码
     **/
    public static Bitmap createQrCode(int width, int height, String url) {
        // Null or empty text returns null without encoding.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            //图像数据转换，使用了矩阵转换
            int halfW = width / 2;
            int halfH = height / 2;
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //容错级别
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            //设置空白边距的宽度
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix bitMatrix = new QRCodeWriter().encode(url,
                    BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row-major at y * width + x. For example, with a width of 200 the
            // pixel at (3, 2) is at index 403.
            int[] pixels = new int[width * height];
            //下面这里按照二维码的算法，逐个生成二维码的图片，两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (x >= halfW && x < halfW && y >= halfH && y < halfH) {
                        break;
                    }
                    if (bitMatrix.get(x, y)) {
                        // Set modules become opaque black and unset ones opaque white, so the
                        // image has no transparent pixels.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            //生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals the width because the array has no row padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // An encoding failure is only printed, and the method falls through to return null.
            e.printStackTrace();
        }
        return null;
    }
}
