/*
 * Runnable that opens the soft keyboard on a given context; run casts that context to
 * RongXinCompatActivity.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;

public final class SoftKeyboardRunnable implements Runnable {
    final Context context;

    public SoftKeyboardRunnable(Context context) {
        this.context = context;
    }

    /**
     * Throws ClassCastException if the context passed in is not a RongXinCompatActivity.
     */
    @Override
    public final void run() {
        ((RongXinCompatActivity)this.context).showSoftKeyboard();
    }
}
