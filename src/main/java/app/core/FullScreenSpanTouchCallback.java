/*
 * Touch callback of the full-screen text popup's link movement method (FullScreenTextPopup).
 * A touch on a link marks the popup's current touch as started on content (mTouch) and stops the
 * scroll poll, so its lift is not taken as the short tap that closes the popup; touches off any
 * link (span null) leave the popup's tracking as it is.
 */
package app.core;

import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;

public final class FullScreenSpanTouchCallback implements FullScreenTextPopup.ClickCallback {
    final FullScreenTextPopup popup;

    public FullScreenSpanTouchCallback(FullScreenTextPopup popup) {
        this.popup = popup;
    }

    public void onSpanTouch(MotionEvent event, Spannable buffer, ClickableSpan span) {
        if (span == null) {
            return;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            popup.mScroll = false;
            popup.mTouch = true;
        }
    }
}
