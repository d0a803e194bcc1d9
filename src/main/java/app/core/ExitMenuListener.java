/*
 * Handles an exit menu click by resetting the shared WhiteboardSession singleton first and then
 * finishing the activity.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.wbss.custom.NoneWbssActivity;

public final class ExitMenuListener implements MenuItem.OnMenuItemClickListener {

    final NoneWbssActivity activity;

    public ExitMenuListener(NoneWbssActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        WhiteboardSession.getInstance().reset();
        activity.finish();
        // Returning false reports the click as not consumed.
        return false;
    }
}
