/*
 * Ends a HandlerThread together with its Handler: messages still queued on the handler are
 * dropped, then the thread's looper is asked to quit safely.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

public final class HandlerThreadUtil {

    private HandlerThreadUtil() {
    }

    public static void quit(HandlerThread thread, Handler handler) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (thread == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            thread.quitSafely();
        } else {
            thread.quit();
        }
    }
}
