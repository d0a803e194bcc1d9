package com.yuntongxun.plugin.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.EmojiconProcessor;

/**
 * J11, emoji in chat text: the message text views show each emoji at the emoji size and leave
 * the other characters alone; a double tap on a message hands it to the full-screen view.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiTextTest {

    private static EmojiconProcessor.EmojiSizeSpan[] spans(CharSequence text) {
        return ((Spanned) text).getSpans(0, text.length(), EmojiconProcessor.EmojiSizeSpan.class);
    }

    @Test
    public void emojiGetTheEmojiSizeAndTextStaysAsItIs() {
        Context context = RuntimeEnvironment.getApplication();
        CCPTextView view = new CCPTextView(context);
        // the emoji scale is taken against the text size the view was created with
        float base = (int) view.getTextSize();
        view.setEmojiconSize(30);
        // smiling face (two chars), a plain word, a heart with its variation selector
        String text = "\uD83D\uDE04 ok \u2764\uFE0F!";
        view.setEmojiText(text);
        CharSequence shown = view.getText();
        assertEquals(text, shown.toString());
        EmojiconProcessor.EmojiSizeSpan[] found = spans(shown);
        assertEquals(2, found.length);
        Spanned s = (Spanned) shown;
        assertEquals(0, s.getSpanStart(found[0]));
        assertEquals(2, s.getSpanEnd(found[0]));
        assertEquals(text.indexOf('\u2764'), s.getSpanStart(found[1]));
        assertEquals(text.indexOf('!'), s.getSpanEnd(found[1]));
        assertEquals(30f / base, found[0].getSizeChange(), 0.001f);
        // a new size replaces the old spans instead of adding to them
        view.setEmojiconSize(40);
        found = spans(view.getText());
        assertEquals(2, found.length);
        assertEquals(40f / base, found[0].getSizeChange(), 0.001f);
    }

    @Test
    public void systemDefaultEmojiAndPlainTextGetNoSpans() {
        Context context = RuntimeEnvironment.getApplication();
        EmojiconTextView view = new EmojiconTextView(context);
        view.setText("hello 你好");
        assertEquals(0, view.getText() instanceof Spanned ? spans(view.getText()).length : 0);
        view.setUseSystemDefault(true);
        view.setText("\uD83D\uDE00");
        assertEquals(0, view.getText() instanceof Spanned ? spans(view.getText()).length : 0);
    }

    @Test
    public void doubleTapShowsTheMessageFullScreen() {
        Context context = RuntimeEnvironment.getApplication();
        CCPTextView view = new CCPTextView(context);
        view.setText("long message");
        final View[] shown = new View[1];
        view.setFullScreenCallback(new CCPTextView.FullScreenCallback() {
            @Override
            public boolean showFullScreen(View childView) {
                shown[0] = childView;
                return true;
            }
        });
        long t = SystemClock.uptimeMillis();
        tap(view, t);
        tap(view, t + 100);
        assertSame(view, shown[0]);
        assertTrue(view.getFullScreenCallback() != null);
    }

    private static void tap(View view, long at) {
        view.onTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.onTouchEvent(MotionEvent.obtain(at, at + 20, MotionEvent.ACTION_UP, 5, 5, 0));
    }
}
