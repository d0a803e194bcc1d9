/*
 * An EditText that shows the soft keyboard when it gains focus and hides it when it loses focus.
 * The three-argument constructor installs a focus listener. That listener goes through the static
 * handleFocusChange into setImeVisibility. Showing is posted to the view's message queue, while
 * hiding first cancels any pending show and then hides the keyboard for this view's window. A
 * caller that later sets its own focus listener replaces this one, and the keyboard handling
 * stops.
 */
package com.yuntongxun.plugin.live2.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {

    /**
     * One shared instance, so removeCallbacks can cancel exactly the show request that was posted.
     * The input method service is looked up on each run, and the null check skips the show when
     * the service is unavailable.
     */
    private Runnable mShowImeRunnable = new Runnable() {
        @Override
        public void run() {
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm != null){
                imm.showSoftInput(CustomEditText.this, 0);
            }
        }
    };

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                handleFocusChange(CustomEditText.this, hasFocus);
            }
        });
    }

    /**
     * Static entry point that takes the view explicitly. It does the same as calling
     * setImeVisibility on that view.
     */
    public static void handleFocusChange(CustomEditText et, boolean hasFocus) {
        et.setImeVisibility(hasFocus);
    }

    private void setImeVisibility(boolean visible) {
        if (visible) {
            // The show runs on a later pass of the UI thread's message queue, not inside the focus
            // callback itself.
            post(mShowImeRunnable);
        } else {
            // Drops a posted show that has not run yet, so a quick gain then loss of focus does
            // not leave the keyboard open after the hide.
            removeCallbacks(mShowImeRunnable);
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
    }
}
