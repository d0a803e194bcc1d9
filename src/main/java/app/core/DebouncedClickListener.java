/*
 * Wraps a click listener so it runs at most once per 1000 ms. Clicks that arrive earlier are
 * logged and dropped.
 */
package app.core;

import android.util.Log;
import android.view.View;

public final class DebouncedClickListener implements View.OnClickListener {
    private View.OnClickListener origin;

    private long lastclick = 0L;
    private long timems = 1000L;
    private ClickCallback mIAgain;
    public interface ClickCallback {
    }

    public DebouncedClickListener(View.OnClickListener origin) {
        this.origin = origin;
    }

    @Override
    public void onClick(View view) {
        if (origin == null) {
            return;
        }
        // Only clicks that go through restart the timer. For example, clicks at 0, 500 and 1200 ms
        // run the first and third clicks.
        if (System.currentTimeMillis() - lastclick >= timems) {
            origin.onClick(view);
            lastclick = System.currentTimeMillis();
        } else {
            Log.e("xxx", "快速点击了");
        }
    }
}
