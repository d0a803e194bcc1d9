/*
 * An EditText for dialled digits that keeps the soft keyboard away. It turns off suggestions and
 * calls the platform's setShowSoftInputOnFocus through reflection. After that, every focus change,
 * layout pass and touch hides the keyboard again through hideSoftKeyboard. Accessibility
 * text-change events are rewritten to describe one character added at the end or removed from it,
 * and events of one other type are dropped.
 */
package com.yuntongxun.plugin.phonemeeting.conf.widget;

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

    public DigitsEditText(Context context)
    {
        super(context);
    }

    /**
     * Only this constructor, which XML inflation calls, turns off suggestions and the keyboard on
     * focus. The one- and three-argument forms leave stock behaviour.
     */
    public DigitsEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setInputType(getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // If the method is missing or the call fails, the error is only printed and the field
        // still works, with hideSoftKeyboard as the remaining guard.
        try{
            // Keep the soft keyboard from showing when the field gains focus
            Method showSoftInputMethod = EditText.class.getMethod("setShowSoftInputOnFocus", new Class[] {Boolean.TYPE});
            showSoftInputMethod.setAccessible(true);
            showSoftInputMethod.invoke(this, new Object[] {Boolean.FALSE});
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public DigitsEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public final void hideSoftKeyboard()
    {
        // The keyboard is hidden only while this view is the active input target, so a keyboard
        // opened for another field is left alone.
        InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService("input_method");
        if (inputMethodManager != null)
            if (inputMethodManager.isActive(this))
                inputMethodManager.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
        return;
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
    {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        hideSoftKeyboard();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        hideSoftKeyboard();
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        hideSoftKeyboard();
        return super.onTouchEvent(event);
    }

    @Override
    public final void sendAccessibilityEventUnchecked(AccessibilityEvent event)
    {
        // For type 16 the counts collapse to a single character. With 3 characters before, 2 added
        // and 1 removed, the event reports one added at index 3. With more removed than added it
        // reports one removed at index 2. Equal counts send nothing.
        if (event.getEventType() == 16)
        {
            int addedCount = event.getAddedCount();
            int removedCount = event.getRemovedCount();
            int length = event.getBeforeText().length();
            if (addedCount > removedCount)
            {
                event.setRemovedCount(0);
                event.setAddedCount(1);
                event.setFromIndex(length);
            }
            else if (removedCount > addedCount)
            {
                event.setRemovedCount(1);
                event.setAddedCount(0);
                event.setFromIndex(length - 1);
            }
            else {
                return;
            }
        }
        else if (event.getEventType() == 8) {
            return;
        }
        super.sendAccessibilityEventUnchecked(event);
    }
}
