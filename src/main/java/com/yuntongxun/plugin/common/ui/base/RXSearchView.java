/*
 * Search input that draws its hint and compound drawables centred while idle, and switches to
 * normal left-aligned drawing when it gains focus with empty text. Focus changes set isLeft, key
 * presses set pressSearch, and onDraw reads isLeft to choose the layout. After the Enter key,
 * focus changes no longer move the content. Every constructor registers the view as its own focus
 * and key listener.
 */
package com.yuntongxun.plugin.common.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatEditText;

import app.core.Logger6;

public class RXSearchView extends AppCompatEditText implements View.OnFocusChangeListener, View.OnKeyListener {

    private static final String TAG = "RongXin.RXSearchView";

    /**
     * True means draw normally, left-aligned; false means centre the hint and icons. Only focus
     * events while the text is empty change it.
     */
    private boolean isLeft = false;
    /**
     * Set by onKey when the last key was Enter (key code 66); while it is set, focus changes leave
     * isLeft untouched.
     */
    private boolean pressSearch = false;

    private SearchClickListener listener;

    public RXSearchView(Context context) {
        this(context, null);
        setOnFocusChangeListener(this);
        setOnKeyListener(this);
    }

    public void setOnSearchClickListener(SearchClickListener listener) {

    }

    public RXSearchView(Context context, AttributeSet set) {
        this(context, set, R.attr.editTextStyle);
        setOnFocusChangeListener(this);
        setOnKeyListener(this);
    }

    public RXSearchView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        setOnFocusChangeListener(this);
        setOnKeyListener(this);
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Logger6.logVerboseTagged(TAG, "onFocusChange execute");
        if(!pressSearch) {
            // Only an empty field switches layout, so typed text keeps whatever alignment it
            // already had.
            if (TextUtils.isEmpty(this.getText().toString())) {
                this.isLeft = hasFocus;
            }
        }
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Every key event overwrites the flag, so any later non-Enter key clears it. Returning
        // false lets the key through to normal editing.
        this.pressSearch = keyCode == KeyEvent.KEYCODE_ENTER;
        return false;
    }

    /**
     * Shifts the canvas right by half the spare width, where the content is hint width plus icon
     * width plus drawable padding. Example: width 400, padding 20 on each side and content 160
     * give a translate of (400 - 160 - 40) / 2 = 100 for a left icon. For any other drawable the
     * right padding is first set to the leftover width, which pushes it next to the hint.
     */
    public final void drawCenteredDrawable(Drawable drawable, Canvas canvas) {
        if (drawable != null) {
            float textWidth = this.getPaint().measureText(this.getHint().toString());
            float totalWidth = (float)drawable.getIntrinsicWidth();
            int drawablePadding = this.getCompoundDrawablePadding();
            totalWidth = textWidth + totalWidth + (float)drawablePadding;
            if (drawable == this.getCompoundDrawables()[0]) {
                canvas.translate((this.getWidth() - totalWidth - (float)this.getPaddingLeft() - (float)this.getPaddingRight()) / 2.0F, 0.0F);
            } else {
                this.setPadding(this.getPaddingLeft(), this.getPaddingTop(), (int)((float)this.getWidth() - totalWidth - (float)this.getPaddingLeft()), this.getPaddingBottom());
                canvas.translate(((float)this.getWidth() - totalWidth - (float)this.getPaddingLeft()) / 2.0F, 0.0F);
            }
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (this.isLeft) {
            super.onDraw(canvas);
        } else {
            Drawable[] drawables = this.getCompoundDrawables();
            Drawable leftDrawable = drawables[0];
            // Indexes 0 and 2 are the left and right compound drawables; a missing one is null and
            // drawCenteredDrawable skips it.
            Drawable rightDrawable = drawables[2];
            this.drawCenteredDrawable(leftDrawable, canvas);
            this.drawCenteredDrawable(rightDrawable, canvas);
            super.onDraw(canvas);
        }
    }


    public interface SearchClickListener {

    }
}
