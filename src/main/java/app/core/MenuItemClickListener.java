/*
 * Forwards a menu item click to the activity's fragment.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.wbss.custom.VidyoWbssActivity;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {

    final VidyoWbssActivity activity;

    public MenuItemClickListener(VidyoWbssActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        VidyoWbssActivity.getFragment(this.activity).onHomeSelected();
        // Returning false reports the click as not consumed, so Android still passes the item to
        // its other handlers.
        return false;
    }
}
