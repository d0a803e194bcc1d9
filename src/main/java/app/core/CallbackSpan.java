/*
 * Makes a text span clickable so that a tap calls release on the stored callback, and draws it
 * without an underline.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class CallbackSpan extends ClickableSpan {

    final ChattingSystemRow row;

    final Releasable callback;

    public CallbackSpan(ChattingSystemRow owner, Releasable callback) {
        super();
        this.row = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.release();
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The superclass applies the link color and an underline. Turning the underline off
        // afterwards keeps only the color.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
