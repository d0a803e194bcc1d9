/*
 * Small guards of the red-packet, mail and RTK code: isFastClick / isFastDoubleClick tell a repeated
 * tap (less than 500 ms after the previous one, every call counts) so that a send runs once;
 * checkPermission asks whether a permission is granted (0) or not; unzip inflates a gzip block and
 * gives null when the block is not gzip.
 */
package app.core;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public final class ClickGuard {
    private static final long FAST_CLICK_DELAY_TIME = 500L;
    private static long lastClickTime;

    private ClickGuard() {
    }

    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < FAST_CLICK_DELAY_TIME;
        lastClickTime = time;
        return fast;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static byte[] unzip(byte[] data) {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
