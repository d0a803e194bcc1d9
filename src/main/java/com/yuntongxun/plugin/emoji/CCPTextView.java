/*
 * The app's emoji text view for message text, comments and titles. Besides the emoji handling of
 * EmojiconTextView, a double tap hands the view to a FullScreenCallback (the chat shows the
 * message in a full-screen popup), and setEmojiText sets text given as a CharSequence or a String.
 */
package com.yuntongxun.plugin.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class CCPTextView extends EmojiconTextView {

    /** Shows a text view's content full screen; returns whether it did. */
    public interface FullScreenCallback {
        boolean showFullScreen(View childView);
    }

    private FullScreenCallback mFullScreenCallback;
    private GestureDetector mGestureDetector;

    public CCPTextView(Context context) {
        super(context);
    }

    public CCPTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CCPTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFullScreenCallback(FullScreenCallback callback) {
        mFullScreenCallback = callback;
        if (callback != null && mGestureDetector == null) {
            mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    return mFullScreenCallback != null && mFullScreenCallback.showFullScreen(CCPTextView.this);
                }
            });
        }
    }

    public FullScreenCallback getFullScreenCallback() {
        return mFullScreenCallback;
    }

    public void setEmojiText(CharSequence text) {
        setText(text);
    }

    public void setEmojiText(String text) {
        setText(text);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mGestureDetector != null && mFullScreenCallback != null && mGestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
