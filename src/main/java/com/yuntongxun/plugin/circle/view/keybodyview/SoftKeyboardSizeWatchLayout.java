/*
 * Layout that watches the soft keyboard of its window: on every layout pass it compares the
 * window's visible area with the screen height, and reports the keyboard's height when it comes
 * up (onSoftPop, again when the height changes) and when it goes down (onSoftClose) to the
 * listener given to setOnSoftKeyboardSizeWatchLayout.
 */
package com.yuntongxun.plugin.circle.view.keybodyview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public class SoftKeyboardSizeWatchLayout extends RelativeLayout {

    public interface OnResizeListener {
        void onSoftPop(int height);

        void onSoftClose();
    }

    /** Visible-area shrink below this many pixels is taken for bars, not a keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT = 100;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutWatcher = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            checkKeyboard();
        }
    };
    private OnResizeListener listener;
    private int screenHeight;
    private int keyboardHeight;
    private boolean keyboardShown;

    public SoftKeyboardSizeWatchLayout(Context context) {
        this(context, null);
    }

    public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSoftKeyboardSizeWatchLayout(OnResizeListener listener) {
        this.listener = listener;
    }

    public boolean isSoftKeyboardPop() {
        return keyboardShown;
    }

    void checkKeyboard() {
        View root = getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        if (screenHeight == 0) {
            screenHeight = root.getHeight();
            if (getContext() instanceof Activity) {
                screenHeight = Math.max(screenHeight, ((Activity) getContext()).getWindow().getDecorView().getHeight());
            }
        }
        int hidden = screenHeight - visible.bottom;
        if (hidden > MIN_KEYBOARD_HEIGHT) {
            if (!keyboardShown || hidden != keyboardHeight) {
                keyboardShown = true;
                keyboardHeight = hidden;
                if (listener != null) {
                    listener.onSoftPop(hidden);
                }
            }
        } else if (keyboardShown) {
            keyboardShown = false;
            if (listener != null) {
                listener.onSoftClose();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutWatcher);
        super.onDetachedFromWindow();
    }
}
