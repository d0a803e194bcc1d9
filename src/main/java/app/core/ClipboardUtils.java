/*
 * Copies text to the system clipboard after stripping every hyphen, so "12-34" is copied as
 * "1234".
 */
package app.core;

import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    /**
     * @param text 复制文本,自动过滤"-"符号
     */
    public static final void copyText(Context context, String text) {
        ClipboardManager client = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Null or empty text is passed through unchanged, so replace is never called on null.
        text = StringUtils2.isEmpty(text) ? text : text.replace("-", "");
        client.setText(text);
    }
}
