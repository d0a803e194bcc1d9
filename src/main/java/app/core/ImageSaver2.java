/*
 * Puts text (a link, a phone number, a message's content) on the system clipboard under the given
 * label; copy and copyToClipboard are the two names the callers use. Empty text copies nothing.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public final class ImageSaver2 {

    private ImageSaver2() {
    }

    /** True when the text was put on the clipboard. */
    public static boolean copyToClipboard(Context context, String label, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(label == null ? "" : label, text));
        return true;
    }

    public static boolean copy(Context context, String label, String text) {
        return copyToClipboard(context, label, text);
    }
}
