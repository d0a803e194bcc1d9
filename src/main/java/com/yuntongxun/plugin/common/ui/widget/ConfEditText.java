/*
 * The edit field of the meeting forms (theme, password, meeting number): while it has the focus
 * and holds text it shows a clear mark at its end, and a tap on the mark empties it. The focus
 * listeners of the forms set hasFocused and call updateFocusState when the focus moves.
 */
package com.yuntongxun.plugin.common.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class ConfEditText extends AppCompatEditText {

    /** Whether the field has the focus, as the form's focus listener last saw it. */
    public boolean hasFocused;
    private Drawable mClearDrawable;

    public ConfEditText(Context context) {
        this(context, null);
    }

    public ConfEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ConfEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable end = getCompoundDrawablesRelative()[2];
        mClearDrawable = end != null ? end : context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        if (mClearDrawable != null) {
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateFocusState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateFocusState();
    }

    /** Shows the clear mark only while the field is focused and not empty. */
    public void updateFocusState() {
        boolean show = hasFocused && getText() != null && getText().length() > 0;
        Drawable[] d = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(d[0], d[1], show ? mClearDrawable : null, d[3]);
    }

    public boolean isClearShown() {
        return getCompoundDrawablesRelative()[2] != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isClearShown() && mClearDrawable != null) {
            int width = mClearDrawable.getBounds().width();
            boolean onMark = getLayoutDirection() == LAYOUT_DIRECTION_RTL
                    ? event.getX() < getPaddingStart() + width
                    : event.getX() > getWidth() - getPaddingEnd() - width;
            if (onMark) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
