/*
 * Keeps the soft keyboard away from a digit-entry EditText and narrows the accessibility events it
 * sends. The two-argument constructor, which XML inflation uses, adds the no-suggestions flag and
 * turns off showing the keyboard on focus. Focus changes, layout passes and touches each also ask
 * the input method manager to hide the keyboard. Text-change events are rewritten to describe a
 * single character at the end of the text.
 */
package com.yuntongxun.plugin.dial.common.base;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

public class DigitsEditText extends EditText {

    public DigitsEditText(Context context) {
        super(context);
    }

    public DigitsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        int value = getInputType();
        // OR-ing keeps the input type set in XML and only adds the no-suggestions flag.
        setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | value);

        //下面代码可禁止系统弹出虚拟键盘
        try {
            Class<EditText> widget =  EditText.class;
            // Any failure finding or calling the method is caught and printed, so construction
            // still finishes.
            Method method = widget.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public DigitsEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && inputMethodManager.isActive(this)) {
            inputMethodManager.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
        }
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        hideSoftInput();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        hideSoftInput();
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        hideSoftInput();
        return super.onTouchEvent(event);
    }

    @Override
    public final void sendAccessibilityEventUnchecked(AccessibilityEvent event) {
        final int eventType = event.getEventType();
        // 类型为文本内容改变时
        if (eventType == AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED) {
            final int added = event.getAddedCount();
            final int removed = event.getRemovedCount();
            // Example: with "123" before the change, an addition is reported as one character at
            // index 3 and a deletion as one character at index 2. The index assumes the edit was
            // at the end.
            final int fromIndex = event.getBeforeText().length();
            if (added > removed) {
                event.setRemovedCount(0);
                event.setAddedCount(1);
                event.setFromIndex(fromIndex);
            } else if (removed > added) {
                event.setRemovedCount(1);
                event.setAddedCount(0);
                event.setFromIndex(fromIndex - 1);
            } else {
                // Equal add and remove counts, such as one character replaced by another, produce
                // no event.
                return;
            }
        } else if (eventType == AccessibilityEvent.TYPE_VIEW_FOCUSED) {
            // Focus events are not sent at all.
            return;
        }
        super.sendAccessibilityEventUnchecked(event);
    }
}
