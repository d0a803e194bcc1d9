/*
 * Marks an EditText as a handwriting delegate, so stylus handwriting started on another view can
 * be directed to it.
 */
package app.core;

import android.widget.EditText;

public final class HandwritingHelper {
    public static void enableHandwriting(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }
}
