/*
 * Shows toasts from any thread by posting the work to the main looper and reusing one shared
 * Toast. The Toast is created on first use; later calls update its text and duration under
 * syncLock and show that same object again.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil2 {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Toast toast = null;
    private static final Object syncLock = new Object();

    public static Object getSyncLock() {
        return syncLock;
    }

    public static Toast getToast() {
        return toast;
    }

    public static void setToast(Toast newToast) {
        toast = newToast;
    }

    /**
     * Resolves the string resource through the localized context. If that context is null, the
     * message is only logged.
     */
    public static void showToastRes(int resId, int duration) {
        Context localizedContext = AppContextHolder.getLocalizedContext();
        if (localizedContext == null) {
            Logger6.logErrorTagged("=Fruit=", "[ToastUtil] context is null.");
        } else {
            showToastMessage(localizedContext.getText(resId), duration);
        }
    }

    /**
     * Null or empty text is logged and dropped. Otherwise the work is posted, so this call returns
     * before the toast appears.
     */
    public static void showToastMessage(CharSequence text, int duration) {
        if (text != null && !text.equals("")) {
            handler.post(() -> {
                synchronized (syncLock) {
                    if (toast != null) {
                        toast.setText(text);
                        toast.setDuration(duration);
                    } else {
                        // Built with AppContextHolder.getContext() rather than the localized
                        // context; the text passed in is already resolved.
                        toast = Toast.makeText(AppContextHolder.getContext(), text, duration);
                    }
                    toast.show();
                }
            });
        } else {
            Logger6.logErrorTagged("=Fruit=", "[ToastUtil] response message is null.");
        }
    }

    public static void showError(String message, int duration) {
        showToastMessage(message, duration);
    }

    public static void showToast(String message, int duration) {
        showToastMessage(message, duration);
    }

    public static void showToastMessageRes(int stringRes, int duration) {
        showToastRes(stringRes, duration);
    }

    public static void show(int stringRes, int duration) {
        showToastRes(stringRes, duration);
    }
}
