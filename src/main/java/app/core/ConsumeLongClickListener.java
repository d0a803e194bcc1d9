/*
 * Long-click listener that always returns true, consuming the gesture without acting on it.
 */
package app.core;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        return true;
    }
}
