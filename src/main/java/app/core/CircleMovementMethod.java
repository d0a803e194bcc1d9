/*
 * Movement method of the moments texts (names and links inside a comment or a post): a touch on
 * a clickable span paints the span's background while pressed and clicks the span on release; a
 * touch elsewhere is left to the text view's own click and long-click listeners. The listeners ask
 * shouldHandleClick and canLongClick whether the last touch was theirs, and have the pressed
 * background removed through resetSpanBackground or handleLongClick.
 */
package app.core;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public final class CircleMovementMethod extends LinkMovementMethod {
    /** Colour resources of the pressed span's text and background. */
    public final int textColorRes;
    public final int backgroundColorRes;
    private BackgroundColorSpan pressedBackground;
    private ClickableSpan pressedSpan;
    /** Whether the last touch began on a span (then the view's own listeners keep out). */
    private boolean touchOnSpan;

    public CircleMovementMethod(int textColorRes, int backgroundColorRes) {
        this.textColorRes = textColorRes;
        this.backgroundColorRes = backgroundColorRes;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = spanAt(widget, buffer, event);
            touchOnSpan = pressedSpan != null;
            if (pressedSpan != null) {
                int color = widget.getContext().getResources().getColor(backgroundColorRes);
                pressedBackground = new BackgroundColorSpan(color);
                buffer.setSpan(pressedBackground, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
            }
            return touchOnSpan;
        }
        if (action == MotionEvent.ACTION_UP) {
            ClickableSpan span = pressedSpan;
            removeBackground(buffer);
            if (span != null && span == spanAt(widget, buffer, event)) {
                span.onClick(widget);
            }
            pressedSpan = null;
            Selection.removeSelection(buffer);
            return span != null;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            removeBackground(buffer);
            pressedSpan = null;
            Selection.removeSelection(buffer);
        }
        return pressedSpan != null;
    }

    private static ClickableSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }

    private void removeBackground(Spannable buffer) {
        if (pressedBackground != null) {
            buffer.removeSpan(pressedBackground);
            pressedBackground = null;
        }
    }

    /** A plain click of the view counts only when the touch did not start on a span. */
    public boolean shouldHandleClick() {
        return !touchOnSpan;
    }

    /** A long click of the view counts only when the touch did not start on a span. */
    public boolean canLongClick() {
        return !touchOnSpan;
    }

    /** Removes the pressed background from the text shown in the view. */
    public void resetSpanBackground(SpannableStringBuilder builder, TextView view) {
        for (BackgroundColorSpan span : builder.getSpans(0, builder.length(), BackgroundColorSpan.class)) {
            builder.removeSpan(span);
        }
        pressedBackground = null;
        view.setText(builder);
    }

    /** A long press on the view ends any span press it began with. */
    public void handleLongClick(Spannable text, TextView view) {
        removeBackground(text);
        pressedSpan = null;
        Selection.removeSelection(text);
    }
}
