/*
 * Forwards a menu item's action-view expand and collapse events to a CollapsibleActionView.
 */
package app.core;

import android.view.MenuItem;

import androidx.appcompat.view.CollapsibleActionView;

public final class ActionExpandListener implements MenuItem.OnActionExpandListener {
    public final CollapsibleActionView callback;

    public ActionExpandListener(CollapsibleActionView callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        CollapsibleActionView callback = this.callback;
        callback.onActionViewCollapsed();
        // Returning true lets the collapse go ahead; false would keep the action view expanded.
        return true;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        CollapsibleActionView callback = this.callback;
        callback.onActionViewExpanded();
        // Likewise, true allows the expansion; callback must be non-null or this throws.
        return true;
    }
}
