/*
 * Hides the soft keyboard of the given history activity whenever the view it is attached to is
 * touched.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.yuntongxun.plugin.im.ui.history.MessageHistoryActivity;

public final class MessageHistoryTouchListener implements View.OnTouchListener {

    final MessageHistoryActivity activity;

    public MessageHistoryTouchListener(MessageHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideSoftKeyboard();
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false;
    }
}
